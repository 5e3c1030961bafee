/*
 * Binds a tour stop row with its title, optional artist, tour index and cover image. It also sets
 * the click that opens the stop. bind keeps the entity, position and sibling list in
 * package-visible fields for TourStopLaunchRunnable. It resets imageLoaded, which
 * TourStoryImageLoadListener sets again once the new image arrives. When the plain tour story
 * layout is in use, a side bar is tinted with the tour's colour. Connector dots are shown above
 * and below the row only where a neighbouring stop exists.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.glide.RoundedTransformation;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.ui.ViewUtils;

public class TourStoryViewHolder extends ModuleViewHolder {

    private final TextView sideBarNumberText;
    private final View topDot;
    private final View bottomDot;
    private final TextView titleText;
    private final TextView artistText;
    final ImageView image;
    final View progressBar;
    private final View container;
    final Context context;
    /**
     * Reset on each bind and set by TourStoryImageLoadListener. It decides whether the stop is
     * launched with a shared-element transition.
     */
    boolean imageLoaded;
    Entity entity;
    int position;
    /**
     * A new list is made on each bind, so a launch that captured the old reference keeps the old
     * stops.
     */
    List<Entity> siblings;

    public static int getLayoutId() {
        return SdkApplication.getComponent().getFeatureProvider().getTourStoryModuleLayout();
    }

    public TourStoryViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        sideBarNumberText = ButterKnife.findById(this.itemView, ViewIds.module_tour_story_side_bar_center_number_text);
        topDot = ButterKnife.findById(this.itemView, ViewIds.module_tour_story_top_dot);
        bottomDot = ButterKnife.findById(this.itemView, ViewIds.module_tour_story_bottom_dot);
        titleText = ButterKnife.findById(this.itemView, ViewIds.module_tour_story_text);
        artistText = ButterKnife.findById(this.itemView, ViewIds.module_tour_story_text_sub_header);
        image = ButterKnife.findById(this.itemView, ViewIds.module_tour_story_image);
        progressBar = ButterKnife.findById(this.itemView, ViewIds.module_tour_story_progress_bar);
        container = ButterKnife.findById(this.itemView, ViewIds.module_tour_story_container);
    }

    @Override
    public void bind(BaseModuleListItem item, final int position, List<BaseModuleListItem> siblings) {
        entity = (Entity) item;
        imageLoaded = false;
        this.position = position;
        this.siblings = toEntityList(siblings);

        titleText.setText(entity.getName());

        // The artist line is hidden when attributes, their other groups, or the artist text is
        // null or empty.
        if (entity.getAttributes() == null || entity.getAttributes().getOtherGroups() == null || TextUtils.isEmpty(entity.getAttributes().getOtherGroups().getArtist())) {
            artistText.setVisibility(View.GONE);
        } else {
            artistText.setText(entity.getAttributes().getOtherGroups().getArtist());
            artistText.setVisibility(View.VISIBLE);
        }

        sideBarNumberText.setText(entity.getAttributes().getLocale().getTour().getIndex());
        if (entity.shouldPreserveOriginalImage()) {
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        loadImage();

        // The side bar views are tinted only for the module_tour_story layout. Other layouts
        // chosen by the feature provider skip this.
        if (getLayoutId() == LayoutIds.module_tour_story) {
            updateSideBar();
        }

        // A new listener is set on each bind. It points at this holder, whose fields hold the
        // newly bound stop.
        container.setOnClickListener(new TourStoryClickListener(this));
        ViewCompat.setTransitionName(image, "entity_image_transition_" + position + "_" + entity.getName());
    }

    /**
     * Tints the index badge and both dots with the tour colour, then shows each dot only where a
     * neighbour exists. Color.parseColor accepts strings such as "#3366CC". Anything it cannot
     * parse throws IllegalArgumentException.
     */
    private void updateSideBar() {
        int tourColour = Color.parseColor(entity.getAttributes().getLocale().getTour().getColor());

        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background resource.
        GradientDrawable centerNumberDrawable = (GradientDrawable) sideBarNumberText.getBackground().mutate();
        centerNumberDrawable.setColor(tourColour);

        GradientDrawable topDotDrawable = (GradientDrawable) topDot.getBackground().mutate();
        topDotDrawable.setColor(tourColour);

        GradientDrawable bottomDotDrawable = (GradientDrawable) bottomDot.getBackground().mutate();
        bottomDotDrawable.setColor(tourColour);

        // For example, with three stops, position 0 hides the top dot and position 2 hides the
        // bottom dot. A single stop hides both. INVISIBLE keeps the dots' space so the rows stay
        // aligned.
        int topVisibility = siblings.size() > 1 && position >= 1 ? View.VISIBLE : View.INVISIBLE;
        topDot.setVisibility(topVisibility);

        int bottomVisibility = siblings.size() > 1 && position < siblings.size() - 1 ? View.VISIBLE : View.INVISIBLE;
        bottomDot.setVisibility(bottomVisibility);
    }

    private void loadImage() {
        // Unlike the tour entity card, this row always loads the low cover.
        String gliderSourceUrl = entity.getLowCover();

        RequestListener<String, GlideDrawable> gliderListener = new TourStoryImageLoadListener(this);

        DrawableRequestBuilder<String> req = Glide.with(itemView.getContext())
                .load(gliderSourceUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(gliderListener);

        int roundedCornerRadius = ViewUtils.getDimensionPixelSize(itemView.getContext(), DimensionIds.module_tour_story_rounded_corner_radius);
        // CenterCrop and rounding are applied only when the radius is positive and the original
        // image is not preserved, which matches the CENTER_CROP scale type set in bind.
        if (roundedCornerRadius > 0 && !entity.shouldPreserveOriginalImage()) {
            req = req.transform(new CenterCrop(itemView.getContext()),
                    new RoundedTransformation(itemView.getContext(), roundedCornerRadius));
        }

        req.into(image);
    }

    /**
     * Builds a new list in the same order. Each item is cast to Entity, and a non-Entity throws
     * ClassCastException.
     */
    private List<Entity> toEntityList(List<BaseModuleListItem> baseEntities) {
        List<Entity> entities = new ArrayList<>();
        for (BaseModuleListItem baseEntity : baseEntities) {
            entities.add((Entity) baseEntity);
        }
        return entities;
    }
}
