package nz.co.rallavo.maps;

/**
 * Called by RendererWrapper; the fragment's handler posts its work to the UI thread.
 */
public interface RallaVoBasicMapFragment$GlListener {
    /**
     * Callback for when the GL surface has been created.
     */
    void onSurfaceCreated();
}
