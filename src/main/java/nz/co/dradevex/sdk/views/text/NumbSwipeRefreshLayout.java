/*
 * Samples the first two move events of each gesture in onInterceptTouchEvent to measure the drag's
 * |dy|/|dx|, and lets the refresh layout intercept only when that slope beats slopeLimit. Both
 * touch paths reset the sample on up or cancel so the next gesture starts fresh.
 */
package nz.co.dradevex.sdk.views.text;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Swipe refresh layout that only intercepts drags steeper than the configured threshold angle.
 */
public class NumbSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Largest |dy|/|dx| that still blocks interception; the default 1 corresponds to 45 degrees.
     */
    private float slopeLimit = 1f;
    private float[][] downPoints = {{-1, -1}, {-1, -1}};
    /**
     * Moves still to sample: 2 before the start point, 1 before the end point, 0 once slope is
     * known.
     */
    private int pendingPoints = 2;
    /**
     * -1 means not yet measured and never exceeds the non-negative limit, so nothing is
     * intercepted before two moves.
     */
    private float slope = -1;

    public NumbSwipeRefreshLayout(Context context) {
        super(context);
    }

    public NumbSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThreshold(int thresholdDegree) {
        double pi = Math.PI;

        // Degrees become radians and the absolute tangent is kept, so 60 gives about 1.73 and 120
        // the same; 90 gives a huge value that blocks nearly every drag.
        slopeLimit = (float) Math.abs(Math.tan(thresholdDegree % 360.0 / 180.0 * pi));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);

        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            slope = -1;
            pendingPoints = 2;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        int his = ev.getHistorySize();

        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                slope = -1;
                pendingPoints = 2;
                break;

            case MotionEvent.ACTION_MOVE:
                if (pendingPoints == 0) {
                    break;
                }
                pendingPoints--;

                if (pendingPoints == 1) // Start Point
                {
                    if (his == 0) {
                        downPoints[0][0] = ev.getX();
                        downPoints[0][1] = ev.getY();
                    } else {
                        // With batched history, the oldest sample is used so the start point lies
                        // as close to the press as possible.
                        downPoints[0][0] = ev.getHistoricalX(0, 0);
                        downPoints[0][1] = ev.getHistoricalY(0, 0);
                    }
                } else if (pendingPoints == 0) // End point
                {
                    downPoints[1][0] = ev.getX();
                    downPoints[1][1] = ev.getY();

                    // A purely vertical drag divides by zero and gives Infinity, passing any
                    // limit; no movement at all gives NaN, which never passes.
                    slope = Math.abs(downPoints[0][1] - downPoints[1][1]) / Math.abs(downPoints[0][0] - downPoints[1][0]);
                }
                break;

            case MotionEvent.ACTION_DOWN:
                break;
        }
        return super.onInterceptTouchEvent(ev) && (slope > slopeLimit);
    }
}
