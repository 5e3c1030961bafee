/*
 * Operations the presenter calls on its view: bindHeader and showLoading during load, showTiles
 * once both requests succeed, and hideLoading after either request ends.
 */
package nz.co.dradevex.sdk.features.tilehomepage.presenter;

import android.os.Bundle;

import java.util.List;

import nz.co.dradevex.sdk.models.entity.Entity;

public interface TileHomepageView {

    void showLoading();

    void bindHeader(Bundle args);

    void showTiles(Entity parent, List<Entity> entities, int size);

    void hideLoading();

}
