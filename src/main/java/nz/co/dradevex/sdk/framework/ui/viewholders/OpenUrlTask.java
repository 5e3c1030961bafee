/*
 * Performs the deferred part of a URL link tap. It records a link-opened analytics event with the
 * block's text, the parent entity's uid and the URL, then opens the URL with an ACTION_VIEW intent
 * from the holder's context.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.Intent;
import android.net.Uri;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

class OpenUrlTask implements Runnable {

    final UrlClickListener listener;

    OpenUrlTask(UrlClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SdkApplication.getComponent().getAnalyticsComponent().trackLinkOpened(listener.block.getDisplayText(), listener.module.getParent().getUid(), listener.block.getUrl());
        Intent urlIntent = new Intent(Intent.ACTION_VIEW);
        urlIntent.setData(Uri.parse(listener.block.getUrl()));
        listener.holder.itemView.getContext().startActivity(urlIntent);
    }
}
