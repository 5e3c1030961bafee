package nz.co.dradevex.sdk.ui.blur;

import android.graphics.Bitmap;

/**
 * Receives the blurred copy made by {@link AsyncBlur}, on the main thread.
 */
public interface BlurCallback {

    void onBlurred(Bitmap bitmap);
}
