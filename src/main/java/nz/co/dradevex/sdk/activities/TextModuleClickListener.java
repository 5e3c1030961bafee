/*
 * Click handler for TextModuleExpandActivity. While the text is expanded, a click collapses it;
 * otherwise the click finishes the activity.
 */
package nz.co.dradevex.sdk.activities;

import android.view.View;

class TextModuleClickListener implements View.OnClickListener {
    final TextModuleExpandActivity activity;

    TextModuleClickListener(TextModuleExpandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Only collapse if currently expanded
        if (activity.expanded) {
            activity.collapse();
        } else {
            activity.finish();
        }
    }
}
