/*
 * Handles the exhibit-link response for loadEntityListFor. The body is parsed and filtered to
 * entities of the stored customType. The caller's EntityListCallback then gets onLoaded with that
 * list or onFailure, always through the loader's mainThread executor.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

import java.util.List;

import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;
import nz.co.dradevex.sdk.models.entity.Entity;

class ExhibitsCallback implements ApiCallback {

    final EntityLoader loader;
    final String customType;
    final EntityListCallback callback;

    ExhibitsCallback(EntityLoader loader, String customType, EntityListCallback callback) {
        this.loader = loader;
        this.customType = customType;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        List<Entity> entities = loader.parseEntitiesByCustomType(response, customType);
        // A response that parses but has no matching entities gives an empty list and still goes
        // to onLoaded. Only null, from an empty body or any exception, counts as failure.
        if (entities == null) {
            loader.mainThread.execute(new ExhibitsEmptyNotifier(this));
        } else {
            loader.mainThread.execute(new ExhibitsResultNotifier(this, entities));
        }
    }

    @Override
    public void onError(int statusCode, String response) {
        loader.mainThread.execute(new ExhibitsFailureNotifier(this));
    }

    @Override
    public void onNoResponse() {
        loader.mainThread.execute(new ExhibitsConnectionNotifier(this));
    }
}
