package nz.co.rallavo.maps.internal.building.providers;

class NetworkBuildingProvider$3$1
    implements Runnable
{
    @Override
    public void run()
    {
        // Posted to the main thread when the markers response has an error flag or fails to parse.
        parent.delegate.onFailure();
    }

    final NetworkBuildingProvider$3 parent;

    NetworkBuildingProvider$3$1(NetworkBuildingProvider$3 parent)
    {
        this.parent = parent;
    }
}
