package nz.co.rallavo.zta.internal.support;

/**
 * Allows assigning configuration to the RallaVoComponent before instantiation.
 */
public final class RallaVoComponentBuilder {
    RallaVoModule rallaVoDaggerModule;

    RallaVoComponentBuilder() {}

    /**
     * Creates an instance of {@link RallaVoComponent}.
     * @return the RallaVoComponent that owns all the other dependencies.
     */
    public RallaVoComponent build() {
        // A module is required. Building without calling setModule fails here rather than later
        // inside a factory.
        if (rallaVoDaggerModule == null) {
            throw new IllegalStateException("rallaVoDaggerModule must be set");
        }
        return new RallaVoComponentImpl(this);
    }

    /**
     * Sets the RallaVoModule used by the RallaVoComponent.
     * @param rallaVoDaggerModule an instance of the RallaVoModule.
     * @return the RallaVoComponentBuilder.
     */
    public RallaVoComponentBuilder setModule(RallaVoModule rallaVoDaggerModule) {
        // Rejects null at once, so build can rely on the module being set.
        if (rallaVoDaggerModule == null) {
            throw new NullPointerException("rallaVoDaggerModule");
        }
        this.rallaVoDaggerModule = rallaVoDaggerModule;
        return this;
    }
}
