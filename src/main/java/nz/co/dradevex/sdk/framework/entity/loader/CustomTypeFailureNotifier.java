/*
 * Reports an HTTP error on a module request by calling the caller's ModuleListCallback.onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class CustomTypeFailureNotifier implements Runnable {

    final CustomTypeCallback parent;

    CustomTypeFailureNotifier(CustomTypeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
