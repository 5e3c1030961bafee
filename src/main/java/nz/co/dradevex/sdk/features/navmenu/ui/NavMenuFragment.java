/*
 * Drawer menu screen. It builds a ListView with a header, a footer and a NavMenuAdapter, then
 * hands a FragmentPresenterListener to the injected NavMenuPresenter2 so the presenter can push
 * items and banner changes back. onViewCreated sets the order: inject the presenter, bind the
 * views, then attach, because the listener reads adapter and listView. onResume and onPause start
 * and stop the presenter.
 */
package nz.co.dradevex.sdk.features.navmenu.ui;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.navmenu.presentation.NavMenuPresenter2;
import nz.co.dradevex.sdk.features.navmenu.presentation.NavMenuView;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class NavMenuFragment extends Fragment {

    ListView listView;
    View noLocationBanner;

    ViewGroup headerView;

    NavMenuAdapter adapter;

    NavMenuPresenter2 presenter;
    /**
     * Created along with the fragment and reused on every attachView; it reads this fragment's
     * fields directly.
     */
    private NavMenuView presenterListener = new FragmentPresenterListener(this);

    public static NavMenuFragment newInstance() {
        return new NavMenuFragment();
    }

    private void bindViews(View rootView) {
        listView = ButterKnife.findById(rootView, ViewIds.nav_menu_list_view);
        noLocationBanner = ButterKnife.findById(rootView, ViewIds.no_location_warning_banner);

        Location gpsLocation = SdkApplication.getComponent().getLocationResolver().getLastLocation();
        // Read with a false default, so the banner stays hidden when the key has never been
        // stored.
        boolean zeroSdkPermissionsEnabled = SdkApplication.getComponent().getPreferencesStore().getBoolean("All.Zta.Permissions.Enabled", false);

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        headerView = (ViewGroup) inflater.inflate(LayoutIds.nav_menu_list_view_header, listView, false);

        // The footer leaves room for the audio player notification view
        View footerView = inflater.inflate(LayoutIds.nav_menu_list_view_footer, listView, false);
        // Height is the notification view height minus its shadow height; for example, 72px minus
        // 8px gives a 64px footer.
        footerView.getLayoutParams().height = getResources().getDimensionPixelSize(DimensionIds.module_audio_player_notification_view_height) - getResources().getDimensionPixelSize(DimensionIds.module_audio_player_notification_view_shadow_height);

        // The banner is shown only when there is no last location and the preference is true. When
        // a location is known, the header logo also loses its top margin, as
        // FragmentPresenterListener does later.
        if (gpsLocation != null) {
            noLocationBanner.setVisibility(View.GONE);

            final ImageView headerLogo = ButterKnife.findById(headerView, ViewIds.navigation_drawer_header_image);
            ((RelativeLayout.LayoutParams) headerLogo.getLayoutParams()).topMargin = 0;
        } else if (!zeroSdkPermissionsEnabled) {
            noLocationBanner.setVisibility(View.GONE);
        } else {
            noLocationBanner.setVisibility(View.VISIBLE);
        }

        // Header and footer are added before setAdapter and marked not selectable, so taps on them
        // never count as menu items.
        listView.addHeaderView(headerView, null, false);
        listView.addFooterView(footerView, null, false);
        adapter = new NavMenuAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the presenter field; attachView below depends on it.
        SdkApplication.getComponent().injectNavMenu(this);

        bindViews(view);

        presenter.attachView(presenterListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.nav_menu_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only listView is cleared; the other view fields keep their references.
        listView = null;
    }
}
