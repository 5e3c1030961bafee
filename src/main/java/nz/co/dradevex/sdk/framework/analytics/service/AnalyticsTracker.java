/*
 * Reports user activity to Google Analytics through two trackers, one for each tracking ID read
 * from string resources, and sends every hit to both. Each public track method logs its arguments
 * through the logger, then either records a screen view or passes a category, action and label to
 * sendEvent, which builds one event hit with an optional numeric value. Logging always happens,
 * but nothing reaches either tracker unless settings.isCacheEnabled() returns true at the time of
 * the call. Labels follow the pattern "name (guid)", so name "Intro" with guid "42" becomes "Intro
 * (42)".
 */
package nz.co.dradevex.sdk.framework.analytics.service;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.api.config.ApiConfig;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public class AnalyticsTracker implements Analytics {
    private final Logger logger;
    private final ApiConfig settings;

    /**
     * Both trackers are created once in the constructor and receive identical hits; they differ
     * only in the resource key that supplies their tracking ID.
     */
    private Tracker appTracker;
    private Tracker allTracker;

    public AnalyticsTracker(Context context,
            ResourceProvider resources,
            Logger logger,
            ApiConfig settings) {
        this.logger = logger;
        this.settings = settings;
        this.appTracker = GoogleAnalytics.getInstance(context)
                .newTracker(resources.getString(StringIds.google_analytics_key_for_app));
        this.allTracker = GoogleAnalytics.getInstance(context)
                .newTracker(resources.getString(StringIds.google_analytics_key_for_all));
    }

    @Override public void trackScreen(String screenName) {
        if (settings.isCacheEnabled()) {
            // The screen name is set on each tracker before the hit is built, so the empty
            // ScreenViewBuilder map is sent under that name, and the name stays set on the
            // trackers for later hits.
            appTracker.setScreenName(screenName);
            allTracker.setScreenName(screenName);
            Map<String, String> screen = new HitBuilders.ScreenViewBuilder().build();
            appTracker.send(screen);
            allTracker.send(screen);
        }
    }

    @Override public void trackAudioListen(String name, String guid, int percent) {
        logger.info("name=" + name + ", id=" + guid + ", percent=" + percent);
        sendEvent("Audio", "Listen", name + " (" + guid + ")", percent);
    }

    @Override public void trackImageOpen(String name, String guid, int pos) {
        logger.info("name=" + name + ", id=" + guid + ", position=" + pos);
        sendEvent("Image", "Open", name + " (" + guid + ")", pos);
    }

    @Override public void trackCoverOpen(String name, String guid) {
        logger.info("name=" + name + ", id=" + guid);
        sendEventWithoutValue("Image", "OpenCover", name + " (" + guid + ")");
    }

    @Override public void trackImageView(String name, String guid, int percentage) {
        logger.info("name=" + name + ", id=" + guid + ", percentage=" + percentage);
        sendEvent("Image", "View", name + " (" + guid + ")", percentage);

    }

    @Override public void trackVideoWatched(String name, String guid, int percent) {
        logger.info("name=" + name + ", entityId=" + guid + ", percent=" + percent);
        sendEvent("Video", "Watched", name + " (" + guid + ")", percent);
    }

    @Override public void trackEntityScreen(String category, String action, String context) {
        logger.info("name=" + category + ", entityId=" + action + ", url=" + context);
        if (settings.isCacheEnabled()) {
            // The screen name combines all three arguments, for example category "Events", action
            // "42" and context "list" give "Events (42, list)"; unlike trackScreen, this sets and
            // sends on allTracker first.
            String screenName = category + " (" + action + ", " + context + ")";
            allTracker.setScreenName(screenName);
            appTracker.setScreenName(screenName);
            Map<String, String> screen = new HitBuilders.ScreenViewBuilder().build();
            allTracker.send(screen);
            appTracker.send(screen);
        }
    }

    @Override
    public void trackInternalLink(String from, String name, String guid, String channelAlias) {
        logger.info("name=" + from + ", sourceEntityName=" + name
                + ", entityName=" + guid + ", entityId=" + channelAlias);
        // Here from and name form the event action and guid and channelAlias form the label: from
        // "Home", name "Menu", guid "Map" and channelAlias "7" yield action "Home From (Menu)" and
        // label "Map (7)".
        sendEventWithoutValue("Internal Link", from + " From (" + name + ")", guid + " (" + channelAlias + ")");
    }

    @Override public void trackLinkOpened(String name, String guid, String url) {
        logger.info("name=" + name + ", entityId=" + guid + ", url=" + url);
        sendEventWithoutValue("External Link", "Open", name + " (" + guid + ", " + url + ")");
    }

    @Override public void trackFavourite(String name, String guid) {
        logger.info("name=" + name + ", entityId=" + guid);
        sendEventWithoutValue("Entity", "Favourite", name + " (" + guid + ")");
    }

    /** {@inheritDoc} */
    @Override public void trackNotification(String category, String action, boolean clicked) {
        logger.info("name=" + category + ", entityId=" + action + ", clicked=" + clicked);
        // The boolean becomes the event value: 1 when clicked and 0 when only displayed.
        sendEvent("Notification", "Display", category + " (" + action + ")", (clicked) ? 1 : 0);
    }

    /** {@inheritDoc} */
    @Override public void trackMapPinClick(String name, String guid, boolean hasDetails) {
        logger.info("name=" + name + ", entityId=" + guid + ", openEntity=" + hasDetails);
        sendEvent("Explore Map", "Click Pin", name + " (" + guid + ")", (hasDetails) ? 1 : 0);
    }

    @Override
    public void trackMapNearbyClick(String entityName, String channelAlias, int position) {
        logger.info("name=" + entityName + ", entityId=" + channelAlias + ", position=" + position);
        sendEvent(
                "Explore Map",
                "Click Nearby List",
                entityName + " (" + channelAlias + ")",
                position
        );
    }

    /**
     * Every event method ends here. The value is boxed so that null can mean no value, in which
     * case setValue is skipped and the hit carries only category, action and label. The same built
     * map is sent to allTracker and then to appTracker.
     */
    private void sendEvent(String category, String action, String label, Integer value) {
        if (settings.isCacheEnabled()) {
            HitBuilders.EventBuilder eb = new HitBuilders.EventBuilder(category, action)
                    .setLabel(label);
            if (value != null) {
                eb.setValue(value);
            }
            Map<String, String> event = eb.build();
            allTracker.send(event);
            appTracker.send(event);
        }
    }

    private void sendEventWithoutValue(String category, String action, String label) {
        sendEvent(category, action, label, null);
    }

}
