package nz.co.rallavo.zta.internal.support;

import nz.co.rallavo.zta.RallaVoZTA;

public final class RallaVoComponentHolder {
    private static RallaVoComponent component;

    private RallaVoComponentHolder() {}

    /**
     * Gets the dependency injection component, creating it on first use.
     * @return the RallaVoComponent used to provide the shared dependencies.
     */
    public static synchronized RallaVoComponent getComponent() {
        // Created lazily under the class lock, so concurrent first calls still build only one
        // component. If RallaVoZTA has no context yet, the failure shows up later, when a
        // provider first asks for the context.
        if (component == null) {
            component = RallaVoComponentImpl.builder()
                    .setModule(new RallaVoModule(RallaVoZTA.getApplicationContext()))
                    .build();
        }
        return component;
    }
}
