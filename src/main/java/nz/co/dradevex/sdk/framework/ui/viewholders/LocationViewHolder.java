/*
 * Shows a location module card: title and description, address and distance text, and a static map
 * image that Glide loads from the module's coordinates. bind stores the module and wires three
 * click targets. The map image opens a map app at once, the address area opens it after a delay,
 * and the distance area starts directions after a delay. Both map paths end in openMapApp, which
 * fires a geo: intent and only logs when no app takes it.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.glide.RoundedTransformation;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.ui.ViewUtils;

public class LocationViewHolder extends ModuleViewHolder {

    /**
     * Taken from the SDK component once for each holder.
     */
    private final Logger logger = SdkApplication.getComponent().getLogger();

    private final ImageView mapImage;
    private final RelativeLayout mapImageContainer;

    private final TextView addressText;
    private final View addressContainer;
    private final TextView distanceText;
    private final View distanceContainer;

    /**
     * Read by a delayed task when the tap happens, so it keeps the module tapped.
     */
    Module module;

    public static int getLayoutRes() {
        return LayoutIds.module_location_material;
    }

    public LocationViewHolder(View itemView) {
        super(itemView);
        mapImage = (ImageView) ButterKnife.findById(itemView, ViewIds.module_location_map_image);
        mapImageContainer = (RelativeLayout) ButterKnife.findById(itemView, ViewIds.module_location_map_image_container);
        addressText = (TextView) ButterKnife.findById(itemView, ViewIds.module_location_address_text);
        addressContainer = ButterKnife.findById(itemView, ViewIds.module_location_address_container);
        distanceText = (TextView) ButterKnife.findById(itemView, ViewIds.module_location_distance_text);
        distanceContainer = ButterKnife.findById(itemView, ViewIds.module_location_distance_container);
    }

    @Override
    public void bind(BaseModuleListItem listItem, int position) {
        // The cast is unchecked, so the adapter must hand this holder only Module items. The
        // stored field is what the listeners and delayed tasks read later.
        module = (Module) listItem;
        setDescription(module.getDescription());

        // The title is shown unless the module asks to hide it. Both branches act, so a later bind
        // replaces the title state left by an earlier one.
        if (module.shouldHideModuleTitle() == false) {
            setTitle(module.getTitle());
        } else {
            hideTitle();
        }

        addressText.setText(module.getDisplayAddress());
        distanceText.setText(module.getDistanceText());

        // A radius of zero or less means the image gets neither the crop nor the rounding.
        int cornerRadius = ViewUtils.getDimensionPixelSize(itemView.getContext(), DimensionIds.module_location_rounded_corner_radius);
        // The map center and the red marker both use the module's coordinates. Zoom and size are
        // fixed in the query, so the fetched image has the same shape whatever the view's size.
        String imageUrl = "http://maps.google.com/maps/api/staticmap?center=" + module.getLatitude() + "," + module.getLongitude() + "&zoom=17&size=800x200&markers=color:red%7C" + module.getLatitude() + "," + module.getLongitude();

        // With a positive radius, the image is center-cropped first and then rounded, so the
        // corners fall on the cropped bounds. Otherwise the builder loads into mapImage
        // untransformed.
        DrawableRequestBuilder b = Glide.with(itemView.getContext())
                .load(imageUrl);

        (cornerRadius > 0 ? b.transform(new BitmapTransformation[] {
                new CenterCrop(itemView.getContext()),
                new RoundedTransformation(itemView.getContext(), cornerRadius),
        }) : b).into(mapImage);

        // New listeners are created on each bind. Each holds the holder, not the module, and reads
        // or snapshots holder.module only when tapped.
        mapImageContainer.setOnClickListener(new MapImageClickListener(this));

        addressContainer.setOnClickListener(new DelayedMapClickListener(this));
        // Unlike the map image, these two targets wait SharedCounter.count milliseconds before
        // acting.
        distanceContainer.setOnClickListener(new DelayedDirectionsClickListener(this));
    }

    /**
     * The text in parentheses after q= labels the pin with the parent's name. If nothing handles
     * geo: URIs, the tap is only logged.
     */
    final void openMapApp(Module module) {
        // For a parent named "Town Hall" the URI reads geo:<lat>,<lng>?q=<lat>,<lng>
        // (Town%20Hall). The module's parent must not be null here.
        String url = "geo:" + module.getLatitude() + "," + module.getLongitude() + "?q=" + module.getLatitude() +
                "," + module.getLongitude() + " (" + Uri.encode(module.getParent().getName()) + ")";
        logger.debug(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Catching ActivityNotFoundException stops a device without a geo: handler from crashing
        // on the tap. Other exceptions still propagate.
        try {
            itemView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logger.debug("No app handles map link: " + url);
        }
    }

}
