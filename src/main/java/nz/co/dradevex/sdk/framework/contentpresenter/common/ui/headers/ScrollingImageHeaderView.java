/*
 * Image header that scrolls with the content: it loads an image with Glide and shows top and main
 * titles, a favourite button and a tab bar, animating them from the scroll position. Arguments
 * come from a HeaderArgs bundle. applyArguments sets everything up, then either shows the content
 * at once (slide effect) or posts a delayed task; updateArguments only refreshes the titles and,
 * after its first call, the favourite button. onScrolled moves the header up with the content,
 * moves the image at half speed, fades in the blurred image, shrinks the titles, and shows or
 * hides the favourite button around a scroll trigger.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.DrawableIds2;
import nz.co.dradevex.sdk.IntegerIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.glide.CircleCropTransformation;
import nz.co.dradevex.sdk.ui.ViewUtils;

/**
 * Parallax scrolling image implementation.
 * Contains a scaling image, a scrim, a favourite button, a title row, and a tab bar.
 */
public class ScrollingImageHeaderView extends BaseHeaderView {
    // Animation/state options
    private boolean favouriteExpanded;
    /**
     * Set in setupImage and read by loadImage, so setupImage must set it before it loads the
     * image.
     */
    private boolean preserveAspectRatio;
    boolean revealEffect;
    boolean circularImage;
    /**
     * Counts updateArguments calls; only the first call skips the favourite button.
     */
    private int bindCount;

    // Dimensions
    private int scrollTrigger;

    // Views
    View contentContainer;
    private View imageContainer;
    View favouriteContainer;
    private View scrimView;
    View revealView;

    ImageView imageView;
    ImageView blurredImageView;
    private TextView topTitleText;
    private TextView mainTitleText;

    private FloatingActionButton favouriteButton;
    private LinearLayout titleContainer;

    // State
    boolean hasFavouriteButton;

    public ScrollingImageHeaderView(Context context) {
        super(context);
        // Only this single-argument constructor exists, so the view is built in code; XML
        // inflation would need the attribute-set constructor.
        initViews();
    }

    private void initViews() {
        // Inflate the layout and grab all the references
        inflate(getContext(), LayoutIds.content_presenter_scrolling_image_header_view, this);
        imageContainer = ButterKnife.findById(this, ViewIds.image_container);
        contentContainer = ButterKnife.findById(this, ViewIds.content_container);
        // Content starts invisible. Within this class it becomes visible only in the slide effect
        // path of updateTabBar.
        contentContainer.setVisibility(INVISIBLE);
        revealView = ButterKnife.findById(this, ViewIds.image_reveal);
        scrimView = ButterKnife.findById(this, ViewIds.image_scrim);
        imageView = (ImageView)ButterKnife.findById(this, ViewIds.image_view);
        blurredImageView = (ImageView) ButterKnife.findById(this, ViewIds.blurred_image_view);
        topTitleText = (TextView)ButterKnife.findById(this, ViewIds.top_title_text);
        mainTitleText = (TextView)ButterKnife.findById(this, ViewIds.main_title_text);
        favouriteContainer = ButterKnife.findById(this, ViewIds.floating_action_button_container);
        favouriteButton = (FloatingActionButton)ButterKnife.findById(this, ViewIds.floating_action_button);
        // SRC_IN tints the icon's drawn pixels with the favourite colour and keeps the icon's
        // shape.
        favouriteButton.setColorFilter(getContext().getResources().getColor(ColorResources.favourite_button_color), PorterDuff.Mode.SRC_IN);
        titleContainer = (LinearLayout)ButterKnife.findById(this, ViewIds.title_container);

        // Make room for the favourites button
        if (SdkApplication.getComponent().getFeatureProvider().isFeatureEnabled(FeatureFlag.Favourite)) { // app supports favourites
            // The title row gets equal 40 dp padding on both sides, applied only when the
            // favourites feature is enabled.
            final int padding = (int) ViewUtils.dpToPixels(getContext(), 40);
            titleContainer.setPadding(padding, 0, padding, 0);
        }

        // Gather header view dimensions
        scrollTrigger = getResources().getDimensionPixelSize(DimensionIds.content_presenter_floating_action_button_scroll_trigger);

        // Makes the first layout after inflation notify the listener once one is set.
        layoutPending = true;
    }

    @Override
    public void onScrolled(int scrollY) {
        final float headerHeight = getHeaderHeight();
        // Skipped until the header is measured, which also keeps the divisions below from dividing
        // by zero.
        if (headerHeight != 0) {
            scrollPosition = scrollY;
            final float headerHeightTwo = 2 * headerHeight;
            // The header follows the content up, clamped between minus the header height and zero.
            // With height 400 and scrollY 100 the translation is -100, and it stops at -400.
            final float newTransY = ScrollUtils.getFloat(-scrollY, -headerHeight, 0.0f);
            setTranslationY(newTransY);

            // Update the image movement
            final float imageTransY = ScrollUtils.getFloat(-(((float)scrollY)/2), -headerHeight, 0.0f) * -1;
            imageContainer.setTranslationY(imageTransY);

            // Update the image opacity
            final float imgFadeStart = 1 - (headerHeight - scrollY)/headerHeight;
            final float imgFadeEnd =  imgFadeStart * 2;
            final float imgAlphaChg = ScrollUtils.getFloat(imgFadeEnd, 0.0f, 1.0f);
            blurredImageView.setAlpha(imgAlphaChg);

            // Update the title sizing
            final float textAlpha = ScrollUtils.getFloat((headerHeightTwo-scrollY)/headerHeightTwo, 0.7f, 1.0f);
            mainTitleText.setScaleX(textAlpha);
            mainTitleText.setScaleY(textAlpha);
            topTitleText.setScaleX(textAlpha);
            topTitleText.setScaleY(textAlpha);

            // Favourites button
            if (scrollY > scrollTrigger) {
                if (favouriteExpanded && hasFavouriteButton) {
                    favouriteExpanded = false;
                    hideFavouriteButton();
                }
            } else {
                if (!favouriteExpanded && hasFavouriteButton) {
                    favouriteExpanded = true;
                    showFavouriteButton();
                }
            }
        }
    }

    @Override
    public float getToolbarScrollThreshold() {
        // Read from a dimension resource on every call, rounded to whole pixels.
        return getContext().getResources().getDimensionPixelSize(DimensionIds.content_presenter_scrolling_image_header_toolbar_threshold);
    }

    @Override
    public void setImageTransitionName(String transitionName) {
        ViewCompat.setTransitionName(imageView, transitionName);
    }

    @Override
    public void addContentView(View contentView) {
        super.addContentView(contentView);
        // Content views go into the title container, so they share its favourites padding.
        titleContainer.addView(contentView);
    }

    @Override
    public void applyArguments(Bundle args) {
        // The base call sets the tab bars. This class's private updateTabBar, called last, is a
        // separate method that handles the favourite button and content visibility.
        super.applyArguments(args);

        layoutPending = true;
        setRevealEffect(args);
        setTopTitle(args);
        setMainTitle(args);
        setupImage(args);
        updateTabBar(args);
    }

    @Override
    public void updateArguments(Bundle args) {
        // Null titles keep the current text. A title hidden by applyArguments for being empty
        // stays hidden even if text arrives here.
        layoutPending = true;

        final String topTitle = HeaderArgs.getTopTitle(args);
        if (topTitle != null)
            topTitleText.setText(topTitle);

        final String title = HeaderArgs.getTitle(args);
        if (title != null)
            mainTitleText.setText(title);

        // Because of this skip, the favourite state in the first bundle passed here is ignored.
        if (bindCount > 0) // Favourites button is skipped on the first update
            setupFavouriteButton(args);

        bindCount++;
    }

    private void updateTabBar(Bundle args) {
        if (HeaderArgs.isSlideEffect(args)) {
            setupFavouriteButton(args);

            // Show the content right away with the slide effect
            contentContainer.setVisibility(VISIBLE);
            // headerOffset is zero unless a subclass changes it.
            if (listener != null)
                listener.onScroll(headerOffset);
        }
        else {
            // Otherwise wait twice the shared element transition duration before continuing
            final int delayTime = getResources().getInteger(IntegerIds.shared_element_transition_duration) * 2;
            new Handler().postDelayed(new SlideInTask(this, args), delayTime);
        }
    }

    private void setRevealEffect(Bundle args) {
        revealEffect = HeaderArgs.isRevealEffect(args);
    }

    private void setTopTitle(Bundle args) {
        // Set up the top-level title
        final String topTitle = HeaderArgs.getTopTitle(args);
        // A null or empty title hides the view. Nothing here sets VISIBLE, so a later non-empty
        // title does not show a view hidden earlier.
        if (DateTimeUtils.isEmpty(topTitle))
            topTitleText.setVisibility(GONE);
        else
            topTitleText.setText(topTitle);
    }

    private void setMainTitle(Bundle args) {
        final String title = HeaderArgs.getTitle(args);
        if (DateTimeUtils.isEmpty(title))
            mainTitleText.setVisibility(GONE);
        else
            mainTitleText.setText(title);
    }

    private void setupImage(Bundle args) {
        // It could have scrim disabled
        if (HeaderArgs.isImageScrimDisabled(args))
            scrimView.setVisibility(GONE);

        // Alternate image scaling
        preserveAspectRatio = HeaderArgs.isPreserveImageAspectRatio(args);

        // Circular profile image
        circularImage = HeaderArgs.isCircularImage(args);

        // Load the image into the view
        loadImage(HeaderArgs.getImageUrl(args));

        // Image click handling
        if (HeaderArgs.isEnableImageClick(args))
            imageContainer.setOnClickListener(new HeaderClickListener(this));
    }

    final void setupFavouriteButton(Bundle args) {
        // Favourite button visibility, state
        final FavouriteState favouriteState = HeaderArgs.getFavouriteState(args);
        // UNKNOWN, which is also the value when the key is absent, leaves the container and
        // hasFavouriteButton as they were. HIDE hides the container and clears the flag.
        if (favouriteState != FavouriteState.UNKNOWN) {
            hasFavouriteButton = favouriteState == FavouriteState.ON || favouriteState == FavouriteState.OFF;
            if (!hasFavouriteButton)
                favouriteContainer.setVisibility(GONE);
            else {
                favouriteContainer.setVisibility(VISIBLE);

                if (favouriteState == FavouriteState.ON) {
                    favouriteButton.setImageResource(DrawableIds2.ic_entity_like_checked);
                    favouriteButton.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(ColorResources.favourite_button_background_color_checked)));
                } else {
                    favouriteButton.setImageResource(DrawableIds2.ic_entity_like_unchecked);
                    favouriteButton.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(ColorResources.favourite_button_background_color_unchecked)));
                }

                // Each call installs a new listener object, replacing the previous one.
                favouriteButton.setOnClickListener(new ActionClickListener(this));
            }
        }
    }

    private void showFavouriteButton() {
        // The listener set by hideFavouriteButton is removed before cancelling, so it gets no
        // callback from this cancel.
        favouriteContainer.animate().setListener(null).cancel();
        favouriteContainer.setVisibility(View.VISIBLE);
        favouriteContainer.animate().scaleX(1).scaleY(1).setDuration(200).start();
    }

    private void hideFavouriteButton() {
        // Stops a running show animation; the shrink then starts from whatever scale the container
        // had reached.
        favouriteContainer.animate().cancel();
        final ViewPropertyAnimator scaleAnim = favouriteContainer.animate().scaleX(0).scaleY(0).setDuration(200);
        scaleAnim.setListener(new HideAnimatorListener(this));
        scaleAnim.start();
    }

    @Override
    public void hideFloatingAction() {
        // Hides only the button view. The container and hasFavouriteButton are unchanged, so the
        // scroll animations still act on the container.
        favouriteButton.setVisibility(GONE);
    }

    private void loadImage(String imageUrl) {
        final DrawableTypeRequest<String> requestBuilder = Glide.with(getContext())
                .load(imageUrl);
        // ALL keeps both the source image and the transformed result in Glide's disk cache.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);

        if (preserveAspectRatio) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            blurredImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // Circular profile image
        if (circularImage) {
            // Resize the image holder
            final int circularImageSize = getResources().getDimensionPixelSize(DimensionIds.content_presenter_circular_image_size);
            final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            final ViewGroup.LayoutParams blurredImageLayoutParams = blurredImageView.getLayoutParams();
            // Both image views get the same size so the blurred copy lines up with the sharp one.
            layoutParams.width = blurredImageLayoutParams.width = circularImageSize;
            layoutParams.height = blurredImageLayoutParams.height = circularImageSize;

            // Manually relayout individual views
            final int topOffset = ViewUtils.getActionBarHeight(getContext());
            // Centres the circle in the space below the action bar: header 300, action bar 56 and
            // image 120 give 56 + (300 - 56 - 120) / 2 = 118. The casts below need both views'
            // parent to be a RelativeLayout.
            final int yOffset = topOffset + (getResources().getDimensionPixelOffset(DimensionIds.content_presenter_scrolling_image_header_view_height) - topOffset - circularImageSize)/2;
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(0, yOffset, 0, 0);
            ((RelativeLayout.LayoutParams) blurredImageLayoutParams).setMargins(0, yOffset, 0, 0);

            // Transform the image to circle
            requestBuilder
                    .transform(new CircleCropTransformation(getContext()));
        } else
            // Generic header
            requestBuilder
                    .dontAnimate();

        // Load the image
        requestBuilder.listener(new PictureLoadListener(this, imageUrl))
                      .into(imageView);
    }

    /**
     * On API 21 and above a circular reveal runs whatever animate is. Below that, animate chooses
     * between showing a white reveal view with a one-second image fade, and a plain fade with a
     * listener attached.
     */
    void revealImage(boolean animate) {
        // Quick and dirty reveal transition
        ObjectAnimator initialAnim = ObjectAnimator.ofFloat(imageView, "alpha", 0.0f, 1.0f);
        initialAnim.setDuration(1000);

        // Show the reveal view
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // Measured from the view's centre, max(width, height) always covers the farthest
            // corner. For 400 by 300 the corner is 250 away and the radius is 400.
            final int x = (revealView.getLeft() + revealView.getRight()) / 2;
            final int y = (revealView.getTop() + revealView.getBottom()) / 2;
            final int initialRadius = 0;
            final int finalRadius = Math.max(revealView.getWidth(), revealView.getHeight());

            final Animator circularReveal = ViewAnimationUtils.createCircularReveal(revealView, x, y, initialRadius, finalRadius);
            circularReveal.addListener(new FadeInListener(this));
            revealView.setVisibility(View.VISIBLE);
            circularReveal.start();
        } else if (animate) {
            // Fallback for older Android versions
            revealView.setBackgroundColor(SdkApplication.getComponent().getColorProvider().getColor(ColorResources.white));
            revealView.setVisibility(VISIBLE);
            imageView.setVisibility(VISIBLE);
            initialAnim.start();
        } else {
            imageView.setVisibility(VISIBLE);
            initialAnim.addListener(new ShowBackgroundListener(this));
            initialAnim.start();
        }
    }
}
