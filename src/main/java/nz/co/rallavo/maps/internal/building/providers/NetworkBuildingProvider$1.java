package nz.co.rallavo.maps.internal.building.providers;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import nz.co.rallavo.maps.building.RallaVoBuildingBrief;
import nz.co.rallavo.maps.building.RallaVoBuildingProvider.BuildingBriefsRequestDelegate;
import nz.co.rallavo.shared.network.contracts.NetworkRequestDelegate;

import org.json.JSONObject;

// Request callback for getting basic building information
class NetworkBuildingProvider$1
    implements NetworkRequestDelegate
{
    @Override
    public void onRequestComplete(int i, String s)
    {
        List list = null;
        try
        {
            Gson gson = new Gson();
            JSONObject json = new JSONObject(s);
            // A missing "error" key, a wrong type or a parse error throws. That leaves the list
            // null, which is reported as a failure.
            if(!((Boolean)json.get("error")).booleanValue())
                list = (List)gson.fromJson(((JSONObject)json.get("output")).get("buildings").toString(), RallaVoBuildingBrief.arrayListType);
        }
        catch(Exception exception)
        {
            // Any parsing failure is reported as a failure below
        }
        if(list == null)
        {
            // Responses are handled off the main thread, so the delegate is only ever called
            // through the main thread.
            provider.threadUtils.runOnMainThread(new NetworkBuildingProvider$1$1(this));
            return;
        } else
        {
            // Briefs are merged into the cache by uid. A repeated uid replaces the earlier brief,
            // and briefs cached by earlier loads are kept.
            for(Iterator iterator = list.iterator(); iterator.hasNext();)
            {
                RallaVoBuildingBrief brief = (RallaVoBuildingBrief)iterator.next();
                provider.briefsByUid.put(brief.getUid(), brief);
            }
        }

        provider.threadUtils.runOnMainThread(new NetworkBuildingProvider$1$2(this));
    }

    @Override
    public void onRequestFailed(int i, String s)
    {
        provider.threadUtils.runOnMainThread(new NetworkBuildingProvider$1$3(this));
    }

    @Override
    public void onConnectionFailed()
    {
        provider.threadUtils.runOnMainThread(new NetworkBuildingProvider$1$4(this));
    }

    final NetworkBuildingProvider provider;
    final BuildingBriefsRequestDelegate delegate;

    NetworkBuildingProvider$1(NetworkBuildingProvider provider, BuildingBriefsRequestDelegate delegate)
    {
        this.provider = provider;
        this.delegate = delegate;
    }
}
