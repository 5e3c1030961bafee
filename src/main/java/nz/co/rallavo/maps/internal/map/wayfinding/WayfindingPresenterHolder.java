/*
 * Holds a public provider field that supplies WayfindingPresenter instances.
 */
package nz.co.rallavo.maps.internal.map.wayfinding;

import javax.inject.Provider;

public final class WayfindingPresenterHolder
{
    public Provider<WayfindingPresenter> presenterProvider;
}
