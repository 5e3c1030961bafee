/*
 * Reports an HTTP error from a tag search by calling the caller's onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class TagSearchFailureNotifier implements Runnable {

    final TagSearchCallback parent;

    TagSearchFailureNotifier(TagSearchCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
