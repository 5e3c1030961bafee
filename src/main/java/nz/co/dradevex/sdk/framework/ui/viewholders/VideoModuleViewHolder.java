/*
 * Lays out a video module as a vertical list with one row per block, each row holding a thumbnail,
 * an optional duration badge and an optional title. bind clears the content layout and rebuilds
 * the rows from the module's blocks. bindVideoBlock fills each row and attaches a
 * VideoBlockClickListener that carries the block and its index.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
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

public class VideoModuleViewHolder extends ModuleViewHolder {

    private final LinearLayout contentLayout;

    public static int getLayoutResId() {
        return R.layout.module_video_material;
    }

    public VideoModuleViewHolder(View itemView) {
        super(itemView);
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

        // Clearing first keeps a recycled holder from keeping the previous module's rows.
        contentLayout.removeAllViews();

        // Null blocks leave the module with its title and description but no rows, and only an
        // error is logged.
        if (blocks == null) {
            SdkApplication.getComponent().getLogger().error("Video module blocks null");
        } else {
            int size = blocks.size();

            for (int i = 0; i < size; i++) {
                // Inflated against contentLayout without attaching, so the row gets the
                // LinearLayout.LayoutParams used for the margin below; the row is added after it
                // is bound.
                View child = LayoutInflater.from(itemView.getContext()).inflate(R.layout.module_video_row, contentLayout, false);

                bindVideoBlock(child, blocks.get(i), i, module);

                contentLayout.addView(child);

                // Every row except the last gets the bottom padding; with 3 videos, rows 0 and 1
                // get it and row 2 does not.
                if (i < size - 1) {
                    ((LinearLayout.LayoutParams) child.getLayoutParams()).bottomMargin = itemView.getContext().getResources()
                            .getDimensionPixelOffset(R.dimen.module_video_padding);
                }
            }
        }
    }

    private void bindVideoBlock(View view, final ModuleBlock moduleBlock, final int i, final Module module){

        View videoMediaView      = ButterKnife.findById(view, R.id.video_container);
        TextView videoDuration    = ButterKnife.findById(view, R.id.module_video_duration);
        ImageView videoThumbnail  = ButterKnife.findById(view, R.id.module_video_thumbnail);
        TextView videoTitle       = ButterKnife.findById(view, R.id.module_video_title);

        videoMediaView.setVisibility(View.VISIBLE);

        // A duration equal to the localized module_video_start_time string counts as no duration
        // and hides the badge; any other text is shown.
        if (!moduleBlock.getDurationLocale().equals(SdkApplication.getComponent().getResourceProvider().getString(R.string.module_video_start_time))){
            videoDuration.setText(moduleBlock.getDurationLocale());
        }else{
            videoDuration.setVisibility(View.GONE);
        }

        // Without a positive corner radius the thumbnail is loaded with no transformation, so the
        // ImageView's own scale type decides how it fits.
        DrawableRequestBuilder requestCreator = Glide.with(itemView.getContext()).load(moduleBlock.getVideoThumbnailLow());

        final int borderRadiusDimen = ViewUtils.getDimensionPixelSize(itemView.getContext(), R.dimen.module_video_rounded_corner_radius);

        // A positive radius center-crops the thumbnail first and then rounds its corners.
        if (borderRadiusDimen > 0) {
            requestCreator = requestCreator.transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(itemView.getContext()), new RoundedTransformation(itemView.getContext(), borderRadiusDimen)});
        }

        requestCreator.into(videoThumbnail);

        // A null or empty description removes the title with GONE.
        if (!TextUtils.isEmpty(moduleBlock.getDescription())) {
            videoTitle.setText(moduleBlock.getDescription());
            videoTitle.setVisibility(View.VISIBLE);
        } else {
            videoTitle.setVisibility(View.GONE);
        }

        /*
        * Click Video event
        * */

        videoMediaView.setOnClickListener(new VideoBlockClickListener(this, moduleBlock, module, i));
    }
}
