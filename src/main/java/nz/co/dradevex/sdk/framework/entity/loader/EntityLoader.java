/*
 * Builds HTTP requests for single entities, entity lists, tag searches, exhibit lists, modules and
 * explore map points, and hands each one to the AuthSession together with a matching ApiCallback.
 * Those callbacks parse the body, some of them through the package-private parse helpers here, and
 * post a notifier Runnable to mainThread that calls the caller's callback. Every request is built
 * with deliverOnExecutor set to false. loadExploreMapPois takes no caller callback, and its result
 * is written to entityStore instead. The parse helpers return null rather than throwing, and their
 * callers treat null as failure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

import android.net.Uri;
import android.support.v4.util.Pair;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nz.co.dradevex.sdk.framework.cache.db.api.CacheStore;
import nz.co.dradevex.sdk.framework.entity.callback.EntityCallback;
import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.entity.callback.ModuleListCallback;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.network.request.HttpMethod;
import nz.co.dradevex.sdk.framework.network.request.HttpRequest;
import nz.co.dradevex.sdk.framework.threading.api.Executor;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.entity.Entities;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.models.entity.EntityLinks;
import nz.co.dradevex.sdk.models.module.Module;

public class EntityLoader implements EntityRequester {

    /**
     * This field is package-visible so the callbacks can post their notifiers through it. Every
     * callback path uses it except the success path of FeaturedOrganizationCallback.
     */
    final Executor mainThread;
    /**
     * Only FeaturedOrganizationCallback writes here, saving the explore map points.
     */
    final CacheStore entityStore;
    final Logger logger;

    private final AuthSession httpClient;
    private final LocationResolver locationResolver;
    private final FeatureProvider featureProvider;

    public EntityLoader(AuthSession httpClient,
                        Executor mainThread,
                        LocationResolver locationResolver,
                        CacheStore entityStore,
                        FeatureProvider featureProvider,
                        Logger logger) {
        this.httpClient = httpClient;
        this.mainThread = mainThread;
        this.locationResolver = locationResolver;
        this.entityStore = entityStore;
        this.featureProvider = featureProvider;
        this.logger = logger;
    }

    @Override
    public void loadEntityByKey(String type, String id, EntityCallback callback) {
        // The URL is built by plain concatenation of the base URL, type and id with nothing
        // inserted between them, so any separator has to be part of type already.
        loadEntity(httpClient.getBaseUrl() + type + id, callback);
    }

    @Override
    public void loadEntity(String url, EntityCallback callback) {
        // Only the URL and deliverOnExecutor are set. EntityRequestCallback turns the response
        // into a single Entity or an onFailure call.
        HttpRequest request = HttpRequest.builder()
                .setUrl(url)
                .setDeliverOnExecutor(false);

        httpClient.execute(request, new EntityRequestCallback(this, callback));
    }

    @Override
    public void loadStory(String id, EntityCallback callback) {
        loadEntity(httpClient.getBaseUrl() + "entity/story/" + id, callback);
    }

    @Override
    public void loadExhibit(String id, EntityCallback callback) {
        loadEntity(httpClient.getBaseUrl() + "entity/exhibit/" + id, callback);
    }

    @Override
    public void loadEntityListByIds(List<String> ids, EntityListCallback callback) {
        // An empty id list returns without sending a request. callback.onLoaded runs at once on
        // the calling thread with a new empty list, so this answer skips mainThread.
        if (ids.isEmpty()) {
            callback.onLoaded(new ArrayList<Entity>());
            return;
        }

        // Each id becomes its own "id[]" pair, so ids [7, 9] give id[]=7 and id[]=9 as POST
        // params; a duplicate id is sent twice.
        final List<Pair<String, String>> params = new ArrayList<>();
        for (String id : ids) {
            params.add(new Pair<>("id[]", id));
        }

        String url = httpClient.getBaseUrl() + "search/entity?sort=name&type=id";
        HttpRequest request = HttpRequest.builder()
                .setUrl(url)
                .setMethod(HttpMethod.Post)
                .setDeliverOnExecutor(false);

        request.setParams(params).setHeaders(new HashMap<String, String>());

        // EntitiesCallback parses the response with Gson directly rather than through
        // parseEntities.
        httpClient.execute(request, new EntitiesCallback(this, callback));
    }

    @Override
    public void searchByTag(String query, EntityListCallback callback) {
        // The query is URL-encoded before it is appended to the URL.
        String url = httpClient.getBaseUrl() +
                "search/entity?sort=name&type=tag&keywords=" + Uri.encode(query) + "&sort=name";
        // TagSearchCallback handles the result. Uri.encode turns a query such as "red wine" into
        // "red%20wine".
        HttpRequest request = HttpRequest.builder()
                .setUrl(url)
                .setDeliverOnExecutor(false);

        httpClient.execute(request, new TagSearchCallback(this, callback));
    }

    @Override
    public void loadEntityListCached(String url, boolean cacheEnabled, EntityListCallback callback) {
        HttpRequest request = HttpRequest.builder()
                .setUrl(url)
                .setDeliverOnExecutor(false);
        // cacheEnabled only sets a zero timeout; deliverOnExecutor stays false either way. What a zero
        // timeout means is decided by the HTTP client.
        if (cacheEnabled) {
            request.setTimeout(0);
        }
        // EntitiesListCallback reports both a null Entities and a null entity list as onFailure.
        httpClient.execute(request, new EntitiesListCallback(this, callback));
    }

    /**
     * Loads the entities behind the entity's "exhibit" link and keeps only those
     * whose custom type equals the given one (ignoring case).
     * <p/>
     * Fails right away when the entity has no "exhibit" link.
     *
     * @param customType   The custom type the loaded entities are filtered by.
     * @param entity       The entity whose "exhibit" link is loaded.
     * @param cacheEnabled Whether the request is sent with a zero timeout value.
     * @param callback     A callback will return once the request finished.
     */
    @Override
    public void loadEntityListFor(String customType, Entity entity, boolean cacheEnabled, EntityListCallback callback) {
        EntityLinks links = entity.getLinks();
        if (links != null && !DateTimeUtils.isEmpty(links.getExhibit())) {
            // The exhibit link is used as an absolute URL; it is not appended to the base URL.
            HttpRequest request = HttpRequest.builder()
                    .setUrl(links.getExhibit())
                    .setDeliverOnExecutor(false);
            if (cacheEnabled) {
                request.setTimeout(0);
            }
            // The entities are filtered by customType only after the response arrives, in
            // ExhibitsCallback through parseEntitiesByCustomType.
            httpClient.execute(request, new ExhibitsCallback(this, customType, callback));
        } else {
            // onFailure runs directly on the calling thread here, not through mainThread.
            callback.onFailure();
        }
    }

    @Override
    public void loadModules(String url,
                            Entity entity,
                            boolean cacheEnabled,
                            ModuleListCallback callback) {
        HttpRequest request = HttpRequest.builder()
                .setUrl(url)
                .setDeliverOnExecutor(false);
        if (cacheEnabled) {
            request.setTimeout(0);
        }
        // CustomTypeCallback passes entity to parseModules so that modules with a valid type get
        // it as their parent.
        httpClient.execute(request, new CustomTypeCallback(this, entity, callback));
    }

    @Override
    public void loadExploreMapPois() {
        // The geobounds query covers the full latitude range 90 to -90 and the full longitude
        // range -180 to 180.
        String boundsUrl = httpClient.getBaseUrl()
                + "search/entity?type=geobounds&sort=distance&entity_type=organization,exhibit,story&near_latitude=1&near_longitude=1&nw_latitude=90&nw_longitude=-180&se_latitude=-90&se_longitude=180";
        // The position comes from the explore map feature settings; Double.toString writes 12.5 as
        // "12.5".
        String featuredUrl = httpClient.getBaseUrl() +
                "featured_organization?latitude=" + Double.toString(featureProvider.getExploreMap().getPosition().latitude) +
                "&longitude=" + Double.toString(featureProvider.getExploreMap().getPosition().longitude);
        logger.info("start request");

        // Both URLs are sent as one batch; the response holds each result under its URL
        String url = httpClient.appendIds(httpClient.getBaseUrl(), boundsUrl, featuredUrl);
        // The timeout comes from the explore map feature settings instead of a cacheEnabled flag.
        // The result is saved by FeaturedOrganizationCallback and not returned to any caller.
        HttpRequest request = HttpRequest.builder()
                .setUrl(url)
                .setDeliverOnExecutor(false)
                .setTimeout(featureProvider.getExploreMap().getTimeout());
        httpClient.execute(request, new FeaturedOrganizationCallback(this, boundsUrl, featuredUrl));
    }

    /**
     * Returns null when the response is empty or any exception is thrown, for example malformed
     * JSON or a missing entity list. Otherwise it returns a new list, possibly empty, of the
     * entities whose non-empty custom type equals customType ignoring case. For example,
     * customType "Gallery" keeps "gallery" and "GALLERY" and drops entities with no custom type.
     */
    List<Entity> parseEntitiesByCustomType(String jsonResponse, String customType) {
        List<Entity> result = new ArrayList<>();
        try {
            if (DateTimeUtils.isEmpty(jsonResponse)) {
                result = null;
            } else {
                Gson parser = new Gson();
                Entities entities = parser.fromJson(jsonResponse, Entities.class);
                List<Entity> entityList = entities.getEntitiesList();
                for (Entity entity : entityList) {
                    String entityType = entity.getCustomType();
                    if (!DateTimeUtils.isEmpty(entityType) && customType.equalsIgnoreCase(entityType)) {
                        result.add(entity);
                    }
                }
            }
        } catch (Exception ex) {
            result = null;
        }
        return result;
    }

    /**
     * Returns null for an empty response or any parse exception; EntityRequestCallback treats null
     * as failure.
     */
    final Entity parseEntity(String jsonResponse) {
        Entity result = null;
        try {
            if (DateTimeUtils.isEmpty(jsonResponse)) {
                result = null;
            } else {
                Gson parser = new Gson();
                result = parser.fromJson(jsonResponse, Entity.class);
            }
        } catch (Exception ex) {
            result = null;
        }
        return result;
    }

    /**
     * Mutates result in place and flags every highlighted entity. removeAll uses Entity.equals,
     * and each entity is then inserted at index 0, which reverses their order. For example, result
     * [X, A, Y] with highlighted [A, B] becomes [X, Y], then [A, X, Y], then [B, A, X, Y]. A null
     * or empty highlighted list leaves result unchanged.
     */
    void prependHighlighted(List<Entity> result, List<Entity> highlighted) {
        if (highlighted != null && !highlighted.isEmpty()) {
            result.removeAll(highlighted);
            for (Entity entity : highlighted) {
                entity.setHighlighted(true);
                result.add(0, entity);
            }
        }
    }

    /**
     * Has the same null-on-empty-or-error rule as parseEntity, but a parsed Entities can still
     * hold a null list.
     */
    final Entities parseEntities(String jsonResponse) {
        Entities result = null;
        try {
            if (DateTimeUtils.isEmpty(jsonResponse)) {
                result = null;
            } else {
                Gson parser = new Gson();
                result = parser.fromJson(jsonResponse, Entities.class);
            }
        } catch (Exception ex) {
            result = null;
        }
        return result;
    }

    /**
     * Returns null for an empty body or any exception, including a null element in the data array,
     * which fails on getType. Otherwise it returns the list from modulesWithParent, which is empty
     * when data is absent.
     */
    List<Module> parseModules(String jsonResponse, Entity entity) {
        List<Module> result = null;
        try {
            if (DateTimeUtils.isEmpty(jsonResponse)) {
                result = null;
            } else {
                Gson parser = new Gson();
                ModuleList wrap = parser.fromJson(jsonResponse, ModuleList.class);
                result = wrap.modulesWithParent(entity);
            }
        } catch (Exception ex) {
            result = null;
        }
        return result;
    }
}
