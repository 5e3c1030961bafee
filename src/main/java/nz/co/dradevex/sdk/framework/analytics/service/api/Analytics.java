package nz.co.dradevex.sdk.framework.analytics.service.api;

/**
 * Each method records one user action. AnalyticsTracker joins the strings into the label and turns
 * the int or boolean argument into the numeric event value.
 */
public interface Analytics {

    void trackScreen(String screenName);
    void trackAudioListen(String name, String url, int percent);
    void trackImageOpen(String name, String url, int pos);
    void trackCoverOpen(String url, String identifer);
    void trackImageView(String name, String url, int percent);
    void trackVideoWatched(String name, String url, int percent);
    void trackEntityScreen(String category, String url, String context);
    void trackInternalLink(String from, String name, String url, String context);
    void trackLinkOpened(String name, String guid, String url);

    void trackFavourite(String url, String identifer);

    /**
     * Track when a notification is displayed or clicked on a device
     * @param clicked - false if notification is displayed, true if clicked on
     */
    void trackNotification(String url, String identifer, boolean clicked);

    void trackMapPinClick(String entityName, String entityId, boolean hasDetails);

    void trackMapNearbyClick(String entityName, String entityId, int position);
}
