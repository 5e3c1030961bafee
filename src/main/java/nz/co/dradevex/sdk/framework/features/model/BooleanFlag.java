/*
 * Holds one on/off value given at construction and read back through isEnabled.
 */
package nz.co.dradevex.sdk.framework.features.model;

public class BooleanFlag {
    private boolean enabled;

    public BooleanFlag(boolean b) {
        this.enabled = b;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
