/*
 * Static setter and getter pairs that keep fragment arguments under fixed bundle keys, so the code
 * writing a value and the code reading it share one key string per value. Nothing is validated:
 * each getter simply returns what the bundle holds for its key.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist;

import android.os.Bundle;

import nz.co.dradevex.sdk.models.entity.Entity;

/**
 * Reads and writes fragment arguments in a bundle.
 */
public class FragmentArgs {

    public static void setTabIndex(Bundle bundle, int currentTab) {
        bundle.putInt("TabIndex", currentTab);
    }

    public static int getTabIndex(Bundle bundle) {
        // Returns 0 when no index was stored.
        return bundle.getInt("TabIndex");
    }

    public static void setEntity(Bundle bundle, Entity entity) {
        bundle.putParcelable("Entity", entity);
    }

    public static Entity getEntity(Bundle bundle) {
        // Returns null when no entity is stored under this key.
        return bundle.getParcelable("Entity");
    }

    public static void setTabUrl(Bundle bundle, String url) {
        bundle.putString("TabUrl", url);
    }

    public static String getTabUrl(Bundle bundle) {
        return bundle.getString("TabUrl");
    }

    public static void setCustomFilter(Bundle bundle, String filter) {
        bundle.putString("CustomFilter", filter);
    }

    public static String getCustomFilter(Bundle bundle) {
        return bundle.getString("CustomFilter");
    }

    public static void setFragmentType(Bundle bundle, FragmentType type) {
        bundle.putSerializable("FragmentType", type);
    }

    public static FragmentType getFragmentType(Bundle bundle) {
        // Returns null when the key is missing; buildHeaderAndTabs throws in that case.
        return (FragmentType)bundle.getSerializable("FragmentType");
    }

    public static void setToursList(Bundle bundle, boolean tours) {
        bundle.putBoolean("IsToursList", tours);
    }

    public static boolean isToursList(Bundle bundle) {
        // Returns false when the flag was never set.
        return bundle.getBoolean("IsToursList");
    }
}
