/*
 * Shows one image fullscreen with an optional HTML caption whose container fades out and back in
 * on each tap of the image. onCreate reads the image URL, caption, optional shared-element
 * transition name and entity identifiers from the intent, and postpones the enter transition.
 * Depending on a feature flag, it then either loads the bitmap through Glide into a
 * SingleImageTarget or restarts the transition at once. captionVisible tracks the intended caption
 * state between taps, and the caption area gets a fixed height chosen by orientation.
 */
package nz.co.dradevex.sdk.activities;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import nz.co.dradevex.sdk.AnimationResources;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.animation.HideViewsListener;
import nz.co.dradevex.sdk.animation.ShowViewListener;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.ui.ViewUtils;
import nz.co.dradevex.sdk.views.image.TouchImageView;

public class SingleImageFullScreenActivity extends BaseActivity implements View.OnClickListener {

    private String imageUrl;
    /**
     * Package-visible so SingleImageTarget in this package can reach the image view.
     */
    TouchImageView image;
    private String caption;
    private RelativeLayout captionContainer;
    private boolean captionVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_single_image_full_screen);
        // The enter transition is held back here; when the feature flag is off, it is released
        // again a few lines below.
        supportPostponeEnterTransition();

        image = (TouchImageView) findViewById(ViewIds.module_image_full_screen_image);

        if (null != getIntent()) {
            imageUrl = getIntent().getStringExtra("image_url");
            caption = getIntent().getStringExtra("image_caption");

            // Transition names are only set from Lollipop on, and an empty or missing name leaves
            // the view unnamed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final String transitionName =
                        getIntent().getStringExtra("shared_element_transition_name");
                if (!TextUtils.isEmpty(transitionName)) {
                    ViewCompat.setTransitionName(image, transitionName);
                }
            }

            String entityName = getIntent().getStringExtra("entity_name");
            String entityId = getIntent().getStringExtra("entity_id");
            SdkApplication.getComponent().getAnalyticsComponent().trackCoverOpen(entityName, entityId);
        }

        if (SdkApplication.getComponent().getFeatureProvider().isFlagEnabled()) {
            Glide.with(this).load(imageUrl).asBitmap().into(new SingleImageTarget(this));
        } else {
            supportStartPostponedEnterTransition();
        }

        image.setOnClickListener(this);
        captionContainer = (RelativeLayout) findViewById(ViewIds.module_image_full_screen_caption_container);
        TextView captionView = (TextView) findViewById(ViewIds.module_image_full_screen_caption);
        // ScrollingMovementMethod lets a long caption scroll inside the fixed-height container.
        captionView.setMovementMethod(new ScrollingMovementMethod());

        // With no caption, only the text view is hidden, not its container, and captionVisible
        // stays false so the first tap goes to showCaption.
        if (!TextUtils.isEmpty(caption)) {
            captionVisible = true;
            captionView.setText(Html.fromHtml(caption));
        } else {
            captionView.setVisibility(View.GONE);
        }

        // The caption area is 150 dp tall in portrait and 100 dp in any other orientation,
        // converted to pixels by ViewUtils.dpToPixels.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout.LayoutParams captionParams =
                    (RelativeLayout.LayoutParams) captionContainer.getLayoutParams();
            captionParams.height = (int) ViewUtils.dpToPixels(this, 150);
            captionContainer.setLayoutParams(captionParams);

        } else {
            RelativeLayout.LayoutParams captionParams =
                    (RelativeLayout.LayoutParams) captionContainer.getLayoutParams();
            captionParams.height = (int) ViewUtils.dpToPixels(this, 100);
            captionContainer.setLayoutParams(captionParams);
        }
    }

    @Override
    public void onClick(View v) {
        toggleCaption();
    }

    private void toggleCaption() {
        if (captionVisible) {
            hideCaption();
        } else {
            showCaption();
        }
    }

    /**
     * Runs only while the container is VISIBLE; HideViewsListener sets it to GONE when the fade
     * ends, and captionVisible is cleared at once so the next tap calls showCaption.
     */
    private void hideCaption() {
        Animation fadeOut = AnimationUtils.loadAnimation(this, AnimationResources.module_image_full_screen_views_fade_out);
        fadeOut.setAnimationListener(new HideViewsListener(captionContainer));
        if (captionContainer.getVisibility() == View.VISIBLE) {
            captionVisible = false;
            captionContainer.startAnimation(fadeOut);
        }
    }

    /**
     * Runs only from GONE; ShowViewListener makes the container visible as the fade-in starts, so
     * a tap during an unfinished fade-out changes nothing.
     */
    private void showCaption() {
        Animation fadeIn = AnimationUtils.loadAnimation(this, AnimationResources.module_image_full_screen_views_fade_in);
        fadeIn.setAnimationListener(new ShowViewListener(captionContainer));
        if (captionContainer.getVisibility() == View.GONE) {
            captionContainer.startAnimation(fadeIn);
            captionVisible = true;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the exit animation: no animation for the screen returned to, and the platform
        // fade-out for this one.
        overridePendingTransition(AnimationResources.nothing, android.R.anim.fade_out);
    }
}
