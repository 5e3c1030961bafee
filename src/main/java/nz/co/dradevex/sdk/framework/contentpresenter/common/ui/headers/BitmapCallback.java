/*
 * Takes the bitmap delivered by the asynchronous blur and shows it in the header's blurred image
 * view, which it reaches through the load listener that created it.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.graphics.Bitmap;

import nz.co.dradevex.sdk.ui.blur.BlurCallback;

class BitmapCallback implements BlurCallback {

    final PictureLoadListener listener;

    BitmapCallback(PictureLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBlurred(Bitmap bitmap) {
        listener.header.blurredImageView.setImageBitmap(bitmap);
    }
}
