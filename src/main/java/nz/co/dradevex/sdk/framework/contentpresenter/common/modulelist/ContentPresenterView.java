/*
 * Screen operations the presenter drives through its proxy: starting activities, with options or a
 * request code, installing tabs and header bundles, showing menu items, and handling keyboard,
 * refresh, background image and the floating action.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;

public interface ContentPresenterView {

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void setStyledTitle(CharSequence text);

    void startActivityWithOptions(Intent intent, Bundle bundle);

    /**
     * index is the tab shown first. For some screen types the presenter passes fragments with no
     * names.
     */
    void setTabs(List<String> tabNames, List<BaseContentPresenterFragment> fragments, int index);

    void setNavIcons(int primary, int primary1);

    void setImageTransitionName(String transitionName);

    void applyHeader(Bundle style);

    void showSettingsMenuItem();

    void finish();

    void showHomeMenuItem();

    void showShareMenuItem();

    void hideFloatingAction();

    void hideKeyboard();

    void setRefreshEnabled(boolean show);

    void showBackgroundImage(String imageUrl);

    void stopRefreshing();

    void setHeaderStyle(Bundle style);

    void showMapMenuItem();
}
