/*
 * Orders points for the nearby list: highlighted points come before others, then the nearest to a
 * fixed target comes first.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import com.google.android.gms.maps.model.LatLng;

import java.util.Comparator;

import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;

class PoiDistanceComparator implements Comparator {
    final MapUpdateTask task;
    final LatLng target;

    PoiDistanceComparator(MapUpdateTask task, LatLng target) {
        this.task = task;
        this.target = target;
    }

    @Override
    public int compare(Object left, Object right) {
        // Raw Comparator, so every element being sorted must be an ExploreMapPoi or the cast
        // throws ClassCastException.
        return compareByDistance((ExploreMapPoi) left, (ExploreMapPoi) right);
    }

    public int compareByDistance(ExploreMapPoi left, ExploreMapPoi right) {
        if (left.isHighlighted() != right.isHighlighted()) {
            return left.isHighlighted() ? -1 : 1;
        }
        // signum keeps differences under a metre: 0.4 m would cast to 0, but signum gives 1. For
        // 120 m against 80 m it returns 1, so the 80 m point sorts first.
        return (int) Math.signum(left.distanceTo(target) - right.distanceTo(target));
    }
}
