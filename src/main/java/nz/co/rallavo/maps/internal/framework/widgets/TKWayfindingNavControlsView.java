/*
 * Shows a bar with back and forward buttons and a title for the current wayfinding stage, and
 * slides it in and out by animating its bottom margin. setStage queues the change in pending and
 * slides the bar out. When that slide ends, applyPending redraws the buttons and title and slides
 * the bar back in. The visible flag records which way the last slide went, so hide and show know
 * whether a slide is needed. One animator serves both directions.
 */
package nz.co.rallavo.maps.internal.framework.widgets;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nz.co.rallavo.maps.R;
import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingStage;
import nz.co.rallavo.maps.internal.mapscreen.ViewUtils;

public class TKWayfindingNavControlsView extends RelativeLayout
{
    /**
     * Runs forwards to slide in and is reversed to slide out; its end callback drives
     * applyPending.
     */
    private ValueAnimator animator;

    /**
     * True while a setStage change waits to be drawn after the bar has slid out.
     */
    private boolean pending;
    private boolean visible;

    private View backButton;
    private View forwardButton;

    private TextView titleText;
    private ImageView titleIcon;

    private WayfindingStage stage;
    private String title;

    /**
     * Package-visible; while it is null, button taps do nothing.
     */
    NavControlsListener listener;

    public TKWayfindingNavControlsView(Context context)
    {
        super(context);
        init();
    }

    public TKWayfindingNavControlsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public TKWayfindingNavControlsView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(NavControlsListener listener)
    {
        this.listener = listener;
    }

    private void init()
    {
        // The ids below must exist in this layout, or findViewById returns null and the calls on
        // it throw.
        inflate(getContext(), R.layout.tk_wayfinding_nav_controls_view, this);

        backButton = findViewById(R.id.tk_wayfinding_nav_controls_button_back);
        backButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                {
                    listener.onBackButtonPressed();
                }
            }
        });

        forwardButton = findViewById(R.id.tk_wayfinding_nav_controls_button_forward);
        forwardButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                {
                    listener.onForwardButtonPressed();
                }
            }
        });

        ViewUtils.tintPrimary(((ImageView) findViewById(R.id.tk_wayfinding_nav_controls_button_back_arrow)).getDrawable());
        ViewUtils.tintPrimary(((ImageView) findViewById(R.id.tk_wayfinding_nav_controls_button_forward_arrow)).getDrawable());

        titleText = (TextView) findViewById(R.id.tk_wayfinding_nav_controls_title_text);
        titleIcon = (ImageView) findViewById(R.id.tk_wayfinding_nav_controls_title_icon);

        stage = WayfindingStage.Start;
        title = "";

        Resources resources = getResources();
        int height = resources.getDimensionPixelSize(R.dimen.tk_wayfinding_nav_controls_view_height);

        // Starts true because the bar is laid out in place, so the first setStage runs a slide-out
        // before redrawing.
        visible = true;
        // Slides the view by animating its bottom margin between -height and 0.
        animator = ValueAnimator.ofInt(-height, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                int val = (Integer) animation.getAnimatedValue();
                // Example: with a height of 120 px, start moves the bottom margin from -120 to 0
                // (slide in) and reverse moves it from 0 to -120 (slide out). The cast needs the
                // params to be RelativeLayout.LayoutParams.
                LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                layoutParams.setMargins(0, 0, 0, val);
                setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animator)
            {
            }

            @Override
            public void onAnimationEnd(Animator animator)
            {
                // Fires after both directions and after a cancel. Only a finished slide-out with a
                // queued change does work here, because applyPending clears pending before it
                // calls show.
                applyPending();
            }

            @Override
            public void onAnimationCancel(Animator animator)
            {
            }

            @Override
            public void onAnimationRepeat(Animator animator)
            {
            }
        });
        animator.setDuration(resources.getInteger(R.integer.tk_wayfinding_nav_controls_view_animation_time));
    }

    public void setStage(WayfindingStage stage, String title)
    {
        // These values are only stored here; the views change later, in applyPending.
        this.stage = stage;
        this.title = title;

        pending = true;
        setVisibility(View.VISIBLE);
        hide();
    }

    private void updateViews()
    {
        titleText.setText(this.title);
        // Start hides back and shows the tk_icon_geolocation_dark icon. End hides forward and
        // shows the tick icon. Middle shows both buttons and no icon. A null stage throws here, as
        // switching on a null enum does.
        switch (stage)
        {
            case Start:
                backButton.setVisibility(View.GONE);
                forwardButton.setVisibility(View.VISIBLE);

                titleIcon.setVisibility(View.VISIBLE);
                titleIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.tk_icon_geolocation_dark));
                break;

            case Middle:
                backButton.setVisibility(View.VISIBLE);
                forwardButton.setVisibility(View.VISIBLE);

                titleIcon.setVisibility(View.GONE);
                break;

            case End:
                backButton.setVisibility(View.VISIBLE);
                forwardButton.setVisibility(View.GONE);

                titleIcon.setVisibility(View.VISIBLE);
                titleIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.tk_icon_tick_dark));
                break;
        }
    }

    // Applies a queued stage change once the view has been hidden, then shows it again.
    final void applyPending()
    {
        if (pending)
        {
            pending = false;
            updateViews();
            show();
        }
    }

    private void hide()
    {
        if (visible)
        {
            // Stops any slide in progress before running the opposite one. The queued change is
            // held back so the end callback fired by the cancel does not apply it early.
            boolean wasPending = pending;
            pending = false;
            animator.cancel();
            pending = wasPending;
            animator.reverse();
        }
        else
        {
            // There is nothing to slide out, so a queued change is drawn and shown at once.
            applyPending();
        }
        visible = false;
    }

    private void show()
    {
        if (!visible)
        {
            // Stops a slide-out that is still running. pending is already false whenever show
            // runs, so the end callback this cancel fires does nothing.
            animator.cancel();
            animator.start();
            setVisibility(View.VISIBLE);
        }
        visible = true;
    }

    public void dismiss()
    {
        // With the queued change dropped, the end of this slide-out leaves the bar hidden instead
        // of redrawing it.
        pending = false;
        setVisibility(View.GONE);
        hide();
    }
}
