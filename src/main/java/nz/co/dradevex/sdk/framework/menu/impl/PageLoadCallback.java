/*
 * Turns the custom menu response into the ordered destination list of a PageHistory and reports
 * the outcome to a CustomGroupListener. onSuccess reads the story, organization and building
 * sections under keys taken from CustomMenuFeature and hands the buildings to the building
 * controller. It then builds one Destination for each configured menu uid that appears among the
 * stories and picks the current entity before calling listener.onSuccess. A JSONException, such as
 * one from a missing section key, is logged and ends in onCancel. An HTTP error ends in onFailure,
 * and no response ends in onCancel.
 */
package nz.co.dradevex.sdk.framework.menu.impl;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import nz.co.dradevex.sdk.framework.customgroup.CustomGroup;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.providers.CustomMenuFeature;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupListener;
import nz.co.dradevex.sdk.framework.menu.model.Destination;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;
import nz.co.dradevex.sdk.models.building.Buildings;
import nz.co.dradevex.sdk.models.entity.Entities;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.models.entity.EntityEmbed;

import org.json.JSONException;
import org.json.JSONObject;

class PageLoadCallback implements ApiCallback {

    final PageHistory pageHistory;
    final CustomMenuFeature urlConfig;
    final CustomGroupListener listener;

    PageLoadCallback(PageHistory pageHistory, CustomMenuFeature urlConfig, CustomGroupListener listener) {
        this.pageHistory = pageHistory;
        this.urlConfig = urlConfig;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            Gson gson = new Gson();
            // org.json locates each section and Gson maps that section's text to the model class.
            // A missing key makes json.get throw JSONException.
            JSONObject json = new JSONObject(response);

            Entities entities = gson.fromJson(json.get(urlConfig.getStoryUrl()).toString(), Entities.class);
            // This is assigned to pageHistory before the rest is parsed, so a later JSONException
            // leaves this parent entity, and the buildings once they are set, in place.
            pageHistory.parentEntity = gson.fromJson(json.get(urlConfig.getOrganizationUrl()).toString(), Entity.class);
            Buildings buildings = gson.fromJson(json.get(urlConfig.getBuildingUrl()).toString(), Buildings.class);

            pageHistory.buildingController.setBuildings(buildings);

            String currentEntityUid = urlConfig.getSeeAllUid();
            String buildingUid = urlConfig.getMapsUid();
            String myAccountUid = urlConfig.getMyAccountUid();
            String exploreMapUid = urlConfig.getExploreMapUid();
            String tileHomepageUid = urlConfig.getAllItemsUid();
            String panoramaUid = urlConfig.getPanoramaUid();
            Map<String, CustomGroup> customGroups = urlConfig.getCustomGroups();
            Map<String, String> urls = urlConfig.getExternalUrls();

            Map<String, Destination> destinationMap = new LinkedHashMap<>();

            // Reserve a slot per menu uid so the configured order is kept; unfilled slots are dropped later.
            for (String uid: urlConfig.getMenuItemUids()) {
                destinationMap.put(uid, null);
            }

            // The order of stories in the response does not matter, because each position comes
            // from the slots reserved above. Stories whose uid is not a menu uid are skipped. A
            // uid repeated among the stories keeps the destination built from its last occurrence.
            for (Entity entity : entities.getEntitiesList()) {

                // Entities without an embed get an empty EntityEmbed, and then the organization
                // entity is set as each entity's embedded parent.
                if (entity.getEmbed() == null) {
                    entity.setEmbeded(new EntityEmbed());
                }
                entity.setEmbededParent(pageHistory.parentEntity);

                String uid = entity.getUid();

                if (destinationMap.containsKey(uid)) {
                    // Branches are tested in this order and the first match wins. A uid equal to
                    // myAccountUid or exploreMapUid whose feature flag is off falls through to the
                    // later checks, and if it matches none of them it becomes a plain entity
                    // destination.
                    if (uid.equals(buildingUid)) {
                        destinationMap.put(uid, Destination.buildingDestination(entity.getName()));
                    } else if (uid.equals(myAccountUid) && pageHistory.features.isFeatureEnabled(FeatureFlag.UserAccount)) {
                        destinationMap.put(uid, Destination.myAccountDestination(entity.getName()));
                    } else if (uid.equals(exploreMapUid) && pageHistory.features.isFeatureEnabled(FeatureFlag.ExploreMap)) {
                        destinationMap.put(uid, Destination.exploreMapDestination(entity.getName(), entity));
                        // Only runs when an explore map entry is added, so the POIs are not loaded
                        // otherwise.
                        pageHistory.entityRequester.loadExploreMapPois();
                    } else if (uid.equals(tileHomepageUid)) {
                        destinationMap.put(uid, Destination.tileHomepageDestination(entity.getName(), entity));
                    } else if (uid.equals(panoramaUid)) {
                        destinationMap.put(uid, Destination.panoramaDestination(entity.getName(), entity));
                    } else if (customGroups.containsKey(uid)) {
                        // The custom group and external url maps are checked only after the fixed
                        // uids. A uid listed there that also equals, say, panoramaUid therefore
                        // becomes a panorama destination.
                        destinationMap.put(uid, Destination.customGroupDestination(entity.getName(), entity, customGroups.get(uid)));
                    } else if (urls.containsKey(uid)) {
                        destinationMap.put(uid, Destination.urlDestination(entity.getName(), urls.get(uid)));
                    } else {
                        destinationMap.put(uid, Destination.entityDestination(entity.getName(), entity));
                    }
                }
            }

            // Slots for menu uids that no story matched are still null at this point and are
            // removed here.
            pageHistory.removeNullEntries(destinationMap);

            // Appends to the list of whichever PageState is current at this moment, which loadMenu
            // created empty, so the result follows the configured order. For example, menu uids
            // [a, b, c] with stories only for c and a yield [a, c].
            pageHistory.pageState.pages.addAll(destinationMap.values());

            // Picks the first destination whose entity uid equals the see-all uid. Building, my
            // account and url destinations carry no entity and are skipped. currentGroup changes
            // only for custom group destinations, the only ones that have a group. If nothing
            // matches, both fields keep their earlier values.
            for (Destination destination : pageHistory.pageState.pages) {
                if (destination.getEntity() != null) {
                    if (destination.getEntity().getUid().equals(currentEntityUid)) {
                        pageHistory.currentEntity = destination.getEntity();
                        if (destination.getGroup() != null) {
                            pageHistory.currentGroup = destination.getGroup();
                        }
                        break;
                    }
                }
            }

            listener.onSuccess();

        } catch (JSONException e) {
            // Only JSONException is handled here, and the listener gets onCancel for it, not
            // onFailure.
            pageHistory.logger.error(e);
            listener.onCancel();
        }
    }

    @Override
    public void onError(int statusCode, String error) {
        // Every HTTP error maps to onFailure, and neither the status code nor the error text is
        // passed on.
        listener.onFailure();
    }

    @Override
    public void onNoResponse() {
        // A missing response is reported the same way as an unreadable one, through onCancel.
        listener.onCancel();
    }
}
