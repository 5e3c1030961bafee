package nz.co.rallavo.maps.internal.mapscreen;

/**
 * RallaVoComponent Builder.
 */
public final class RallaVoComponentBuilder {
    /**
     * Package-private so RallaVoComponent can read it while initializing.
     */
    RallaVoModule rallaVoModule;

    RallaVoComponentBuilder() {
    }

    public RallaVoInjector build() {
        // The module must be set first; otherwise this throws IllegalStateException.
        if (rallaVoModule == null) {
            throw new IllegalStateException("rallaVoDaggerModule must be set");
        }
        return new RallaVoComponent(this);
    }

    /**
     * Sets the {@code rallaVoModule}.
     *
     * @param rallaVoModule rallaVoModule argument
     * @return this builder
     */
    public RallaVoComponentBuilder setModule(RallaVoModule rallaVoModule) {
        // Null is rejected here, at set time, rather than at build time.
        if (rallaVoModule == null) {
            throw new NullPointerException("rallaVoDaggerModule");
        }
        this.rallaVoModule = rallaVoModule;
        return this;
    }
}
