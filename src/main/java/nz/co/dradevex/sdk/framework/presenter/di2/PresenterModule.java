/*
 * Supplies the Navigator: providePresenter builds a new NavigatorImpl from the context, entity
 * requester, resources, custom group source and feature provider, in the order its constructor
 * takes them.
 */
package nz.co.dradevex.sdk.framework.presenter.di2;

import android.content.Context;

import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.navigation.impl.NavigatorImpl;
import nz.co.dradevex.sdk.framework.navigation.impl.contract.Navigator;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public class PresenterModule {

    /**
     * Creates a new NavigatorImpl on every call; nothing here caches it.
     */
    public Navigator providePresenter(Context context,
                                      EntityRequester syncClient,
                                      ResourceProvider resourceProvider,
                                      CustomGroupSource customGroupRepository,
                                      FeatureProvider featurePermissions) {

        return new NavigatorImpl(context, syncClient, resourceProvider, customGroupRepository, featurePermissions);
    }
}
