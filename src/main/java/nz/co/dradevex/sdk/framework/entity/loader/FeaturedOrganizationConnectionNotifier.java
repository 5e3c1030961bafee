/*
 * Logs a warning when the batched explore map request gets no response; there is no caller
 * callback to notify and nothing is saved.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class FeaturedOrganizationConnectionNotifier implements Runnable {

    final FeaturedOrganizationCallback parent;

    FeaturedOrganizationConnectionNotifier(FeaturedOrganizationCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.loader.logger.warn("onConnectionFailed");
    }
}
