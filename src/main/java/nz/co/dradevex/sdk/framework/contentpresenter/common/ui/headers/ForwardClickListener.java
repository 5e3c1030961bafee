package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.view.View;

import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list.NavigationDirection;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list.NavigationItem;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

/**
 * Asks the app-wide navigation manager to go forward one step; the navigation item carries no
 * target, only the direction.
 */
class ForwardClickListener implements View.OnClickListener {
    final BaseHeaderView owner;

    ForwardClickListener(BaseHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        SdkApplication.getComponent().getEventBus()
                .navigate(new NavigationItem(null, NavigationDirection.ForwardNavigation));
    }
}
