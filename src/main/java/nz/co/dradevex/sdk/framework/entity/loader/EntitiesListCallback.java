/*
 * Handles the response for loadEntityListCached. It parses the body with the loader's
 * parseEntities and notifies the caller's EntityListCallback through mainThread. HTTP errors, no
 * response, empty bodies and missing lists all end in onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;
import nz.co.dradevex.sdk.models.entity.Entities;

class EntitiesListCallback implements ApiCallback {

    final EntityLoader loader;
    final EntityListCallback callback;

    EntitiesListCallback(EntityLoader loader, EntityListCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        Entities entities = loader.parseEntities(response);
        // Both checks are needed. parseEntities returns null for empty or malformed bodies, while
        // well-formed JSON without the list key parses to Entities whose list Gson leaves null,
        // and that null would otherwise reach onLoaded.
        if (entities == null || entities.getEntitiesList() == null) {
            loader.mainThread.execute(new EntitiesListEmptyNotifier(this));
        } else {
            loader.mainThread.execute(new EntitiesListResultNotifier(this, entities));
        }
    }

    @Override
    public void onError(int statusCode, String response) {
        loader.mainThread.execute(new EntitiesListFailureNotifier(this));
    }

    @Override
    public void onNoResponse() {
        loader.mainThread.execute(new EntitiesListConnectionNotifier(this));
    }
}
