package nz.co.dradevex.sdk.framework.color.api;

/**
 * Lets callers resolve colour resources without holding a Context.
 */
public interface ColorProvider {

    /**
     * Retrieves the colour value for the given resource id.
     *
     * @param resId The id of the colour resource.
     * @return The int value of the colour.
     */
    int getColor(int resId);
}
