/*
 * Forwards a left-chevron click to the fragment's listener, which onAttach takes from the host
 * activity.
 */
package nz.co.dradevex.sdk.fullscreen;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {

    final ModuleImageDetailFragment fragment;

    PreviousClickListener(
            ModuleImageDetailFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.onPreviousClicked();
    }

}
