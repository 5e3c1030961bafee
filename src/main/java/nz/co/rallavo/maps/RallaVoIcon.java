package nz.co.rallavo.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import nz.co.rallavo.maps.internal.mapscreen.RallaVoInjectorHolder;

/**
 * Represents the source of an icon.
 */
public class RallaVoIcon {

    /**
     * Identifies the source: the resource name, or the bitmap's generation id as text.
     */
    protected String path;
    public Bitmap bitmap;

    /**
     * Creates a new icon from a resource.
     * @param resourceId The resource ID.
     * @return A new icon object.
     */
    public static RallaVoIcon fromResource(int resourceId) {
        Context context = RallaVoInjectorHolder.getInstance().getApplicationContext();
        RallaVoIcon icon = new RallaVoIcon();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decodes at the resource's own pixel size, with no density scaling.
        opts.inScaled = false;
        icon.bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, opts);
        icon.path = context.getResources().getResourceName(resourceId);
        return icon;
    }

    /**
     * Creates a new icon from a bitmap.
     * @param bitmap A bitmap object.
     * @return A new icon object.
     */
    public static RallaVoIcon fromBitmap(Bitmap bitmap) {
        RallaVoIcon icon = new RallaVoIcon();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = false;
        icon.bitmap = bitmap;
        // The generation id changes whenever the bitmap's pixels are modified, so a modified
        // bitmap yields a different path.
        icon.path = Integer.toString(bitmap.getGenerationId());
        return icon;
    }

}
