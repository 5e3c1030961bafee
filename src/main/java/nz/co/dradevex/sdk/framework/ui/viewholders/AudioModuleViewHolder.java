/*
 * Binds an audio module as a grid of two-column rows. bind fills the inherited header, empties the
 * content layout, inflates one row for each pair of blocks and gives every row except the last a
 * bottom margin. bindBlock then wires each block into the left or right slot of its row: title,
 * duration, progress view and a thumbnail loaded through Glide, with rounded corners when a radius
 * is set. A click on a slot's container hands the module and the block's index to
 * PlayAudioClickListener.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.glide.RoundedTransformation;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.models.module.ModuleBlock;
import nz.co.dradevex.sdk.ui.ViewUtils;

public class AudioModuleViewHolder extends ModuleViewHolder {
	final Activity activity;
	private final LinearLayout contentLayout;

	public static int getLayoutResId() {
		return LayoutIds.module_audio_material;
	}

	public AudioModuleViewHolder(Activity activity, View view) {
		super(view);
		this.activity = activity;
		// Rows are added to this layout, and it is emptied on every bind.
		this.contentLayout = ButterKnife.findById(itemView, ViewIds.module_content);
	}
	
	@Override
	public void bind(BaseModuleListItem item, int position) {
		// The adapter must pass a Module here; any other item type throws ClassCastException.
		Module module = (Module) item;
		
		setDescription(module.getDescription());
		
		// When the module asks for no title, hideTitle is called explicitly, because a recycled
		// holder may still show an earlier module's title.
		if (!module.shouldHideModuleTitle()) {
			setTitle(module.getTitle());
		} else {
			hideTitle();
		}

		ArrayList<ModuleBlock> blocks = module.getBlocks();
		// Clearing first is required because holders are recycled; without it, rows from the
		// previously bound module would remain above the new ones.
		this.contentLayout.removeAllViews();

		View currentRow = null;

		// A null block list leaves the content empty and only logs a debug message; the header is
		// still bound.
		if (blocks == null) {
			SdkApplication.getComponent().getLogger().debug("Image module blocks null");
		} else {
			// Each row holds two blocks
			for (int i = 0; i < blocks.size(); i++) {
				// Even indices start a new row, and the odd index after each one fills the second
				// slot of that same row.
				if (i % 2 == 0) {
					currentRow = LayoutInflater.from(itemView.getContext()).inflate(LayoutIds.module_audio_row, contentLayout, false);
					// Every row except the last gets the bottom margin, so rows are spaced with no
					// trailing gap. For 4 blocks, rows start at i=0 and i=2, so i/2 is 0 and 1,
					// and only 0 < 4/2-1 = 1 gets the margin. For 5 blocks, rows start at i=0, 2
					// and 4, so i/2 is 0, 1 and 2, and only 0 and 1 are < 5/2 = 2.
					if (blocks.size() % 2 == 0) {
						if (i/2 < blocks.size()/2 - 1) {
							// These are LinearLayout params because the row was inflated against
							// contentLayout; they are changed in place before the row is added.
							LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) currentRow.getLayoutParams();
							params.bottomMargin = itemView.getContext().getResources().getDimensionPixelOffset(DimensionIds.module_image_padding);
						}
					} else {
						if (i/2 < blocks.size()/2) {
							LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) currentRow.getLayoutParams();
							params.bottomMargin = itemView.getContext().getResources().getDimensionPixelOffset(DimensionIds.module_image_padding);
						}
					}
					contentLayout.addView(currentRow);
				}
				// i % 2 selects the slot: 0 for the left views, 1 for the right. currentRow is
				// already set here, because i = 0 is even and creates the first row.
				bindBlock(currentRow, blocks.get(i), i % 2, module);
			}
		}
	}

	/**
	 * With an odd block count, the second slot of the last row is never bound and keeps whatever
	 * the freshly inflated row layout shows.
	 */
	private void bindBlock(View currentRow, final ModuleBlock block, int index, Module module) {
		RelativeLayout container;
		ImageView thumbnail;
		TextView title;
		TextView duration;
		View progress;
		View selector;
		
		// An index of 0 selects the first set of view ids, and any other value selects the _2 set.
		if(index == 0) {
			thumbnail = ButterKnife.findById(currentRow, ViewIds.module_audio_grid_layout_thumbnail);
			container = ButterKnife.findById(currentRow, ViewIds.module_audio_grid_layout_thumbnail_container);
			title = ButterKnife.findById(currentRow, ViewIds.module_audio_title);
			duration = ButterKnife.findById(currentRow, ViewIds.module_audio_duration);
			progress = ButterKnife.findById(currentRow, ViewIds.module_audio_progress);
			selector = ButterKnife.findById(currentRow, ViewIds.module_audio_grid_layout_selector);
		} else {
			thumbnail = ButterKnife.findById(currentRow, ViewIds.module_audio_grid_layout_thumbnail_2);
			container = ButterKnife.findById(currentRow, ViewIds.module_audio_grid_layout_thumbnail_container_2);
			title = ButterKnife.findById(currentRow, ViewIds.module_audio_title_2);
			duration = ButterKnife.findById(currentRow, ViewIds.module_audio_duration_2);
			progress = ButterKnife.findById(currentRow, ViewIds.module_audio_progress_2);
			selector = ButterKnife.findById(currentRow, ViewIds.module_audio_grid_layout_selector_2);
		}

		// Container and selector are made visible for each bound slot, whatever their state in the
		// row layout.
		container.setVisibility(View.VISIBLE);
		selector.setVisibility(View.VISIBLE);

		// The progress view is only ever shown here, never hidden: when getAudioImageLow is empty,
		// it keeps the row layout's default visibility.
		if (!TextUtils.isEmpty(block.getAudioImageLow())) {
			progress.setVisibility(View.VISIBLE);
		}
		
		// An empty title or duration sets its view to GONE, so it takes no space in the slot.
		if (!TextUtils.isEmpty(block.getTitle())) {
			title.setText(block.getTitle());
			title.setVisibility(View.VISIBLE);
		} else {
			title.setVisibility(View.GONE);
		}

		String audioDuration = block.getDurationLocale();
		if (!TextUtils.isEmpty(audioDuration)) {
			duration.setText(audioDuration);
			duration.setVisibility(View.VISIBLE);
		} else {
			duration.setVisibility(View.GONE);
		}

		// A radius of 0 or less skips the rounding transform and leaves only the plain centerCrop.
		int roundingRadius = ViewUtils.getDimensionPixelSize(itemView.getContext(), DimensionIds.module_audio_rounded_corner_radius);

		// The thumbnail comes from getLinks().getImageLow(), not from the getAudioImageLow value
		// checked above.
		com.bumptech.glide.BitmapRequestBuilder<String, Bitmap> request = Glide.with(itemView.getContext()).load(block.getLinks().getImageLow())
				.asBitmap().centerCrop();
		// CenterCrop is listed before RoundedTransformation so the bitmap is cropped first and its
		// corners are rounded afterwards.
		if (roundingRadius > 0)
			request = request.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
					new com.bumptech.glide.load.resource.bitmap.CenterCrop(itemView.getContext()),
					new RoundedTransformation(itemView.getContext(), roundingRadius)});

		request.into(thumbnail);
		// The listener gets the block's position in the module, so playback starts at this block.
		container.setOnClickListener(new PlayAudioClickListener(this, module, module.getBlocks().indexOf(block)));
	}
}
