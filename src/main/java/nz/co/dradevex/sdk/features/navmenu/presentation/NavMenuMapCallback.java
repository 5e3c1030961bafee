/*
 * Answers the building load started by NavMenuPresenter.openCustomGroup, and each method first
 * hides the progress dialog shown there. A selected building is passed to MapActivity as an intent
 * extra, and the reorder-to-front flag brings an existing MapActivity in the task forward instead
 * of creating another. onReady shows the load-maps error toast.
 */
package nz.co.dradevex.sdk.features.navmenu.presentation;

import android.content.Intent;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.features.map.ui.MapActivity;
import nz.co.dradevex.sdk.framework.map.building.BuildingMapListener;
import nz.co.rallavo.maps.building.RallaVoBuilding;

class NavMenuMapCallback implements BuildingMapListener {
    final NavMenuPresenter presenter;

    NavMenuMapCallback(NavMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onBuildingSelected(RallaVoBuilding building) {
        presenter.proxy.hideProgressDialog();
        Intent intent = new Intent(presenter.context, MapActivity.class);
        intent.putExtra("nz.co.rallavo.location.RallaVoMapActivity.Building", building);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        presenter.proxy.startActivity(intent);
    }

    @Override public void onReady() {
        presenter.proxy.hideProgressDialog();
        presenter.proxy.showToast(presenter.resources.getString(StringIds.home_menu_load_maps_error));
    }
}
