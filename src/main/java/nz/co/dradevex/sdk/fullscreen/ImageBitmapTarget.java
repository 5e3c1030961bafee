/*
 * Glide target that puts a loaded bitmap into the fragment's full-screen image view and makes it
 * visible, or hides that view when loading fails. It reaches the view through the fragment's
 * package-private field.
 */
package nz.co.dradevex.sdk.fullscreen;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class ImageBitmapTarget extends SimpleTarget {

    final ModuleImageDetailFragment fragment;

    ImageBitmapTarget(
            ModuleImageDetailFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(
            Object bitmap,
            GlideAnimation glideAnimation
    ) {
        // SimpleTarget is used raw here, so the resource arrives as Object; the fragment requests
        // asBitmap, so the cast holds.
        showBitmap((Bitmap) bitmap, glideAnimation);
    }

    @Override
    public void onLoadFailed(
            Exception e,
            Drawable errorDrawable
    ) {
        // After the base handling, the view is set to GONE so no empty image area is shown.
        super.onLoadFailed(e, errorDrawable);

        // Hide the ImageView
        fragment.fullScreenImage.setVisibility(View.GONE);
    }

    public void showBitmap(
            Bitmap bitmap,
            GlideAnimation<? super Bitmap> glideAnimation
    ) {
        // Show the image in the imageview.
        fragment.fullScreenImage.setImageBitmap(bitmap);

        // Ensure it's visible after a Glide load.
        fragment.fullScreenImage.setVisibility(View.VISIBLE);
    }

}
