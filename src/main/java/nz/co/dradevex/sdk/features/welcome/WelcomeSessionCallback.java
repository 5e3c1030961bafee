/*
 * Handles the result of the entity load that WelcomePresenter.openEntity starts. On success it
 * sets the content visible and launches ContentPresenterActivity, passing the entity, the entity
 * fragment type and the header reveal flag. On failure it sets the content visible and shows the
 * network error message. It reaches the presenter's proxy, context and strings directly.
 */
package nz.co.dradevex.sdk.features.welcome;

import android.content.Intent;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.entity.callback.EntityCallback;
import nz.co.dradevex.sdk.models.entity.Entity;

class WelcomeSessionCallback
        implements EntityCallback
{
    final WelcomePresenter presenter;

    WelcomeSessionCallback(WelcomePresenter paramWelcomePresenter)
    {
        this.presenter = paramWelcomePresenter;
    }

    @Override
    public void onLoaded(Entity paramEntity)
    {
        this.presenter.proxy.setContentVisible(true);
        Intent localIntent = new Intent(this.presenter.context, ContentPresenterActivity.class);
        // These three extra keys carry the fragment type, the header reveal flag and the loaded
        // entity to ContentPresenterActivity.
        localIntent.putExtra("fragment_type", FragmentType.Entity);
        localIntent.putExtra("header_reveal_effect", true);
        localIntent.putExtra("entity", paramEntity);
        this.presenter.proxy.launchIntent(localIntent);
    }

    @Override
    public void onFailure()
    {
        // Both paths set the content visible, undoing the hidden state that start applied before
        // the load.
        this.presenter.proxy.setContentVisible(true);
        this.presenter.proxy.showError(this.presenter.strings.getString(StringIds.welcome_popup_network_error));
    }
}
