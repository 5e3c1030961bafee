/*
 * Renders one row of the nearby list: a point's image, its name and a subtitle built from its
 * story count and its distance from the user. bind fills the views from an ExploreMapPoi each time
 * the row is reused. It also sets a click listener carrying the row position and starts a Glide
 * image load whose listener receives this view. init inflates the layout and looks up the child
 * views once, so bind can run any number of times.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.Locale;

import nz.co.dradevex.sdk.BooleanResources;
import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.PluralIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.glide.RoundedTransformation;
import nz.co.dradevex.sdk.ui.ViewUtils;

public class ExploreMapListPoiView extends RelativeLayout {
    /**
     * Starts as an empty weak reference in init, so get() yields null until setActivity is called,
     * and the row never keeps an Activity alive.
     */
    WeakReference<Activity> activityRef;
    ExploreMapPoi poi;
    boolean imageLoading;

    private RelativeLayout containerView;
    private ImageView imageView;
    private TextView titleView;
    private TextView subtitleView;
    private boolean useCoverImage;
    private ResourceProvider stringProvider;

    public ExploreMapListPoiView(Context context) {
        super(context);
        init();
    }

    public ExploreMapListPoiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExploreMapListPoiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Runs on every reuse of the row, so each view property is set on every path instead of
     * relying on a previous bind's value.
     */
    public void bind(ExploreMapPoi poi, int position) {
        this.poi = poi;

        titleView.setText(this.poi.getName());

        // With 3 stories and a known location the subtitle is the plural text, a comma and the
        // distance. With 0 stories and a location it is only the distance. With 0 stories and no
        // location it stays empty and the view is hidden.
        String subtitle = "";
        if (this.poi.getStoryCount() > 0) {
            subtitle = stringProvider.getPlural(PluralIds.story_count_suffix, this.poi.getStoryCount());
        }
        LatLng userLocation = SdkApplication.getComponent().getLocationResolver().getLatLng();
        if (userLocation != null) {
            // Distances use the device's default locale, so yards and miles appear only when that
            // default is the Locale.US constant.
            Locale locale = Locale.getDefault();
            String distance = poi.distanceLabel(userLocation, locale);
            if (subtitle.isEmpty()) {
                subtitle = distance;
            } else {
                subtitle += ", " + distance;
            }
        }
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle.isEmpty() ? GONE : VISIBLE);

        String imageUrl = poi.getImageUrl();
        // Images marked for preservation are fitted whole; all others are cropped to fill the
        // view.
        if (poi.shouldPreserveOriginalImage()) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        this.containerView.setOnClickListener(new PoiClickListener(this, position));

        // Reset before the new request starts, because the row may still carry state from the
        // point it showed before.
        imageLoading = false;
        com.bumptech.glide.DrawableRequestBuilder<String> request = Glide.with(getContext())
                .load(imageUrl)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .listener(new PoiImageLoadListener(this));

        // Rounded corners apply only to cropped images and only when the dimension is positive.
        // CenterCrop runs first, so the corners are cut from the already cropped bitmap.
        int cornerRadius = ViewUtils.getDimensionPixelSize(getContext(),
                DimensionIds.explore_map_nearby_list_poi_image_rounded_corner_radius);
        if (!poi.shouldPreserveOriginalImage() && cornerRadius > 0) {
            request.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
                    new com.bumptech.glide.load.resource.bitmap.CenterCrop(getContext()),
                    new RoundedTransformation(getContext(), cornerRadius, true, true, true, true)
            }).into(imageView);
        } else {
            request.into(imageView);
        }

        // Position and name make the transition name distinct per row, so a shared-element
        // transition can match the right image.
        ViewCompat.setTransitionName(imageView, "entity_image_transition_" + position + "_" + poi.getName());
    }

    private void init() {
        // Inflates the layout with this view as parent, so its children attach directly to this
        // RelativeLayout.
        inflate(getContext(), LayoutIds.explore_map_list_poi, this);

        this.activityRef = new WeakReference<>(null);

        stringProvider = SdkApplication.getComponent().getResourceProvider();
        imageView = (ImageView) ButterKnife.findById(this, ViewIds.poi_image);
        titleView = (TextView) ButterKnife.findById(this, ViewIds.poi_title);
        subtitleView = (TextView) ButterKnife.findById(this, ViewIds.poi_subtitle);
        useCoverImage = getContext().getResources().getBoolean(BooleanResources.use_cover_image_for_story_module);
        containerView = (RelativeLayout) ButterKnife.findById(this, ViewIds.poi_container);
    }
}
