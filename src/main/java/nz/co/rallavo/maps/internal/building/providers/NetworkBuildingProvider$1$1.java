package nz.co.rallavo.maps.internal.building.providers;

class NetworkBuildingProvider$1$1
    implements Runnable
{
    @Override
    public void run()
    {
        // Posted to the main thread when the briefs response has an error flag or fails to parse.
        parent.delegate.onFailure();
    }

    final NetworkBuildingProvider$1 parent;

    NetworkBuildingProvider$1$1(NetworkBuildingProvider$1 parent)
    {
        this.parent = parent;
    }
}
