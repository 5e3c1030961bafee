/*
 * Drives the panorama screen apart from the Android views. It turns gyroscope readings into
 * horizontal scroll offsets, fills the header arguments, and builds intents for sharing, opening
 * the web site and opening content, passing each result to the PanoramaView proxy. attachView must
 * run before any call that reaches proxy. The only changing state is the last sensor timestamp,
 * which measures the time elapsed between readings.
 */
package nz.co.dradevex.sdk.features.panorama.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.contentpresenter.common.tablist.TourStopVisibility;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.HeaderArgs;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.ui.ViewUtils;

public class PanoramaPresenter extends ProxyHolder<PanoramaView> {
    private final CustomGroupSource entityProvider;
    private final Context context;
    private final FeatureProvider features;
    private final float sensitivity;
    private final ResourceProvider strings;

    private long lastTimestamp;

    public PanoramaPresenter(Context context, ResourceProvider strings, FeatureProvider features,
                             CustomGroupSource entityProvider) {
        super(PanoramaView.class, strings);
        this.strings = strings;
        this.context = context;
        // One density-independent pixel expressed in pixels, so scroll speed scales with screen
        // density.
        sensitivity = ViewUtils.dpToPixels(this.context, 1);
        this.features = features;
        this.entityProvider = entityProvider;
    }

    public void attachView(PanoramaView view) {
        setProxy(view);
    }

    /**
     * The first reading only records its timestamp, because there is no earlier one to measure
     * against. A timestamp of 0 counts as "no reading yet" in the same way.
     */
    public void updateRotation(float rotation, long timestamp) {
        if (lastTimestamp == 0) {
            lastTimestamp = timestamp;
        } else {
            // Angular speed times elapsed nanoseconds gives the horizontal scroll offset
            int scroll = (int) (-0.000001 * sensitivity * rotation * (timestamp - lastTimestamp));
            proxy.scrollToPosition(scroll);
            lastTimestamp = timestamp;
        }
    }

    public void bindHeader() {
        Bundle args = new Bundle();
        HeaderArgs.setTabBarDisplayType(args, TourStopVisibility.Hidden);
        HeaderArgs.setTitle(args, strings.getString(StringIds.panorama_title));
        proxy.updateHeader(args);
    }

    public void sharePanorama() {
        Intent in = new Intent().setAction(Intent.ACTION_SEND).setType("text/plain");
        in.putExtra(Intent.EXTRA_TEXT, strings.getString(StringIds.panorama_web_site));
        proxy.launchIntent(in, false);
    }

    public void openContent() {
        Bundle args = features.getCustomMenu().getHomepageArgs();
        args.putParcelable("custom_group", entityProvider.getCustomGroup());
        args.putParcelable("entity", entityProvider.getEntity());
        // Passing true asks the view to finish the current activity once content starts, unlike
        // share and web site, which pass false.
        proxy.launchIntent(new Intent(context, ContentPresenterActivity.class).putExtras(args), true);
    }

    public void openWebSite() {
        Intent in = new Intent(Intent.ACTION_VIEW);
        in.setData(Uri.parse(strings.getString(StringIds.panorama_web_site)));
        proxy.launchIntent(in, false);
    }
}
