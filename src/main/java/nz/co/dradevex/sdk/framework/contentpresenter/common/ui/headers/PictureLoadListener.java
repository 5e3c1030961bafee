/*
 * Glide request listener for the header image. On success, while the header is attached, it blurs
 * the image in the background (argument 20) for the backdrop. It shows the sharp image at once,
 * or, when the reveal effect is on, sets it and waits for the next layout pass through
 * LayoutListener. On failure it logs the URL. Both outcomes tell the header's listener that
 * content is ready, so that listener is released even when no image appears.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.ui.ViewUtils;
import nz.co.dradevex.sdk.ui.blur.AsyncBlur;

class PictureLoadListener implements RequestListener<String, GlideDrawable> {

    final ScrollingImageHeaderView header;
    final String url;

    PictureLoadListener(ScrollingImageHeaderView header, String url) {
        this.header = header;
        this.url = url;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        SdkApplication.getComponent().getLogger().error("Glide image load exception with url " + url);

        // Notify listener.
        if (header.listener != null) {
            header.listener.onContentReady();
        }

        // Returning false lets Glide carry on with its own failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        if (resource != null && header.attachedToWindow) {
            AsyncBlur.blurAsync(header.getContext(), ViewUtils.toBitmap(resource), new BitmapCallback(this), 20);

            // If we aren't using the fancy reveal effect, set it immediately.
            if (!header.revealEffect) {
                header.imageView.setImageDrawable(resource);
                header.imageView.setVisibility(View.VISIBLE);
            }
            // If using the fancy effect, wait until layout phase is done.
            else {
                header.imageView.setImageDrawable(resource);
                header.revealView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
            }
        }

        // Notify listener.
        if (header.listener != null) {
            header.listener.onContentReady();
        }

        // Returning true tells Glide the resource was handled here, so Glide does not set it on
        // the target itself.
        return true;
    }
}
