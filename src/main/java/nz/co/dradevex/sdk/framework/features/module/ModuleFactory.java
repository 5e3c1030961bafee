/*
 * Supplies the feature provider, building a new DefaultFeatures instance on each createProvider
 * call.
 */
package nz.co.dradevex.sdk.framework.features.module;

import nz.co.dradevex.sdk.framework.features.defaults.DefaultFeatures;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;

public class ModuleFactory {
    public FeatureProvider createProvider() {
        return new DefaultFeatures();
    }

}
