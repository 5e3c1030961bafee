package nz.co.rallavo.maps.internal.building.providers;

class NetworkBuildingProvider$3$3
    implements Runnable
{
    @Override
    public void run()
    {
        // Posted to the main thread when the server reports a request failure.
        parent.delegate.onFailure();
    }

    final NetworkBuildingProvider$3 parent;

    NetworkBuildingProvider$3$3(NetworkBuildingProvider$3 parent)
    {
        this.parent = parent;
    }
}
