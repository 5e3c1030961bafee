/*
 * Handles the result of a story load started by MapPresenter.openStory, reading the presenter's
 * package-visible proxy, context and strings fields instead of keeping its own copies.
 */
package nz.co.dradevex.sdk.features.map.screen;

import android.content.Intent;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.entity.callback.EntityCallback;
import nz.co.dradevex.sdk.models.entity.Entity;

/**
 * Callback for loadStory (the story of a map point of interest); both outcomes hide the progress first.
 */
class MapEntitySelectionListener implements EntityCallback {
  final MapPresenter presenter;

  MapEntitySelectionListener(MapPresenter mapPresenter) {
    this.presenter = mapPresenter;
  }

  @Override
  public void onLoaded(Entity entity) {
    this.presenter.proxy.hideProgress();

    // On success the loaded entity and FragmentType.Entity go into the extras "entity" and
    // "fragment_type", so ContentPresenterActivity opens on that entity; the view starts the
    // activity, not this class.
    Intent intent = new Intent(this.presenter.context, ContentPresenterActivity.class);
    intent.putExtra("entity", entity);
    intent.putExtra("fragment_type", FragmentType.Entity);
    this.presenter.proxy.startActivity(intent);
  }

  @Override
  public void onFailure() {
    this.presenter.proxy.hideProgress();
    this.presenter.proxy.showError(this.presenter.strings.getString(StringIds.network_failure_message));
  }
}
