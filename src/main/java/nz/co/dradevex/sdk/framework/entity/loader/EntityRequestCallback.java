/*
 * Turns the response of a single-entity request into one call on the caller's EntityCallback,
 * posted through the loader's mainThread. The call is onLoaded with the parsed Entity, or
 * onFailure for an HTTP error, no response, or an empty or unparseable body.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

import nz.co.dradevex.sdk.framework.entity.callback.EntityCallback;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;
import nz.co.dradevex.sdk.models.entity.Entity;

class EntityRequestCallback implements ApiCallback {

    final EntityLoader loader;
    final EntityCallback callback;

    EntityRequestCallback(EntityLoader loader, EntityCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        Entity entity = loader.parseEntity(response);
        // A null from parseEntity covers both an empty body and any parse exception.
        if (entity == null) {
            loader.mainThread.execute(new EntityEmptyNotifier(this));
        } else {
            loader.mainThread.execute(new EntityResultNotifier(this, entity));
        }
    }

    @Override
    public void onError(int statusCode, String response) {
        loader.mainThread.execute(new EntityFailureNotifier(this));
    }

    @Override
    public void onNoResponse() {
        loader.mainThread.execute(new EntityConnectionNotifier(this));
    }
}
