/*
 * Renders the activity's bodyText HTML into bodyTextView. It uses a HorizontalRuleImageGetter
 * sized to the view's current width, so it should run after layout, because getWidth returns 0
 * before that.
 */
package nz.co.dradevex.sdk.activities;

import android.text.Html;

import nz.co.dradevex.sdk.framework.util.HorizontalRuleImageGetter;

class TextModuleHtmlRunnable implements Runnable {
    final TextModuleExpandActivity activity;

    TextModuleHtmlRunnable(TextModuleExpandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HorizontalRuleImageGetter imageGetter = new HorizontalRuleImageGetter(activity.bodyTextView.getWidth());
        activity.bodyTextView.setText(Html.fromHtml(activity.bodyText, imageGetter, null));
    }
}
