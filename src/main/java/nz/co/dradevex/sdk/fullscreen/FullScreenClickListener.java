/*
 * Toggles the system UI when the full-screen image is tapped; the fragment must be attached to a
 * ModuleImageFullScreenActivity, or the cast fails.
 */
package nz.co.dradevex.sdk.fullscreen;

import android.view.View;

import nz.co.dradevex.sdk.activities.ModuleImageFullScreenActivity;

class FullScreenClickListener implements View.OnClickListener {

    final ModuleImageDetailFragment fragment;

    FullScreenClickListener(
            ModuleImageDetailFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((ModuleImageFullScreenActivity) fragment.getActivity()).toggleSystemUi();
    }

}
