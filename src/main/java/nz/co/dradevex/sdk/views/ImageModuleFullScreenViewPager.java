package nz.co.dradevex.sdk.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable full-screen images. A pinch on a page can leave the pager with a pointer
 * index it no longer has, which makes ViewPager throw; such events are dropped instead.
 */
public class ImageModuleFullScreenViewPager extends ViewPager {

    public ImageModuleFullScreenViewPager(Context context) {
        super(context);
    }

    public ImageModuleFullScreenViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
