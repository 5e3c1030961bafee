/*
 * Dagger factory that produces ContentPresenterImpl instances from ten dependency providers and a
 * members injector. The constructor only stores the providers. get resolves all of them, passes
 * the results by position to the ContentPresenterImpl constructor, and then applies members
 * injection to the new object. create is a static entry point that forwards its arguments
 * unchanged to the constructor. No provider is invoked until get runs, so building the factory
 * creates no dependency.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist;

import android.content.Context;

import nz.co.dradevex.sdk.features.tags.api.TagSpanFormatter;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.favourite.manager.api.FavouriteRepository;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Holds providers rather than instances, so each dependency is resolved lazily and again on every
 * get.
 */
public final class ModulePresenterFactory implements dagger.internal.Factory<ContentPresenterImpl> {
  /**
   * Applied after construction, so any field or method injection on ContentPresenterImpl happens
   * after its constructor has run.
   */
  private final dagger.MembersInjector<ContentPresenterImpl> membersInjector;
  /**
   * Supplies the Android Context; its get result is the first ContentPresenterImpl constructor
   * argument.
   */
  private final javax.inject.Provider<Context> context;
  private final javax.inject.Provider<EventBusApi> eventBus;
  private final javax.inject.Provider<ResourceProvider> resources;
  private final javax.inject.Provider<Analytics> analytics;
  private final javax.inject.Provider<FeatureProvider> features;
  private final javax.inject.Provider<FavouriteRepository> favouriteRepository;
  /**
   * Whether this or any other provider returns a shared or a new object depends on its binding,
   * not on this factory.
   */
  private final javax.inject.Provider<PresenterHost> presenterHost;
  private final javax.inject.Provider<Logger> logger;
  private final javax.inject.Provider<ColorProvider> colorProvider;
  private final javax.inject.Provider<TagSpanFormatter> tagSpanner;

  /**
   * create passes its arguments in this same order, so adding a dependency means updating the
   * constructor, create, the fields and get together.
   */
  public ModulePresenterFactory(dagger.MembersInjector<ContentPresenterImpl> membersInjector,
      javax.inject.Provider<Context> context,
      javax.inject.Provider<EventBusApi> eventBus,
      javax.inject.Provider<ResourceProvider> resources,
      javax.inject.Provider<Analytics> analytics,
      javax.inject.Provider<FeatureProvider> features,
      javax.inject.Provider<FavouriteRepository> favouriteRepository,
      javax.inject.Provider<PresenterHost> presenterHost,
      javax.inject.Provider<Logger> logger,
      javax.inject.Provider<ColorProvider> colorProvider,
      javax.inject.Provider<TagSpanFormatter> tagSpanner) {
    // The assertions reject null providers only when assertions are enabled; otherwise a null
    // provider is stored and get throws a NullPointerException when it calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert context != null;
    this.context = context;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert resources != null;
    this.resources = resources;
    assert analytics != null;
    this.analytics = analytics;
    assert features != null;
    this.features = features;
    assert favouriteRepository != null;
    this.favouriteRepository = favouriteRepository;
    assert presenterHost != null;
    this.presenterHost = presenterHost;
    assert logger != null;
    this.logger = logger;
    assert colorProvider != null;
    this.colorProvider = colorProvider;
    assert tagSpanner != null;
    this.tagSpanner = tagSpanner;
  }

  @Override
  public ContentPresenterImpl get() {
    // Every call builds a new ContentPresenterImpl and calls get on all ten fields again, so
    // nothing is cached between calls. The new instance goes through dagger.internal.MembersInjectors.injectMembers together with
    // membersInjector, and that result is returned.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new ContentPresenterImpl(
        context.get(), 
        eventBus.get(), 
        resources.get(), 
        analytics.get(), 
        features.get(), 
        favouriteRepository.get(), 
        presenterHost.get(), 
        logger.get(), 
        colorProvider.get(), 
        tagSpanner.get()));
  }

  /**
   * Static method with the constructor's exact signature that returns the factory typed as
   * dagger.internal.Factory.
   */
  public static dagger.internal.Factory<ContentPresenterImpl> create(dagger.MembersInjector<ContentPresenterImpl> membersInjector,
      javax.inject.Provider<Context> context,
      javax.inject.Provider<EventBusApi> eventBus,
      javax.inject.Provider<ResourceProvider> resources,
      javax.inject.Provider<Analytics> analytics,
      javax.inject.Provider<FeatureProvider> features,
      javax.inject.Provider<FavouriteRepository> favouriteRepository,
      javax.inject.Provider<PresenterHost> presenterHost,
      javax.inject.Provider<Logger> logger,
      javax.inject.Provider<ColorProvider> colorProvider,
      javax.inject.Provider<TagSpanFormatter> tagSpanner) {
    return new ModulePresenterFactory(membersInjector, context, eventBus, resources, analytics, features, favouriteRepository, presenterHost, logger, colorProvider, tagSpanner);
  }
}
