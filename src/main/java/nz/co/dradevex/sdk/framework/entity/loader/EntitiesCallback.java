/*
 * Handles the response to the POST id search from loadEntityListByIds. It parses the body with
 * Gson into Entities and posts one notifier per outcome through the loader's mainThread executor.
 * The caller's EntityListCallback gets either onLoaded with the entity list or onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;
import nz.co.dradevex.sdk.models.entity.Entities;

class EntitiesCallback implements ApiCallback {

    final EntityLoader loader;
    final EntityListCallback callback;

    EntitiesCallback(EntityLoader loader, EntityListCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            // Gson reports malformed JSON as JsonSyntaxException, which is sent to the empty
            // notifier and so reaches the caller as onFailure.
            Entities entities = new Gson().fromJson(response, Entities.class);
            loader.mainThread.execute(new EntitiesResultNotifier(this, entities));
        } catch (JsonSyntaxException e) {
            loader.mainThread.execute(new EntitiesEmptyNotifier(this));
        }
    }

    @Override
    public void onError(int statusCode, String response) {
        loader.mainThread.execute(new EntitiesFailureNotifier(this));
    }

    @Override
    public void onNoResponse() {
        loader.mainThread.execute(new EntitiesConnectionNotifier(this));
    }
}
