/*
 * Drives the notification card. start fills the title and image from the fragment arguments. A tap
 * runs loadAndOpenEntity, while a timeout, a cancelled dialog or a swipe runs openEntity, which
 * loads the entity for analytics and closes the card. Both loads use the uri taken in start. The
 * entityShown flag, shared with the two callbacks, marks whether the entity screen was opened.
 * resume and pause arm and disarm the view's auto-close timer.
 */
package nz.co.dradevex.sdk.features.localnotification;

import android.content.Context;
import android.os.Bundle;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

/**
 * Presents a detail about a trice alert
 *
 */
public class TriceLocalNotificationPresenter extends ProxyHolder<TriceLocalNotificationView> {

    private final EntityRequester entityRepository;
    final Context context;
    final ResourceProvider stringResources;
    private final Logger logger;
    private String uri;
    boolean entityShown;
    final Analytics analytics;

    public TriceLocalNotificationPresenter(Context context, ResourceProvider stringResources, EntityRequester entityRepository, Logger logger,
                                           Analytics analytics) {
        super(TriceLocalNotificationView.class, stringResources);
        this.entityRepository = entityRepository;
        this.context = context;
        this.stringResources = stringResources;
        this.logger = logger;
        this.analytics = analytics;
    }

    public void start(TriceLocalNotificationView proxy, Bundle arguments) {
        setProxy(proxy);
        // Reset on each start so a reused presenter carries no uri or shown flag from an earlier
        // notification.
        uri = "";
        entityShown = false;
        if (arguments != null) {

            String name = DateTimeUtils.nullToEmpty(arguments.getString("name"));
            String imageUrl = DateTimeUtils.nullToEmpty(arguments.getString("image"));
            uri = arguments.getString("URI");

            this.proxy.setTitle(name);
            this.proxy.showImage(imageUrl);
        } else {
            logger.debug("Trice Local Notification missing arguments");
            // With no arguments there is nothing to show, so the card closes at once.
            openEntity();
        }
    }

    public void loadAndOpenEntity() {
        proxy.showProgress();
        entityRepository.loadEntity(uri, new EntityShowCallback(this));
    }

    public void openEntity() {
        entityRepository.loadEntity(uri, new EntityOpenCallback(this));
        // close follows the load request without waiting for its result.
        proxy.close();
    }

    public void retry() {
        proxy.cancelAutoClose();
        openEntity();
    }

    public void resume() {
        proxy.scheduleAutoClose();
    }

    public void pause() {
        proxy.cancelAutoClose();
    }
}
