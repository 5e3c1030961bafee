/*
 * Turns a horizontal drag on one view into swipe-to-dismiss. onTouch records the raw X of the down
 * event in downX. It starts following the finger only after the drag passes the touch slop and
 * canDismiss allows the token, and from then on it moves the view's translationX. On release the
 * view animates off toward the drag side and then onDismiss runs, or it animates back to zero.
 */
package nz.co.dradevex.sdk.views;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the user swipe a view sideways: past a third of its width it slides out and the callbacks are told it was
 * dismissed; otherwise it slides back. A touch that does not move is a click.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {

    private final View view;
    private final Object token;
    private final SwipeDismissCallbacks callbacks;
    /**
     * Touch slop in pixels for this screen, from ViewConfiguration. A release that never started
     * swiping and moved this far or less is treated as a click.
     */
    private final int slop;
    private float downX;
    private boolean swiping;

    public SwipeDismissTouchListener(View view, Object token, SwipeDismissCallbacks callbacks) {
        this.view = view;
        this.token = token;
        this.callbacks = callbacks;
        this.slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen X is used because the view itself moves, so view-relative X would shift under
        // the finger. On ACTION_DOWN this value comes from the previous gesture and is ignored.
        float deltaX = event.getRawX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                swiping = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The && order means canDismiss is called only after the slop is passed. Until it
                // returns true it is asked again on each later move.
                if (!swiping && Math.abs(deltaX) > slop && callbacks.canDismiss(token)) {
                    swiping = true;
                }
                if (swiping) {
                    view.setTranslationX(deltaX);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Example: a width of 300 gives a threshold of 100, and a release at deltaX -150
                // animates the view to -300. onDismiss runs only once that animation ends.
                if (swiping && Math.abs(deltaX) > view.getWidth() / 3f) {
                    view.animate().translationX(Math.signum(deltaX) * view.getWidth()).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            callbacks.onDismiss(view, token);
                        }
                    });
                } else if (swiping) {
                    view.animate().translationX(0);
                } else if (Math.abs(deltaX) <= slop) {
                    view.performClick();
                }
                swiping = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.animate().translationX(0);
                swiping = false;
                return true;
            default:
                return false;
        }
    }
}
