/*
 * Receives one loaded entity via onLoaded, or a detail-free onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.callback;

import nz.co.dradevex.sdk.models.entity.Entity;

public interface EntityCallback {

    void onFailure();

    void onLoaded(Entity entity);

}
