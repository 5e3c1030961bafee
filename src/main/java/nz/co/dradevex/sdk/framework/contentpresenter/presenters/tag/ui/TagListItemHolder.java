package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import nz.co.dradevex.sdk.BooleanResources;
import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.model.TaggedEntityItem;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.glide.CircleCropTransformation;
import nz.co.dradevex.sdk.glide.RoundedTransformation;
import nz.co.dradevex.sdk.ui.ViewUtils;
import nz.co.dradevex.sdk.views.text.TagMovementMethod;

public class TagListItemHolder extends ModuleViewHolder {
    protected ImageView icon; // entity cover image
    protected TextView titleView;// entity name
    protected TextView subtitleView;// tags
    protected View container;

    public static int getLayoutResId() {
        return LayoutIds.tagging_list_item;
    }

    /**
     * Views are looked up once here and reused on every bind of a recycled holder.
     */
    public TagListItemHolder(View view) {
        super(view);
        icon = ButterKnife.findById(itemView, ViewIds.tagging_list_item_image);
        titleView = ButterKnife.findById(itemView, ViewIds.tagging_list_item_text_title);
        subtitleView = ButterKnife.findById(itemView, ViewIds.tagging_list_item_text_sub_title);
        container = ButterKnife.findById(itemView, ViewIds.tagging_list_item_container);
    }

    @Override
    public void bind(BaseModuleListItem item, int position) {
        TaggedEntityItem taggedEntityItem = (TaggedEntityItem) item;

        final Context context = SdkApplication.getComponent().getContext();
        // A boolean resource picks the image shape. If it is true the cover is circle-cropped;
        // otherwise rounded corners are used.
        final boolean useCircularTransform = context.getResources().getBoolean(BooleanResources.tagging_use_circular_transform);
        DrawableRequestBuilder builder = Glide
            .with(icon.getContext())
            .load(taggedEntityItem.getCoverUrl());

        if (useCircularTransform) {
            builder = builder.transform(new BitmapTransformation[]{new CircleCropTransformation(icon.getContext())});
        } else {
            int corner = ViewUtils.getDimensionPixelSize2(itemView.getContext(), DimensionIds.module_link_rounded_corner_radius);
            // A radius of zero or less applies no transformation, so the cover is drawn as is.
            if (corner > 0) {
                builder = builder.transform(new BitmapTransformation[]{new CenterCrop(itemView.getContext()), new RoundedTransformation(itemView.getContext(), corner)});
            }
        }
        // The transformation chosen above must be set before this call, which targets the icon
        // view.
        builder.into(icon);

        titleView.setText(taggedEntityItem.getEntityName());
        subtitleView.setText(taggedEntityItem.getLabel());
        // A movement method is required for the tag spans in the label to react to touches. Plain
        // setText alone does not dispatch span clicks.
        subtitleView.setMovementMethod(new TagMovementMethod());

        // A new listener is attached on each bind, because a recycled holder must open the item it
        // currently shows, not an earlier one.
        container.setOnClickListener(new TagItemClickListener(this, taggedEntityItem));
    }

}
