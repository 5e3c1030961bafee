/*
 * Lays out a link module as a vertical list with one row per block and dividers between rows. URL
 * blocks get a plain text row that opens the link; every other link type gets an entity row with a
 * cover image, a header and an optional subheader. bind picks the row layout from the block's link
 * type, and bindLinkBlock fills the row. bindLinkBlock also hands this holder to UrlClickListener,
 * ImageLoadListener and ModuleAnalyticsCallback.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;

import nz.co.dradevex.sdk.R;
import nz.co.dradevex.sdk.activities.BaseActivity;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.glide.RoundedTransformation;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.models.module.ModuleBlock;
import nz.co.dradevex.sdk.ui.ViewUtils;

public class LinkModuleViewHolder extends ModuleViewHolder {

    /**
     * Must be a BaseActivity, because bindLinkBlock casts it when wiring entity clicks.
     */
    private final Context context;
    private final LinearLayout contentLayout;

    /**
     * Package-visible flag that bindLinkBlock resets to false for every block it binds.
     */
    boolean transitionPending = false;

    public static int getLayoutResId() {
        return R.layout.module_link_material;
    }

    public LinkModuleViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        contentLayout = ButterKnife.findById(itemView, R.id.module_content);
    }

    @Override
    public void bind(BaseModuleListItem listItem, int position) {

        Module module = (Module) listItem;

        setDescription(module.getDescription());

        if (!module.shouldHideModuleTitle()) {
            setTitle(module.getTitle());
        } else {
            hideTitle();
        }

        ArrayList<ModuleBlock> blocks = module.getBlocks();

        // Clearing first keeps a recycled holder from showing the previous module's rows.
        contentLayout.removeAllViews();

        if (blocks == null) {
            SdkApplication.getComponent().getLogger().error("Link module blocks null");
        } else {
            View child;

            for (int i = 0; i < blocks.size(); i++) {
                // Any link type other than URL_LINK_TYPE, including unknown types, gets an entity
                // row, and bindLinkBlock then reads that block's embedded entity.
                if (blocks.get(i).getLinkType().equals(ModuleBlock.URL_LINK_TYPE)) {
                    child = LayoutInflater.from(itemView.getContext()).inflate(R.layout.module_link_link_row, contentLayout, false);
                } else {
                    child = LayoutInflater.from(itemView.getContext()).inflate(R.layout.module_link_entity_row, contentLayout, false);
                }

                contentLayout.addView(child);

                // i becomes the position used in the cover's transition name.
                bindLinkBlock(child, blocks.get(i), i, module);

                // Dividers go only between rows; 3 blocks give row, divider, row, divider, row.
                if (i < blocks.size() - 1) {
                    View divider = LayoutInflater.from(itemView.getContext()).inflate(R.layout.module_separator_sub, contentLayout, false);
                    // The cast works because inflating with contentLayout as parent yields
                    // LinearLayout.LayoutParams. Each divider gets 10 dp of margin above and
                    // below.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)divider.getLayoutParams();
                    int margin = (int)ViewUtils.dpToPixels(itemView.getContext(), 10);
                    params.setMargins(0, margin, 0, margin);
                    contentLayout.addView(divider);
                }
            }
        }
    }

    private void bindLinkBlock(View view, final ModuleBlock linkBlock, final int position, final Module module) {

        // Views are looked up for both row types, but each branch below uses only the views that
        // belong to the row type that was inflated.
        TextView linkText = ButterKnife.findById(view, R.id.module_link_link_row_text);

        TextView header = ButterKnife.findById(view, R.id.module_link_entity_text_header);
        TextView subHeader = ButterKnife.findById(view, R.id.module_link_entity_text_sub_header);

        ImageView cover = ButterKnife.findById(view, R.id.module_link_entity_row_image);

        View progressIndicator = ButterKnife.findById(view, R.id.module_link_entity_row_progress_indicator);

        transitionPending = false;

        if (linkBlock.getLinkType().equals(ModuleBlock.URL_LINK_TYPE)) {
            linkText.setText(linkBlock.getDisplayText());

            View linkContainer = ButterKnife.findById(view, R.id.module_link_link_row_container);

            linkContainer.setOnClickListener(new UrlClickListener(this, linkBlock, module));

        } else {
            // Derives the cover's transition name from the block position; the third block, for
            // example, gets "entity_image_transition_2_2".
            ViewCompat.setTransitionName(cover, "entity_image_transition_" + position + "_" + position);

            header.setText(linkBlock.getDisplayText());

            final Entity entity = linkBlock.getEmbed().getEntity();

            // Preserved images are shown whole with FIT_CENTER; all other covers fill the view
            // with CENTER_CROP.
            if (entity.shouldPreserveOriginalImage()) {
                cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            transitionPending = false;

            // Loads the low-resolution cover with DiskCacheStrategy.ALL, so both source and
            // transformed results are cached on disk. ImageLoadListener receives the row's
            // progress indicator.
            DrawableRequestBuilder<String> requestCreator = Glide.with(itemView.getContext())
                    .load(entity.getLowCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new ImageLoadListener(this, progressIndicator));

            final int borderRadiusDimen = ViewUtils.getDimensionPixelSize(itemView.getContext(), R.dimen.module_link_rounded_corner_radius);

            // A positive radius replaces the transformations with CenterCrop followed by
            // RoundedTransformation, in that order.
            if (borderRadiusDimen > 0) {
                requestCreator = requestCreator.transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(itemView.getContext()), new RoundedTransformation(itemView.getContext(), borderRadiusDimen)});
            }

            requestCreator.into(cover);

            // A null or empty description removes the subheader with GONE instead of leaving an
            // empty line.
            if (!TextUtils.isEmpty(linkBlock.getDescription())) {
                subHeader.setText(linkBlock.getDescription());

                subHeader.setVisibility(View.VISIBLE);
            } else {
                subHeader.setVisibility(View.GONE);
            }

            View linkContainer = ButterKnife.findById(view, R.id.module_link_entity_row_container);

            // ViewUtils wires the entity click with the cover as the shared view, and the
            // analytics callback receives the block, the module and the entity.
            ViewUtils.bindEntityClick((BaseActivity) context, linkContainer, entity, cover, new ModuleAnalyticsCallback(this, linkBlock, module, entity));
        }
    }
}
