/*
 * Builds HighlightsPresenter instances for dependency injection. Each get call pulls a fresh value
 * from every provider, passes the values to the presenter constructor, then runs the members
 * injector on the new object. The static create method only wraps its six arguments in a new
 * factory. The asserts in the constructor reject null providers only when Java assertions are
 * enabled.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class HighlightsPresenterFactory implements Factory<HighlightsPresenter> {
    private final MembersInjector<HighlightsPresenter> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<EntityRequester> entityRequesterProvider;

    private final Provider<EventBusApi> eventBusApiProvider;

    private final Provider<Analytics> analyticsProvider;

    public HighlightsPresenterFactory(
            MembersInjector<HighlightsPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<EntityRequester> entityRequesterProvider,
            Provider<EventBusApi> eventBusApiProvider,
            Provider<Analytics> analyticsProvider) {
        // Plain assert statements are skipped unless the runtime enables assertions, so without
        // them a null provider shows up only later, when createPresenter calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
        assert entityRequesterProvider != null;
        this.entityRequesterProvider = entityRequesterProvider;
        assert eventBusApiProvider != null;
        this.eventBusApiProvider = eventBusApiProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public HighlightsPresenter get() {
        // Delegates to createPresenter, so every get returns a new presenter rather than a shared
        // one.
        return createPresenter();
    }

    public HighlightsPresenter createPresenter() {
        // injectMembers applies any field and method injection to the constructed presenter and
        // returns that same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new HighlightsPresenter(
                        contextProvider.get(),
                        resourceProvider.get(),
                        entityRequesterProvider.get(),
                        eventBusApiProvider.get(),
                        analyticsProvider.get()));
    }

    public static Factory<HighlightsPresenter> create(
            MembersInjector<HighlightsPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<EntityRequester> entityRequesterProvider,
            Provider<EventBusApi> eventBusApiProvider,
            Provider<Analytics> analyticsProvider) {
        return new HighlightsPresenterFactory(
                membersInjector,
                contextProvider,
                resourceProvider,
                entityRequesterProvider,
                eventBusApiProvider,
                analyticsProvider);
    }
}
