/*
 * Receives the HTTP outcome of a loadModules request and turns it into one call on the caller's
 * ModuleListCallback, always posted through the loader's mainThread executor. On success it parses
 * the modules with the request's entity as their parent. Each kind of failure gets its own
 * notifier, but all of them end in onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

import java.util.List;

import nz.co.dradevex.sdk.framework.entity.callback.ModuleListCallback;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.models.module.Module;

class CustomTypeCallback implements ApiCallback {

    final EntityLoader loader;
    final Entity entity;
    final ModuleListCallback callback;

    CustomTypeCallback(EntityLoader loader, Entity entity, ModuleListCallback callback) {
        this.loader = loader;
        this.entity = entity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        List<Module> modules = loader.parseModules(response, entity);
        // parseModules returns null only for an empty body or a parse error. A body without a data
        // array still gives an empty list, which goes to onLoaded rather than counting as a
        // failure.
        if (modules == null) {
            loader.mainThread.execute(new CustomTypeEmptyNotifier(this));
        } else {
            loader.mainThread.execute(new CustomTypeResultNotifier(this, modules));
        }
    }

    @Override
    public void onError(int statusCode, String response) {
        loader.mainThread.execute(new CustomTypeFailureNotifier(this));
    }

    @Override
    public void onNoResponse() {
        loader.mainThread.execute(new CustomTypeConnectionNotifier(this));
    }
}
