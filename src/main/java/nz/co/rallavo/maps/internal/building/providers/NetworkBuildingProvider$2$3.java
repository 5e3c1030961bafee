package nz.co.rallavo.maps.internal.building.providers;

class NetworkBuildingProvider$2$3
    implements Runnable
{
    @Override
    public void run()
    {
        // Posted to the main thread when no connection could be made.
        parent.delegate.onFailure();
    }

    final NetworkBuildingProvider$2 parent;

    NetworkBuildingProvider$2$3(NetworkBuildingProvider$2 parent)
    {
        this.parent = parent;
    }
}
