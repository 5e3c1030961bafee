package nz.co.dradevex.sdk.features.navmenu.presentation;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * What NavMenuPresenter asks of the navigation host activity (implemented by
 * ui.NavMenuHostController; an interface because ProxyHolder wraps it in a
 * java.lang.reflect.Proxy).
 */
public interface HostCallbacks {

    void lockDrawer();

    void closeDrawer();

    void openDrawer();

    void finishHost();

    void showMenuIcon();

    void showBackIcon();

    void showFragment(Fragment fragment, boolean animate, boolean addToBackStack);

    void startActivity(Intent intent);

    void showProgressDialog();

    void hideProgressDialog();

    void showToast(String message);

    void navigateBack();

    Activity getActivity();
}
