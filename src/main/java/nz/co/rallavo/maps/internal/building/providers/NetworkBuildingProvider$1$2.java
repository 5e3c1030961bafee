package nz.co.rallavo.maps.internal.building.providers;

import java.util.ArrayList;

class NetworkBuildingProvider$1$2
    implements Runnable
{
    @Override
    public void run()
    {
        // Hands over a copy of every cached brief, not only the briefs from this response.
        parent.delegate.onSuccess(new ArrayList(parent.provider.briefsByUid.values()));
    }

    final NetworkBuildingProvider$1 parent;

    NetworkBuildingProvider$1$2(NetworkBuildingProvider$1 parent)
    {
        this.parent = parent;
    }
}
