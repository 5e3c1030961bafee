/*
 * Binds one highlight entity to a list row. It loads the entity's low cover image with Glide,
 * fills the title and an optional subtitle, and wires clicks. Feature flags read in the
 * constructor decide whether the button is shown and whether clicking the row container also
 * selects the item. Both click paths share one listener that posts a selection event.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.features.model.VisibilityFlags;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.glide.RoundedTransformation;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.ui.ViewUtils;

public class HighlightsItemViewHolder extends ModuleViewHolder {

    private Context context;

    private ImageView imageView;
    private TextView itemTitleView;
    private TextView subtitleView;
    private View buttonView;
    private View containerView;

    private View.OnClickListener clickListener;

    private final VisibilityFlags featureFlags;

    public HighlightsItemViewHolder(Context context, View itemView) {
        super(itemView);

        this.context = context;

        imageView = ButterKnife.findById(this.itemView, ViewIds.highlights_list_item_image);
        itemTitleView = ButterKnife.findById(this.itemView, ViewIds.highlights_list_item_title);
        subtitleView = ButterKnife.findById(this.itemView, ViewIds.highlights_list_item_subtitle);
        buttonView = ButterKnife.findById(this.itemView, ViewIds.highlights_list_item_button);
        containerView = ButterKnife.findById(this.itemView, ViewIds.highlights_list_content_container);

        featureFlags = SdkApplication.getComponent().getFeatureProvider().getHighlights();
    }

    public static int getLayoutId() {
        return LayoutIds.view_holder_highlight;
    }

    @Override
    public void bind(BaseModuleListItem module, int moduleNumber) {
        // The cast assumes the adapter hands only Entity items to this holder; any other item type
        // fails with a ClassCastException.
        final Entity entity = (Entity) module;

        // Image
        BitmapRequestBuilder<String, Bitmap> builder = Glide.with(context)
                .load(entity.getLowCover())
                .asBitmap()
                .centerCrop();

        // A positive radius sets a center crop followed by rounding, so the corners are cut from
        // the cropped bitmap; a radius of zero or less keeps the plain center crop with square
        // corners.
        int radius = ViewUtils.getDimensionPixelSize(context, DimensionIds.highlights_image_corner_radius);
        if (radius > 0) {
            builder.transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new RoundedTransformation(context, radius)});
        }
        builder.into(imageView);

        // Text
        itemTitleView.setText(entity.getName());
        String description = entity.getDescription();
        // When the description counts as empty, the subtitle is set to GONE, so the row gives up
        // its space instead of showing a blank line.
        if (!DateTimeUtils.isEmpty(description)) {
            subtitleView.setText(description);
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        // Button/tile click handling
        clickListener = new HighlightClickListener(this, module, entity);
        // The header flag controls the button here; when the flag is off the button is hidden, so
        // it cannot be tapped.
        if (featureFlags.isShowHeader()) {
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setOnClickListener(clickListener);
        } else {
            buttonView.setVisibility(View.GONE);
        }

        // Without the module flag the row container is not clickable, and only the button, if
        // shown, selects the item.
        if (featureFlags.isShowModule()) {
            containerView.setOnClickListener(clickListener);
        } else {
            containerView.setOnClickListener(null);
        }
    }
}
