/*
 * Lays out an image module as rows of two images, showing at most the module's preview count of
 * its blocks, with a show-more link to the gallery when more blocks remain. bind clears the
 * content layout and inflates a new row at each even index. bindImageBlock then fills the row's
 * left or right cell, loads the low-resolution image with Glide and wires an ImageClickListener
 * that carries the block's index.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;

import nz.co.dradevex.sdk.R;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.glide.RoundedTransformation;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.models.module.ModuleBlock;
import nz.co.dradevex.sdk.ui.ViewUtils;

public class ImageModuleViewHolder extends ModuleViewHolder {

    /**
     * Parent of the image rows; it is emptied and refilled on every bind.
     */
    private final LinearLayout contentLayout;
    private final TextView showMoreText;
    /**
     * Container of the show-more link; each bind with non-null blocks sets its visibility and
     * click listener.
     */
    private final View showMoreRoot;

    public static int getLayoutResId() {
        return R.layout.module_image_material;
    }

    public ImageModuleViewHolder(View itemView) {
        super(itemView);
        contentLayout = ButterKnife.findById(itemView, R.id.module_content);
        showMoreText = ButterKnife.findById(itemView, R.id.module_show_more_text);
        showMoreText.setTypeface(SdkApplication.getComponent().getTypefaceProvider().getShowMore());
        showMoreRoot = ButterKnife.findById(itemView, R.id.module_show_more_root_container);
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

        // Without this, a recycled holder would keep the previous module's rows and stack the new
        // rows below them.
        contentLayout.removeAllViews();

        // Declared outside the loop so that an odd index reuses the row inflated at the even index
        // just before it.
        View child = null;

        // With null blocks no rows are built, and the show-more text and container keep whatever
        // state they had before.
        if (blocks == null) {
            SdkApplication.getComponent().getLogger().error("Image module blocks null");
        } else {

            // Example: a preview count of 4 with 7 blocks shows 4 images; with 3 blocks it shows
            // 3.
            int showCount = Math.min(module.getPreviewCount(), blocks.size());

            for (int i = 0; i < showCount; i++) {

                // each row holds two images, a new row starts at every even index
                if (i % 2 == 0) {
                    // Inflating against contentLayout without attaching gives the row
                    // LinearLayout.LayoutParams, which the margin cast below relies on; the row is
                    // added explicitly afterwards.
                    child = LayoutInflater.from(itemView.getContext()).inflate(R.layout.module_image_row, contentLayout, false);

                    // Decides whether this row gets a bottom margin. With 4 blocks shown, only the
                    // row at i=0 does (2 < 4). With 3 blocks shown, only i=0 does as well, since 4
                    // < 3 fails.
                    if (blocks.size() % 2 == 0) {
                        if (i + 2 < showCount) {
                            ((LinearLayout.LayoutParams) child.getLayoutParams()).bottomMargin = itemView.getContext().getResources()
                                    .getDimensionPixelOffset(R.dimen.module_image_padding);
                        }
                    } else {
                        if (i + 2 < showCount) {
                            ((LinearLayout.LayoutParams) child.getLayoutParams()).bottomMargin = itemView.getContext().getResources()
                                    .getDimensionPixelOffset(R.dimen.module_image_padding);
                        }
                    }

                    contentLayout.addView(child);
                }

                // colIndex i % 2 picks the left (0) or right (1) cell of the current row. With
                // showCount 3, index 2 starts a second row that holds only a left image.
                if (child != null) {
                    bindImageBlock(child, blocks.get(i), i, i % 2, module);
                }
            }

            // The expand text is set even when the link ends up hidden.
            showMoreText.setText(module.getExpandText());

            // Example: 4 blocks with a preview count of 4 hide the link. 6 blocks with a preview
            // count of 4 show it, and a tap opens the gallery for the whole module.
            if (blocks.size() <= showCount) {
                showMoreRoot.setVisibility(View.GONE);
            } else {
                showMoreRoot.setVisibility(View.VISIBLE);
                showMoreRoot.setOnClickListener(new ShowMoreClickListener(this, module));
            }
        }
    }

    /**
     * Looks up the four views of one cell by colIndex, since the row layout uses separate ids for
     * the left and right cell. itemIndex is the block's index in the module list and becomes the
     * viewer's start position.
     */
    private void bindImageBlock(View view, ModuleBlock item, int itemIndex, int colIndex, Module module) {

        ImageView imageView;
        RelativeLayout imageContainer;
        View imageSelector;
        View progressBar;

        if (colIndex == 0) {
            imageView       = ButterKnife.findById(view, R.id.module_image_grid_layout_thumbnail);
            imageContainer  = ButterKnife.findById(view, R.id.module_image_grid_layout_thumbnail_container);
            progressBar     = ButterKnife.findById(view, R.id.progress_bar_one);
            imageSelector   = ButterKnife.findById(view, R.id.module_image_grid_layout_selector);
        } else {
            imageView       = ButterKnife.findById(view, R.id.module_image_grid_layout_thumbnail_2);
            imageContainer  = ButterKnife.findById(view, R.id.module_image_grid_layout_thumbnail_container_2);
            progressBar     = ButterKnife.findById(view, R.id.progress_bar_two);
            imageSelector   = ButterKnife.findById(view, R.id.module_image_grid_layout_selector_2);
        }

        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        imageSelector.setVisibility(View.VISIBLE);

        // Loads the low-resolution image as a bitmap, center-cropped to fill the cell.
        BitmapRequestBuilder<String, Bitmap> requestCreator = Glide.with(itemView.getContext())
                .load(item.getLinks().getImages().getLow())
                .asBitmap()
                .centerCrop();

        final int borderRadiusDimen = ViewUtils.getDimensionPixelSize(itemView.getContext(), R.dimen.module_image_rounded_corner_radius);

        // A positive radius swaps in a transformation list of CenterCrop followed by
        // RoundedTransformation, so the image is cropped before its corners are rounded. A radius
        // of 0 keeps the plain centerCrop.
        if (borderRadiusDimen > 0) {
            requestCreator = requestCreator.transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(itemView.getContext()), new RoundedTransformation(itemView.getContext(), borderRadiusDimen)});
        }

        requestCreator.into(imageView);

        // The listener goes on the cell's container, so a tap anywhere in the cell opens the
        // viewer.
        imageContainer.setOnClickListener(new ImageClickListener(this, module, itemIndex));
    }

}
