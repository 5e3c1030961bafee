package nz.co.rallavo.maps.internal.building.providers;

class NetworkBuildingProvider$3$4
    implements Runnable
{
    @Override
    public void run()
    {
        // Posted to the main thread when no connection could be made.
        parent.delegate.onFailure();
    }

    final NetworkBuildingProvider$3 parent;

    NetworkBuildingProvider$3$4(NetworkBuildingProvider$3 parent)
    {
        this.parent = parent;
    }
}
