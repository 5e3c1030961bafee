package nz.co.dradevex.sdk.ui;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

/**
 * Builds URIs for the app's own resources.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * @return "android.resource://&lt;package&gt;/&lt;id&gt;", which image loaders accept as a URL
     */
    public static String getResourceUri(int resourceId) {
        return "android.resource://" + SdkApplication.getComponent().getContext().getPackageName() + "/" + resourceId;
    }
}
