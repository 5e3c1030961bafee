/*
 * Draws the view's bitmap as a circle filling the largest centred square, using a bitmap shader on
 * a paint and matrix reused across draws. Drawables that are not bitmaps fall back to the normal
 * image view drawing.
 */
package nz.co.rallavo.maps.internal.framework.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that draws its bitmap scaled into a circle.
 */
public class TKCircularImageView extends ImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();

    public TKCircularImageView(Context context) {
        super(context);
    }

    public TKCircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Only a BitmapDrawable that holds a bitmap can feed the shader.
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            super.onDraw(canvas);
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        float size = Math.min(getWidth(), getHeight());
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Width and height are scaled separately, so a non-square bitmap is stretched to fill the
        // square. Example: a 200 by 100 view gives size 100, and a 50 by 50 bitmap is scaled by 2
        // and shifted 50 on x. The circle is then centred at 100, 50 with radius 50.
        mMatrix.setScale(size / bitmap.getWidth(), size / bitmap.getHeight());
        mMatrix.postTranslate((getWidth() - size) / 2f, (getHeight() - size) / 2f);
        shader.setLocalMatrix(mMatrix);
        mPaint.setShader(shader);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2f, mPaint);
    }
}
