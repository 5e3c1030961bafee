/*
 * Activity that slides its toolbar up as hosted content scrolls and passes the scroll ratio on for
 * toolbar tinting.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import nz.co.dradevex.sdk.features.navmenu.ui.NavMenuHostActivity;

/**
 * Activity hosting presented content; moves the header along with the content scroll.
 */
public class ContentPresenterActivity extends NavMenuHostActivity {

    /**
     * The translation is clamped between minus the toolbar height and 0. With threshold 200 and a
     * 56 px toolbar: scrollY 100 gives 100, clamped to 0; 250 gives -50; 400 gives -200, clamped
     * to -56.
     */
    public void translateHeader(int scrollY, float scrollRatio, float minToolbarOffset, int toolbarStartColor, int toolbarEndColor) {
        float translation = ScrollUtils.getFloat(-scrollY + minToolbarOffset, -mToolbar.getHeight(), 0);
        mToolbar.setTranslationY(translation);
        onToolbarOffset(scrollRatio, toolbarStartColor, toolbarEndColor);
    }
}
