package nz.co.rallavo.maps.internal.building.providers;

class NetworkBuildingProvider$2$1
    implements Runnable
{
    @Override
    public void run()
    {
        // Posted to the main thread when the building response has an error flag, no building, or
        // fails to parse.
        parent.delegate.onFailure();
    }

    final NetworkBuildingProvider$2 parent;

    NetworkBuildingProvider$2$1(NetworkBuildingProvider$2 parent)
    {
        this.parent = parent;
    }
}
