/*
 * GLSurfaceView subclass that keeps the Context it was built with; its surfaceDestroyed adds
 * nothing of its own and hands straight to the base class, so the base teardown still runs.
 */
package nz.co.rallavo.maps;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

class TriceMapSurfaceView extends GLSurfaceView {
    private final static String TAG = TriceMapSurfaceView.class.getSimpleName();

    private final Context mContext;

    public TriceMapSurfaceView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
    }
}
