package nz.co.dradevex.sdk.framework.features.model;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;
import nz.co.dradevex.sdk.state.SharedCounter;
import nz.co.dradevex.sdk.ui.ClickThrottle;

/**
 * Holds the data for one map marker and builds its info window. Callers must treat the returned
 * lists as shared, not copies.
 */
public class MapStoryItem {
    private List<List<String>> sectionRows;
    private ArrayList<String> storyNames;
    private ArrayList<String> categories;
    private int index;
    private int storyCount;
    private int moduleCount;
    private int eventCount;
    private int featureCount;
    private int tagCount;
    private float zoom;
    private LatLng position;
    private boolean selected;
    private List<String> exploreMapTypes;
    private List<String> nearbyTypes;
    private int maxDistance;
    private int timeout;

    public List<List<String>> getSectionRows() {
        return sectionRows;
    }

    public float getZoom() {
        return zoom;
    }

    public LatLng getPosition() {
        return this.position;
    }

    public int getStoryCount() {
        return this.storyCount;
    }

    public int getModuleCount() {
        return this.moduleCount;
    }

    public int getFeatureCount() {
        return this.featureCount;
    }

    public int getTagCount() {
        return this.tagCount;
    }

    public int getEventCount() {
        return this.eventCount;
    }

    public int getIndex() {
        return this.index;
    }

    public List<String> getStoryNames() {
        return this.storyNames;
    }

    public List<String> getCategories() {
        return this.categories;
    }

    /**
     * The entity types shown as markers on the explore map.
     */
    public List<String> getExploreMapTypes() {
        return exploreMapTypes;
    }

    /**
     * The entity types listed as nearby.
     */
    public List<String> getNearbyTypes() {
        return nearbyTypes;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public View createInfoWindow(Context context, Marker marker, String tag, String name, String imageUrl, String distance) {
        // Inflated with a null parent, so the view is not attached to any hierarchy, as the marker
        // info window needs.
        View view = LayoutInflater.from(context).inflate(LayoutIds.explore_map_item_window, null);
        // MarkerInfoListener gets this marker so that it can call showInfoWindow again.
        Glide.with(context).load(imageUrl).listener(new MarkerInfoListener(this, marker)).into((ImageView)ButterKnife.findById(view, ViewIds.explore_map_item_background));
        ((TextView)ButterKnife.findById(view, ViewIds.explore_map_story_name)).setText(name);
        ((TextView)ButterKnife.findById(view, ViewIds.explore_map_story_distance)).setText(distance);
        return view;
    }

    public View createClusterView(Context context, Collection<ExploreMapPoi> collection) {
        return null;
    }

    /**
     * Does nothing when ClickThrottle.tryAcquire() returns false. The delay is SharedCounter.count
     * milliseconds.
     */
    public void showAfterDelay(ExploreMapPoi poi) {
        if (ClickThrottle.tryAcquire()) {
            // new Handler() binds to the calling thread's Looper. Calling this from a thread
            // without one throws.
            new Handler().postDelayed(new ShowInfoWindowTask(this, poi), SharedCounter.count);
        }

    }
}
