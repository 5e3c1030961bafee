/*
 * Hides the QR image progress bar once Glide finishes loading, whether it succeeded or failed.
 */
package nz.co.dradevex.sdk.features.tickets.ui;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class SingleTicketImageListener implements RequestListener<String, GlideDrawable> {
    final SingleTicketViewBinder binder;

    SingleTicketImageListener(SingleTicketViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        binder.fragment.imageProgressBar.setVisibility(View.GONE);
        // Returning false lets Glide continue its default handling of the target.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        binder.fragment.imageProgressBar.setVisibility(View.GONE);
        // Returning false leaves Glide to set the loaded drawable on the image view.
        return false;
    }
}
