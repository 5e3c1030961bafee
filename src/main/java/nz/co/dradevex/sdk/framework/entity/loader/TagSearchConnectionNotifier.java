/*
 * Reports that a tag search got no response by calling the caller's onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class TagSearchConnectionNotifier implements Runnable {

    final TagSearchCallback parent;

    TagSearchConnectionNotifier(TagSearchCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
