package nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;

/**
 * View driven by ContentPresenterImpl through its proxy; the presenter builds the tabs and headers
 * it receives.
 */
public interface ContentPresenterView {

    void startActivity6(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void setStyledTitle(CharSequence text);

    void startActivityWithOptions(Intent intent, Bundle bundle);

    /**
     * index picks the tab shown first; the two lists need not be the same length.
     */
    void setTabs(List<String> tabNames, List<BaseContentPresenterFragment> fragments, int index);

    void finishWithResult(int primary, int primary1);

    void setTitle(String transitionName);

    void applyHeader(Bundle style);

    void showSearchMenu();

    void finish3();

    void hideNavigation();

    void showMenu();

    void closeDrawer();

    void reloadContent();

    void setLoading(boolean show);

    void showToast(String message);

    void showLoadingDialog();

    void setHeaderStyle(Bundle style);

    void showEmptyState();
}
