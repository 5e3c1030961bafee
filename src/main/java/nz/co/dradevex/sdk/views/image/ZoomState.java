/*
 * Holds a zoom snapshot for a TouchImageView: scale factor, focus point and ImageView scale type,
 * all public and mutable, plus the owning view.
 */
package nz.co.dradevex.sdk.views.image;

import android.widget.ImageView;

class ZoomState {
    public float scale, focusX, focusY;

    public ImageView.ScaleType scaleType;

    final TouchImageView view;

    public ZoomState(TouchImageView view, float scale, float focusX, float focusY, ImageView.ScaleType scaleType) {
        this.view = view;
        this.scale = scale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;
    }
}
