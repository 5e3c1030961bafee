/*
 * Binds a tour entity card with its name, its stop count as a plural, and a cover image loaded
 * through Glide. bind resets the image-ready flag and reads the animation flag before wiring the
 * click through ViewUtils.bindEntityClick. That click uses a TourEntityAnimationCallback, which
 * reads headerText, subHeaderText, imageReady and animationEnabled from this holder.
 * TourEntityImageLoadListener sets imageReady when the new image arrives.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.PluralIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.glide.RoundedTransformation;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.ui.ViewUtils;

public class TourEntityViewHolder extends ModuleViewHolder {

    /**
     * Read by TourEntityAnimationCallback.prepareTransition. It is refreshed from the optional
     * feature flag on each bind.
     */
    boolean animationEnabled;
    final TextView headerText;
    final TextView subHeaderText;
    boolean imageReady;
    private final View container;
    private final ImageView image;
    private final FeatureProvider features;
    private Activity activity;
    private Entity entity;
    private boolean useProfileImage;

    public static int getLayoutId() {
        // The layout is chosen by the feature provider, so different setups can use different tour
        // card layouts.
        return SdkApplication.getComponent().getFeatureProvider().getTourModuleLayout();
    }

    public TourEntityViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        headerText = ButterKnife.findById(this.itemView, ViewIds.module_tour_text_header);
        subHeaderText = ButterKnife.findById(this.itemView, ViewIds.module_tour_text_sub_header);
        image = ButterKnife.findById(this.itemView, ViewIds.module_tour_image);
        container = ButterKnife.findById(this.itemView, ViewIds.module_tour_container);
        this.features = SdkApplication.getComponent().getFeatureProvider();
    }

    @Override
    public void bind(BaseModuleListItem item, final int position) {
        entity = (Entity) item;
        // Reset before the new load so that a recycled holder does not report the previous
        // entity's image as ready.
        imageReady = false;
        animationEnabled = SdkApplication.getComponent().getFeatureProvider().getOptionalFeatureFlag().isEnabled();
        ViewUtils.bindEntityClick(activity, container, entity, image, new TourEntityAnimationCallback(this));

        headerText.setText(entity.getName());
        // With zero stops the sub-header is GONE. The animation callback then leaves it alone.
        if (entity.getStoryCount() == 0) {
            subHeaderText.setVisibility(View.GONE);
        } else {
            subHeaderText.setText(SdkApplication.getComponent().getResourceProvider().getPlural(PluralIds.tour_stop, entity.getStoryCount()));
            subHeaderText.setVisibility(View.VISIBLE);
        }

        if (entity.shouldPreserveOriginalImage()) {
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // The profile image is used only when the feature is enabled and the entity's uid is in
        // the feature's string list. Otherwise the low cover is loaded.
        useProfileImage = features.isFeatureEnabled(FeatureFlag.UseProfileImages) && features.getUseProfileImages().getStrings().contains(entity.getUid());

        loadImage();

        // The name combines position and entity name, e.g. position 3 and name "X" give
        // "entity_image_transition_3_X". This keeps the name unique across the list.
        ViewCompat.setTransitionName(image, "entity_image_transition_" + position + "_" + entity.getName());
    }

    private void loadImage() {
        // Chooses between the high profile and low cover URLs using the useProfileImage value set
        // in bind.
        String gliderSourceUrl = useProfileImage ? entity.getHighProfile() : entity.getLowCover();

        RequestListener<String, GlideDrawable> gliderListener = new TourEntityImageLoadListener(this);

        DrawableRequestBuilder<String> req = Glide.with(itemView.getContext())
                .load(gliderSourceUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(gliderListener);

        int roundedCornerRadius = ViewUtils.getDimensionPixelSize(itemView.getContext(), DimensionIds.module_tour_rounded_corner_radius);
        // Rounding is applied only for a positive radius and when the original image is not
        // preserved. In that case CenterCrop runs before the rounding, which matches the
        // CENTER_CROP scale type set in bind.
        if (roundedCornerRadius > 0 && !entity.shouldPreserveOriginalImage()) {
            req = req.transform(new CenterCrop(itemView.getContext()),
                    new RoundedTransformation(itemView.getContext(), roundedCornerRadius));
        }

        req.into(image);
    }
}
