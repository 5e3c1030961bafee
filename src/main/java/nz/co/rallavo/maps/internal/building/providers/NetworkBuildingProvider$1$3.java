package nz.co.rallavo.maps.internal.building.providers;

class NetworkBuildingProvider$1$3
    implements Runnable
{
    @Override
    public void run()
    {
        // Posted to the main thread when the server reports a request failure.
        parent.delegate.onFailure();
    }

    final NetworkBuildingProvider$1 parent;

    NetworkBuildingProvider$1$3(NetworkBuildingProvider$1 parent)
    {
        this.parent = parent;
    }
}
