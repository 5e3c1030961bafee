/*
 * Packs and unpacks the extras passed to and returned from WayfindingSelectionActivity: the
 * destination point, the candidate list and the selected origin. The keys are private, so writers
 * and readers must both go through these methods.
 */
package nz.co.rallavo.maps.internal.map.wayfinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import nz.co.rallavo.maps.building.RallaVoPointOfInterest;

public class WayfindingIntents {
    private static final String destinationPoiKey = "destination_poi";
    private static final String searchItemsKey = "search_items";
    private static final String selectedOriginKey = "selected_origin";
    public static final int REQUEST_CODE = 666;

    public static Intent createIntent(Context context, RallaVoPointOfInterest poi, List<RallaVoPointOfInterest> searchItems) {
        Intent intent = new Intent(context, WayfindingSelectionActivity.class);
        intent.putExtra(destinationPoiKey, poi);
        // The list is copied into a new ArrayList, so items added to or removed from the caller's
        // list later do not reach the intent.
        intent.putExtra(searchItemsKey, new ArrayList<>(searchItems));
        return intent;
    }

    public static RallaVoPointOfInterest getDestination(Bundle bundle) {
        // Returns null when the key is absent.
        return bundle.getParcelable(destinationPoiKey);
    }

    public static List<RallaVoPointOfInterest> getSearchItems(Bundle bundle) {
        return bundle.getParcelableArrayList(searchItemsKey);
    }

    public static void putSelectedOrigin(Intent intent, RallaVoPointOfInterest selectedOrigin) {
        intent.putExtra(selectedOriginKey, selectedOrigin);
    }

    public static RallaVoPointOfInterest getSelectedOrigin(Bundle bundle) {
        return bundle.getParcelable(selectedOriginKey);
    }
}
