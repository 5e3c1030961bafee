package nz.co.rallavo.maps.internal.building.providers;

class NetworkBuildingProvider$2$2
    implements Runnable
{
    @Override
    public void run()
    {
        // Posted to the main thread when the server reports a request failure.
        parent.delegate.onFailure();
    }

    final NetworkBuildingProvider$2 parent;

    NetworkBuildingProvider$2$2(NetworkBuildingProvider$2 parent)
    {
        this.parent = parent;
    }
}
