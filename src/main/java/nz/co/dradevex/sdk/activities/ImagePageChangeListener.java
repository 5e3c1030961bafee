/*
 * Keeps the fullscreen image activity in step with paging. Each selected page becomes the
 * activity's current position and widens its min/max range of pages seen. The activity then
 * refreshes overlay visibility on that page and its neighbours.
 */
package nz.co.dradevex.sdk.activities;

import android.support.v4.view.ViewPager;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final ModuleImageFullScreenActivity activity;

    ImagePageChangeListener(ModuleImageFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        // The range only ever widens here; onResume is what narrows it back to the current page.
        activity.minPosition = Math.min(activity.minPosition, activity.currentPosition);
        activity.maxPosition = Math.max(activity.maxPosition, activity.currentPosition);
        activity.updateAdjacentPages();

        SdkApplication.getComponent().getLogger().debug("pos=" + position);
    }
}
