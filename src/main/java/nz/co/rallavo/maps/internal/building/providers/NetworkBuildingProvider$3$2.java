package nz.co.rallavo.maps.internal.building.providers;

class NetworkBuildingProvider$3$2
    implements Runnable
{
    @Override
    public void run()
    {
        // Reports the whole building after the last floor's markers have been attached.
        parent.delegate.onSuccess(parent.building);
    }

    final NetworkBuildingProvider$3 parent;

    NetworkBuildingProvider$3$2(NetworkBuildingProvider$3 parent)
    {
        this.parent = parent;
    }
}
