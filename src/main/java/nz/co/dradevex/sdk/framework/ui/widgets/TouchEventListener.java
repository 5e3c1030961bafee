package nz.co.dradevex.sdk.framework.ui.widgets;

import android.view.MotionEvent;

/**
 * Sees every touch event that reaches a {@link TouchableWrapper}.
 */
public interface TouchEventListener {

    void onTouchEvent(MotionEvent event);
}
