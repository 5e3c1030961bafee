/*
 * A RelativeLayout that shows one entity as a card. init inflates either the standard or the
 * full-image layout, chosen by the feature provider's isFlagEnabled, and caches the child views
 * and SDK services. bind fills the name, then a subtitle that prefers a story count, then an
 * artist name, and otherwise hides. It then loads the cover through Glide, optionally cropped and
 * rounded, and gives it a per-position transition name. setActivity should be called before bind
 * so the click binding receives an activity.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

import nz.co.dradevex.sdk.BooleanResources;
import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.PluralIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.glide.RoundedTransformation;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.ui.ViewUtils;

public class EntityModuleView extends RelativeLayout {
	RelativeLayout container;
	TextView titleView;
	TextView subtitleView;
	/**
	 * Fixed when the view is built; it decides the layout, the card height, and the last two
	 * arguments passed to RoundedTransformation.
	 */
	boolean fullImageMode;
	/**
	 * Reset to false at the start of each image load in bind.
	 */
	boolean imageLoaded;
	DeviceInfo deviceInfo;
	private ImageView coverImage;
	/**
	 * The layout's own scale type, captured before bind can switch it to FIT_CENTER, so a later
	 * bind can restore it.
	 */
	private ImageView.ScaleType layoutScaleType;
	private ResourceProvider resources;
	private boolean useCoverImage;
	/**
	 * Held weakly so this view does not keep its activity reachable; get() can return null.
	 */
	private WeakReference<Activity> activityRef;
	private Entity entity;

	public EntityModuleView(Context context) {
		super(context);
		// All three constructors run init, so views inflated from XML and views created in code
		// are set up the same way.
		init();
	}

	public EntityModuleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EntityModuleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void setActivity(Activity activity) {
		this.activityRef = new WeakReference<Activity>(activity);
	}

	private void init() {
		fullImageMode = SdkApplication.getComponent().getFeatureProvider().isFlagEnabled();
		inflate(getContext(), fullImageMode ? LayoutIds.module_entity_full_image : LayoutIds.module_entity,
				this);
		// Starts as an empty reference so activityRef is never null; if setActivity has not been
		// called, bind passes a null activity.
		activityRef = new WeakReference<Activity>(null);

		resources = SdkApplication.getComponent().getResourceProvider();
		deviceInfo = SdkApplication.getComponent().getDeviceInfo();
		coverImage = ButterKnife.findById(this, ViewIds.module_entity_image);
		layoutScaleType = coverImage.getScaleType();
		titleView = ButterKnife.findById(this, ViewIds.module_entity_title);
		subtitleView = ButterKnife.findById(this, ViewIds.module_entity_subtitle);
		container = ButterKnife.findById(this, ViewIds.module_entity_container);

		useCoverImage = getContext().getResources().getBoolean(
				BooleanResources.use_cover_image_for_story_module);
	}

	public void bind(BaseModuleListItem item, int position) {
		// Throws ClassCastException unless the item is an Entity.
		entity = (Entity) item;

		titleView.setText(entity.getName());

		if (fullImageMode) {
			// In full-image mode, the card's height is half the screen width, so a 1080 px wide
			// screen gives 540 px. Layout params must already be set on this view by then.
			getLayoutParams().height = ViewUtils.getScreenWidth(getContext()) / 2;
		}

		ViewUtils
				.bindEntityClick(activityRef.get(), container, entity, coverImage,
						new EntityModuleVisibilityCallback(this));

		// A positive story count takes precedence over the artist name; a count of 0 or less falls
		// through to the artist check, and if that is missing the subtitle is hidden.
		if (entity.getStoryCount() > 0) {
			subtitleView.setText(resources.getPlural(PluralIds.story_count_suffix,
					entity.getStoryCount()));
			subtitleView.setVisibility(View.VISIBLE);
		} else if (entity.getAttributes().getOtherGroups() != null &&
				!TextUtils.isEmpty(entity.getAttributes().getOtherGroups().getArtist())) {
			subtitleView.setText(entity.getAttributes().getOtherGroups().getArtist());
			subtitleView.setVisibility(View.VISIBLE);
		} else {
			subtitleView.setVisibility(View.GONE);
		}

		// The use_cover_image_for_story_module resource picks the low cover image; otherwise the
		// high profile image is used.
		String imageUrl = useCoverImage ? entity.getLowCover() : entity
				.getHighProfile();
		int imageRoundingRadius = ViewUtils.getDimensionPixelSize(getContext(),
				DimensionIds.module_image_rounded_corner_radius);

		// Preserved images, or a zero radius, are shown whole with FIT_CENTER. Otherwise the
		// layout's scale type is restored, undoing any FIT_CENTER left by an earlier bind.
		if (entity.shouldPreserveOriginalImage() || imageRoundingRadius == 0)
			coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		else
			coverImage.setScaleType(layoutScaleType);

		imageLoaded = false;

		// DiskCacheStrategy.ALL keeps both the source and the transformed image in Glide's disk
		// cache.
		com.bumptech.glide.DrawableRequestBuilder<String> request = Glide.with(getContext()).load(imageUrl)
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).listener(new EntityImageLoadListener(this));

		// Rounding applies only when the original image need not be preserved and the radius is
		// positive; CenterCrop runs before the corners are rounded.
		if (!entity.shouldPreserveOriginalImage() && imageRoundingRadius > 0) {
			request = request.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
					new com.bumptech.glide.load.resource.bitmap.CenterCrop(getContext()),
					new RoundedTransformation(getContext(), imageRoundingRadius, true, true, fullImageMode, fullImageMode)});
		}

		request.into(coverImage);
		// The name combines position and entity name, so two cards showing the same entity at
		// different positions get distinct names, e.g. entity_image_transition_3_Harbour.
		ViewCompat.setTransitionName(coverImage, "entity_image_transition_" + position + "_" + entity
				.getName());
	}
}
