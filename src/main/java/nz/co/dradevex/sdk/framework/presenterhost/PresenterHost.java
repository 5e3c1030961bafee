package nz.co.dradevex.sdk.framework.presenterhost;

import android.os.Bundle;

import nz.co.dradevex.sdk.framework.lifecycle2.Refreshable;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

/**
 * Refreshable host that loads content by bundle, URL or section; each load reports back through
 * the given ApiCallback.
 */
public interface PresenterHost extends Refreshable {

    void loadFromBundle(Bundle args, ApiCallback listener);

    void loadUrlWithTitle(String url, String title, ApiCallback apiCallback);

    void loadUrl(String url, ApiCallback listener);

    void openSection(String sectionName, ApiCallback listener);

    boolean isLoading();

    void showMessage(String string, ApiCallback listener);

    boolean isActive();

    void reload();

    String getTitle();

    String getSubtitle();

    String getUrl();

    String getTabName();
}
