package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;

import com.bumptech.glide.g.e_2;
import com.bumptech.glide.load.resource.a.b_2;

/**
 * Hides the given view once loading ends, whether it failed or succeeded.
 */
class ImageLoadListener implements e_2<String, b_2> {

    final LinkModuleViewHolder holder;
    final View view;

    ImageLoadListener(LinkModuleViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public boolean a(Exception e, String model, com.bumptech.glide.g.b.k<b_2> target, boolean isFirstResource) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    @Override
    public boolean a(b_2 resource, String model, com.bumptech.glide.g.b.k<b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        // Only a successful load sets this. ModuleAnalyticsCallback.shouldShareElements reads it.
        holder.transitionPending = true;
        return false;
    }

}
