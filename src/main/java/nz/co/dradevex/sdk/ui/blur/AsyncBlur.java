package nz.co.dradevex.sdk.ui.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Blurs a bitmap off the main thread and hands the result to a {@link BlurCallback} on the main
 * thread. The blur is three passes of a box blur (close to a Gaussian) over a quarter-size copy.
 */
public final class AsyncBlur {

    private static final int DOWNSCALE = 4;

    private AsyncBlur() {
    }

    public static void blurAsync(Context context, Bitmap source, BlurCallback callback, int radius) {
        new BlurTask(source, callback, radius).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Blurs synchronously; radius is in pixels of the source bitmap. */
    static Bitmap blur(Bitmap source, int radius) {
        int width = Math.max(1, source.getWidth() / DOWNSCALE);
        int height = Math.max(1, source.getHeight() / DOWNSCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int r = Math.max(1, radius / DOWNSCALE);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, r, true);
            boxBlur(buffer, pixels, width, height, r, false);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** One box-blur pass along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = src[horizontal ? line * width + k : k * width + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                dst[horizontal ? line * width + i : i * width + line] =
                        ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    private static final class BlurTask extends AsyncTask<Void, Void, Bitmap> {
        private final Bitmap source;
        private final BlurCallback callback;
        private final int radius;

        BlurTask(Bitmap source, BlurCallback callback, int radius) {
            this.source = source;
            this.callback = callback;
            this.radius = radius;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            return blur(source, radius);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            callback.onBlurred(bitmap);
        }
    }
}
