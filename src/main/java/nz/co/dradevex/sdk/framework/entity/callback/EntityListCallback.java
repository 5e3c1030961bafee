/*
 * Receives a loaded entity list via onLoaded, or a detail-free onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.callback;

import java.util.List;

import nz.co.dradevex.sdk.models.entity.Entity;

public interface EntityListCallback {

    void onFailure();
    void onLoaded(List<Entity> list);

}
