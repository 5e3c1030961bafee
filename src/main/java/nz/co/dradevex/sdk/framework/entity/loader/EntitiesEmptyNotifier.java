/*
 * Reports malformed JSON in the id search response through the caller's onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class EntitiesEmptyNotifier implements Runnable {

    final EntitiesCallback parent;

    EntitiesEmptyNotifier(EntitiesCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
