/*
 * One-shot global-layout listener: after the next layout pass it starts the header's image reveal,
 * passing circularImage, and then unregisters itself from the reveal view's tree observer.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PictureLoadListener listener;

    LayoutListener(PictureLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        listener.header.revealImage(listener.header.circularImage);
        listener.header.revealView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
