/*
 * Logs a warning when the batched explore map request returns an HTTP error; nothing is saved and
 * no caller is notified.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class FeaturedOrganizationFailureNotifier implements Runnable {

    final FeaturedOrganizationCallback parent;

    FeaturedOrganizationFailureNotifier(FeaturedOrganizationCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.loader.logger.warn("onRequestFailed");
    }
}
