package nz.co.dradevex.sdk.views;

import android.view.View;

/**
 * Asked by {@link SwipeDismissTouchListener} whether a view may be swiped away, and told when it was.
 */
public interface SwipeDismissCallbacks {

    boolean canDismiss(Object token);

    void onDismiss(View view, Object token);
}
