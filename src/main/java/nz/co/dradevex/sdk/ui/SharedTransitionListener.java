package nz.co.dradevex.sdk.ui;

/**
 * Hooks of {@link ViewUtils#bindEntityClick}: whether the image may be shared in the scene
 * transition, and a call made just before the transition starts.
 */
public interface SharedTransitionListener {

    boolean shouldShareElements();

    void prepareTransition();
}
