/*
 * Forwards a right-chevron click to the fragment's listener, which onAttach takes from the host
 * activity.
 */
package nz.co.dradevex.sdk.fullscreen;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final ModuleImageDetailFragment fragment;

    NextClickListener(
            ModuleImageDetailFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.onNextClicked();
    }

}
