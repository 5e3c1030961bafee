package nz.co.rallavo.maps.internal.building.providers;

class NetworkBuildingProvider$1$4
    implements Runnable
{
    @Override
    public void run()
    {
        // Posted to the main thread when no connection could be made.
        parent.delegate.onFailure();
    }

    final NetworkBuildingProvider$1 parent;

    NetworkBuildingProvider$1$4(NetworkBuildingProvider$1 parent)
    {
        this.parent = parent;
    }
}
