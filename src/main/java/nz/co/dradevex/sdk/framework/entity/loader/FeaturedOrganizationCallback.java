/*
 * Processes the batched explore map response. It takes the geobounds result and the
 * featured-organization result out of one JSON object keyed by their request URLs, marks the
 * featured entities as highlighted and moves them to the front. It then wraps each entity as an
 * ExploreMapPoi and saves them all to the loader's entityStore. No caller callback exists: the
 * success work runs on whichever thread calls onSuccess, while an HTTP error or no response only
 * logs a warning through mainThread.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;
import nz.co.dradevex.sdk.models.entity.Entities;
import nz.co.dradevex.sdk.models.entity.Entity;

import org.json.JSONException;
import org.json.JSONObject;

class FeaturedOrganizationCallback implements ApiCallback {

    final EntityLoader loader;
    /**
     * These URLs must match the ones given to appendIds, because they are the keys looked up in
     * the batch response.
     */
    final String boundsUrl;
    final String featuredUrl;

    FeaturedOrganizationCallback(EntityLoader loader, String boundsUrl, String featuredUrl) {
        this.loader = loader;
        this.boundsUrl = boundsUrl;
        this.featuredUrl = featuredUrl;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            loader.logger.info("got response");
            JSONObject batchResponse = new JSONObject(response);
            // A missing key makes get throw JSONException, which the catch below logs, so nothing
            // is saved.
            JSONObject boundsResponse = (JSONObject) batchResponse.get(boundsUrl);
            JSONObject featuredResponse = (JSONObject) batchResponse.get(featuredUrl);

            Entities entities =
                    new Gson().fromJson(boundsResponse.toString(), Entities.class);
            List<Entity> erl = entities.getEntitiesList();

            Entities featuredEntities =
                    new Gson().fromJson(featuredResponse.toString(), Entities.class);
            // erl is changed in place: featured entries are removed where they appear and re-added
            // at the front, so an equal entity present in both results is saved once.
            loader.prependHighlighted(erl, featuredEntities.getEntitiesList());

            List<ExploreMapPoi> pois = new ArrayList<>();
            for (Entity entity : erl) {
                pois.add(new ExploreMapPoi(entity));
            }

            loader.logger.info("start save, count=" + erl.size());
            loader.entityStore.saveAll(pois);
            loader.logger.info("save finished");
        } catch (JsonSyntaxException | JSONException e) {
            loader.logger.error(e);
        }

    }

    @Override
    public void onError(int statusCode, String response) {
        loader.mainThread.execute(new FeaturedOrganizationFailureNotifier(this));
    }

    @Override
    public void onNoResponse() {
        loader.mainThread.execute(new FeaturedOrganizationConnectionNotifier(this));
    }
}
