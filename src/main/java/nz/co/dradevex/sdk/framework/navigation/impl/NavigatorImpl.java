/*
 * Navigator implementation that keeps the context, entity requester, resources, menu source and
 * feature provider passed to its constructor in public final fields. buildIntent returns null, and
 * start and attach return without doing anything, so no intent is built or started through this
 * class.
 */
package nz.co.dradevex.sdk.framework.navigation.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.navigation.impl.contract.Navigator;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public class NavigatorImpl implements Navigator{

    public final Context context;
    public final EntityRequester entityRequester;
    public final ResourceProvider resources;
    /**
     * Typed as the CustomGroupSource interface, so any source, such as PageHistory, can be passed
     * in.
     */
    public final CustomGroupSource pageHistory;
    public final FeatureProvider features;

    public NavigatorImpl(Context context, EntityRequester entityRequester, ResourceProvider resources, CustomGroupSource pageHistory, FeatureProvider features) {
        this.context = context;
        this.entityRequester = entityRequester;
        this.resources = resources;
        this.pageHistory = pageHistory;
        this.features = features;
    }

    @Override
    public Intent buildIntent() {
        return null;
    }

    @Override
    public void start(Intent intent) {
    }

    @Override
    public void attach(Activity activity) {

    }
}
