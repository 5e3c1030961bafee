/*
 * Reports a module response that was empty or could not be parsed by calling the caller's
 * onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class CustomTypeEmptyNotifier implements Runnable {

    final CustomTypeCallback parent;

    CustomTypeEmptyNotifier(CustomTypeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
