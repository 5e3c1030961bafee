/*
 * Stand-in for the map's native drawing engine (renderer side), which is not in the tree. It draws
 * nothing of the map: it clears the GL surface to a plain colour each frame and tells the map
 * fragment when the surface has been created, so the map screen can run.
 */
package nz.co.rallavo.maps;

import android.app.Activity;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class RendererWrapper implements GLSurfaceView.Renderer {

    private final RallaVoBasicMapFragment.GlListener mListener;

    RendererWrapper(Activity activity, RallaVoBasicMapFragment.GlListener listener) {
        mListener = listener;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0.93f, 0.93f, 0.93f, 1f);
        mListener.onSurfaceCreated();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }
}
