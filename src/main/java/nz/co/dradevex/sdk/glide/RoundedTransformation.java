/*
 * Glide transformation that draws the whole bitmap, through a clamped shader, as a rounded
 * rectangle of the same size. It then squares off each corner whose flag is false by painting the
 * image again over a radius-sized square at that corner. The radius and flags are fixed at
 * construction and all appear in getId, so results with different shapes are kept apart.
 */
package nz.co.dradevex.sdk.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the chosen corners of a bitmap with the given radius (pixels).
 */
public class RoundedTransformation extends BitmapTransformation {

    /**
     * Corner radius in pixels; it is used both for the rounded rectangle and as the side of each
     * square drawn over an unrounded corner.
     */
    private final int radius;
    private final boolean topLeft;
    private final boolean topRight;
    private final boolean bottomLeft;
    private final boolean bottomRight;

    /** Rounds all four corners. */
    public RoundedTransformation(Context context, int radius) {
        this(context, radius, true, true, true, true);
    }

    public RoundedTransformation(Context context, int radius, boolean topLeft, boolean topRight,
                                 boolean bottomLeft, boolean bottomRight) {
        super(context);
        this.radius = radius;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader samples the source at the same coordinates, so the image is not scaled;
        // outWidth and outHeight are not used.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square off the corners that are not to be rounded.
        if (!topLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!topRight) {
            // For a 400x300 bitmap with radius 20, this square covers x from 380 to 400 and y from
            // 0 to 20, which is the top-right corner.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!bottomLeft) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!bottomRight) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Every constructor value is part of the id; for example,
        // "RoundedTransformation(20,true,true,false,false)" means only the top corners are
        // rounded.
        return "RoundedTransformation(" + radius + "," + topLeft + "," + topRight + "," + bottomLeft + "," + bottomRight + ")";
    }
}
