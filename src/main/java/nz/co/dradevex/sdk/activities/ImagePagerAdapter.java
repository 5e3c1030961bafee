/*
 * Supplies one detail fragment per image block for the fullscreen pager. Each time a page is
 * built, it reads the block list and current position from the owning activity.
 */
package nz.co.dradevex.sdk.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import nz.co.dradevex.sdk.fullscreen.ModuleImageDetailFragment;
import nz.co.dradevex.sdk.models.module.ModuleBlock;

class ImagePagerAdapter extends FragmentStatePagerAdapter {

    final ModuleImageFullScreenActivity activity;
    private final int count;

    public ImagePagerAdapter(ModuleImageFullScreenActivity activity, FragmentManager fm, int count) {
        super(fm);
        this.activity = activity;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int i) {
        // A fragment is marked selected only if it is built while its index equals
        // currentPosition, so pages built later by swiping are not marked.
        boolean isSelectedItem = activity.currentPosition == i;
        boolean isFirstDrawable = i == 0;
        // First/last flags use the block list size, while getCount uses the count passed in; with
        // 5 blocks, page 0 is first and page 4 is last.
        boolean isLastDrawable = i == activity.blocks.size() - 1;
        return ModuleImageDetailFragment.newInstance(activity.blocks.get(i), isFirstDrawable,
                isLastDrawable, isSelectedItem);
    }
}
