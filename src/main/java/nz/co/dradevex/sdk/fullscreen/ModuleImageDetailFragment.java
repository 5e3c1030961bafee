package nz.co.dradevex.sdk.fullscreen;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import nz.co.dradevex.sdk.AnimationResources;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.animation.HideViewsListener;
import nz.co.dradevex.sdk.animation.ShowViewListener;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.listeners.ImageFullScreenListener;
import nz.co.dradevex.sdk.models.module.ModuleBlock;
import nz.co.dradevex.sdk.ui.ViewUtils;
import nz.co.dradevex.sdk.views.image.TouchImageView;

/**
 * A fragment representing a full screen image.
 */
public class ModuleImageDetailFragment extends Fragment {

    private static final String tag = ModuleImageDetailFragment.class.getSimpleName();

    /**
     * Set from the host activity in onAttach; package-private so the chevron click listeners can
     * call it.
     */
    ImageFullScreenListener listener;

    /**
     * Package-private so ImageBitmapTarget can set the bitmap and hide or show this view.
     */
    TouchImageView fullScreenImage;
    private TextView positionText;
    private RelativeLayout captionContainer;
    private ImageView chevronLeft;
    private ImageView chevronRight;

    /**
     * Instantiates a new module image detail fragment.
     *
     * @return the detail fragment
     */
    public static ModuleImageDetailFragment newInstance(ModuleBlock imageInfoBlock,
                                                        boolean isFirstImage,
                                                        boolean isLastImage,
                                                        boolean showViewsOnStartup) {
        // Values go into the arguments bundle so they are still there when the system recreates
        // the fragment. The keys must match those read in onCreateView and showViews.
        ModuleImageDetailFragment fragment = new ModuleImageDetailFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("image_info_block", imageInfoBlock);
        arguments.putBoolean("is_first_in_list", isFirstImage);
        arguments.putBoolean("is_last_in_list", isLastImage);
        arguments.putBoolean("show_views_on_startup", showViewsOnStartup);

        fragment.setArguments(arguments);

        return fragment;
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(LayoutIds.fragment_module_image_detail, container, false);

        ModuleBlock imageInfoBlock = null;

        // Get the image info from the arguments passed into this fragment.
        if (getArguments() != null) {
            imageInfoBlock = getArguments().getParcelable("image_info_block");
        }

        // Get a reference to the image view.
        fullScreenImage = (TouchImageView) view.findViewById(ViewIds.module_image_full_screen_image);

        // Load the image using Glide if possible.
        String imageUrl = imageInfoBlock.getLinks()
                                        .getImages()
                                        .getHigh();

        // The image is requested only while connected. Offline, the view is left as the layout
        // inflates it.
        boolean isNetworkConnected =
                SdkApplication.getComponent()
                              .getHttpClient()
                              .isNetworkConnected();
        if (isNetworkConnected) {

            // The request is tied to the activity's lifecycle. asBitmap lets ImageBitmapTarget
            // cast its result to Bitmap.
            Glide.with(getActivity())
                .load(imageUrl)
                .asBitmap()
                .into(new ImageBitmapTarget(this));

        }

        // Set up on click listener to show/hide views.
        fullScreenImage.setOnClickListener(new FullScreenClickListener(this));

        // Image position (i.e. 1/2)
        positionText =
                (TextView) view.findViewById(ViewIds.module_image_full_screen_position_text);

        // Set the position text for the image.
        positionText.setText(imageInfoBlock.getPositionLocale());

        // Get a reference to the caption container.
        captionContainer =
                (RelativeLayout) view.findViewById(ViewIds.module_image_full_screen_caption_container);

        final TextView captionText = (TextView) view.findViewById(ViewIds.module_image_full_screen_caption);
        // Long captions scroll inside the fixed-height container set below instead of being cut
        // off.
        captionText.setMovementMethod(new ScrollingMovementMethod());

        // Set the caption text for the image.
        captionText.setText(Html.fromHtml(imageInfoBlock.getCaption()));

        // Configure the size of the caption container based on the orientation.
        if (getActivity().getResources()
                         .getConfiguration().orientation ==
            Configuration.ORIENTATION_PORTRAIT) {

            // The cast requires the caption container's parent to be a RelativeLayout. Portrait
            // gets the taller caption area (150), landscape the shorter one (100), both converted
            // through ViewUtils.dpToPixels.
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) captionContainer.getLayoutParams();
            layoutParams.height = (int) ViewUtils.dpToPixels(getActivity(),
                    150);
            captionContainer.setLayoutParams(layoutParams);

        } else {

            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) captionContainer.getLayoutParams();
            layoutParams.height =
                    (int) ViewUtils.dpToPixels(getActivity(), 100);
            captionContainer.setLayoutParams(layoutParams);
        }

        chevronLeft = (ImageView) view.findViewById(ViewIds.module_image_full_screen_chevron_left);
        chevronRight = (ImageView) view.findViewById(ViewIds.module_image_full_screen_chevron_right);

        // Show the views on startup if requested.
        if (getArguments().getBoolean("show_views_on_startup")) {

            captionContainer.setVisibility(View.VISIBLE);
            positionText.setVisibility(View.VISIBLE);

            // Update the visibility and set up click listeners on the chevrons.
            updateChevrons(getArguments().getBoolean("is_first_in_list"),
                           getArguments().getBoolean("is_last_in_list"),
                           false);
        }

        return view;
    }

    /**
     * Updates chevron visibility and enables/disables their click listeners if need be.
     *
     * @param isFirst   whether this is the first image
     * @param isLast    whether this is the last image
     * @param animation whether to fade the chevrons in
     */
    public void updateChevrons(boolean isFirst, boolean isLast, boolean animation) {

        // Left chevron.
        if (!isFirst) {
            // At the first or last image only the click listener is removed. That chevron's
            // visibility is not changed here.
            if (animation) {
                // Apply an animation to the left chevron.
                Animation fadeInAnimation =
                        AnimationUtils.loadAnimation(getActivity(),
                                                     AnimationResources.module_image_full_screen_views_fade_in);
                // Each chevron gets its own Animation, because one Animation holds a single
                // listener bound to one view.
                fadeInAnimation.setAnimationListener(new ShowViewListener(chevronLeft));
                chevronLeft.startAnimation(fadeInAnimation);
            } else {
                // Clearing first stops any fade still running, so the chevron is shown at once in
                // its final state.
                chevronLeft.clearAnimation();
                chevronLeft.setVisibility(View.VISIBLE);
            }

            // A new listener replaces any earlier one, so repeated calls never stack handlers.
            chevronLeft.setOnClickListener(new PreviousClickListener(this));
        } else {
            chevronLeft.setOnClickListener(null);
        }

        // Right chevron.
        if (!isLast) {
            if (animation) {
                // Apply an animation to the right chevron.
                Animation fadeInAnimation =
                        AnimationUtils.loadAnimation(getActivity(),
                                                     AnimationResources.module_image_full_screen_views_fade_in);
                fadeInAnimation.setAnimationListener(new ShowViewListener(chevronRight));
                chevronRight.startAnimation(fadeInAnimation);
            } else {
                chevronRight.clearAnimation();
                chevronRight.setVisibility(View.VISIBLE);
            }

            chevronRight.setOnClickListener(new NextClickListener(this));
        } else {
            chevronRight.setOnClickListener(null);
        }
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onAttach(android.app.Activity)
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement ImageFullScreenListener. Otherwise attaching throws
            // ClassCastException.
            listener = (ImageFullScreenListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() +
                                         " must implement IImageModuleFullScreenInterface");
        }
    }

    /** Fade the views out. */
    public void hideViews() {
        // Animate out the position TextView.
        Animation fadeOutAnimation =
                AnimationUtils.loadAnimation(getActivity(),
                                             AnimationResources.module_image_full_screen_views_fade_out);
        // The animation is loaded again for each view because setAnimationListener replaces the
        // previous listener.
        fadeOutAnimation.setAnimationListener(new HideViewsListener(positionText));
        // Only views that are currently VISIBLE are faded. Views that are already hidden are left
        // untouched.
        if (positionText.getVisibility() == View.VISIBLE) {
            positionText.startAnimation(fadeOutAnimation);
        }

        // Animate out the RelativeLayout that contains the caption TextView.
        fadeOutAnimation =
                AnimationUtils.loadAnimation(getActivity(),
                                             AnimationResources.module_image_full_screen_views_fade_out);
        fadeOutAnimation.setAnimationListener(new HideViewsListener(captionContainer));
        if (captionContainer.getVisibility() == View.VISIBLE) {
            captionContainer.startAnimation(fadeOutAnimation);
        }

        // Animate out the left chevron.
        if (chevronLeft.getVisibility() == View.VISIBLE) {
            fadeOutAnimation =
                    AnimationUtils.loadAnimation(getActivity(),
                                                 AnimationResources.module_image_full_screen_views_fade_out);
            fadeOutAnimation.setAnimationListener(new HideViewsListener(chevronLeft));
            chevronLeft.startAnimation(fadeOutAnimation);
        }

        // Animate out the right chevron.
        if (chevronRight.getVisibility() == View.VISIBLE) {
            fadeOutAnimation =
                    AnimationUtils.loadAnimation(getActivity(),
                                                 AnimationResources.module_image_full_screen_views_fade_out);
            fadeOutAnimation.setAnimationListener(new HideViewsListener(chevronRight));
            chevronRight.startAnimation(fadeOutAnimation);
        }
    }

    /** Fade the views in. */
    public void showViews(boolean animation) {
        // Animate in the position TextView.
        if (animation) {
            // Animate the position TextView.
            Animation fadeInAnimation =
                    AnimationUtils.loadAnimation(getActivity(),
                                                 AnimationResources.module_image_full_screen_views_fade_in);
            fadeInAnimation.setAnimationListener(new ShowViewListener(positionText));
            // Only views that are GONE are faded in. A view that is INVISIBLE or already VISIBLE
            // is left as it is.
            if (positionText.getVisibility() == View.GONE) {
                positionText.startAnimation(fadeInAnimation);
            }

            // Animate the RelativeLayout that contains the caption TextView.
            fadeInAnimation =
                    AnimationUtils.loadAnimation(getActivity(),
                                                 AnimationResources.module_image_full_screen_views_fade_in);
            fadeInAnimation.setAnimationListener(new ShowViewListener(captionContainer));
            if (captionContainer.getVisibility() == View.GONE) {
                captionContainer.startAnimation(fadeInAnimation);
            }
        } else {
            // Without animation, any fade in progress is cancelled and both views are forced
            // visible immediately.
            positionText.clearAnimation();
            positionText.setVisibility(View.VISIBLE);
            captionContainer.clearAnimation();
            captionContainer.setVisibility(View.VISIBLE);
        }

        // Update the visibility and set up click listeners on the chevrons.
        updateChevrons(getArguments().getBoolean("is_first_in_list"),
                       getArguments().getBoolean("is_last_in_list"),
                       animation);
    }

}
