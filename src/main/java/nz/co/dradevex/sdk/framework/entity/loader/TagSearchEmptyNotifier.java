/*
 * Reports malformed JSON in a tag search response through the caller's onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class TagSearchEmptyNotifier implements Runnable {

    final TagSearchCallback parent;

    TagSearchEmptyNotifier(TagSearchCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
