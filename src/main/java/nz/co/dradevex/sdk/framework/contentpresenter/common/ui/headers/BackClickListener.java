package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.view.View;

import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list.NavigationDirection;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list.NavigationItem;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

/**
 * Asks the app-wide navigation manager to go back one step; the navigation item carries no target,
 * only the direction.
 */
class BackClickListener implements View.OnClickListener {
    final BaseHeaderView owner;

    BackClickListener(BaseHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SdkApplication.getComponent().getEventBus()
                .navigate(new NavigationItem(null, NavigationDirection.BackNavigation));
    }
}
