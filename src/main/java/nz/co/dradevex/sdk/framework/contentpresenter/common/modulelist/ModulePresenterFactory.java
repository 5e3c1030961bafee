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
 * Builds a ContentPresenterImpl from ten dependencies. Each is kept as its own field and read only
 * when get runs, not when the factory is constructed.
 */
public final class ModulePresenterFactory implements b.a.a_2<ContentPresenterImpl> {
  private final b.a_2<ContentPresenterImpl> membersInjector;
  private final d.a.a_2<Context> context;
  private final d.a.a_2<EventBusApi> eventBus;
  private final d.a.a_2<ResourceProvider> resources;
  private final d.a.a_2<Analytics> analytics;
  private final d.a.a_2<FeatureProvider> features;
  private final d.a.a_2<FavouriteRepository> favouriteRepository;
  private final d.a.a_2<PresenterHost> presenterHost;
  private final d.a.a_2<Logger> logger;
  private final d.a.a_2<ColorProvider> colorProvider;
  private final d.a.a_2<TagSpanFormatter> tagSpanner;

  public ModulePresenterFactory(b.a_2<ContentPresenterImpl> membersInjector,
      d.a.a_2<Context> context,
      d.a.a_2<EventBusApi> eventBus,
      d.a.a_2<ResourceProvider> resources,
      d.a.a_2<Analytics> analytics,
      d.a.a_2<FeatureProvider> features,
      d.a.a_2<FavouriteRepository> favouriteRepository,
      d.a.a_2<PresenterHost> presenterHost,
      d.a.a_2<Logger> logger,
      d.a.a_2<ColorProvider> colorProvider,
      d.a.a_2<TagSpanFormatter> tagSpanner) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // without complaint and fails later, inside get.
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
    // nothing is cached between calls. The new instance goes through b.a.b_2.a together with
    // membersInjector, and that result is returned.
    return b.a.b_2.a(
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
   * Does the same as the constructor and adds no checks beyond its asserts.
   */
  public static b.a.a_2<ContentPresenterImpl> create(b.a_2<ContentPresenterImpl> membersInjector,
      d.a.a_2<Context> context,
      d.a.a_2<EventBusApi> eventBus,
      d.a.a_2<ResourceProvider> resources,
      d.a.a_2<Analytics> analytics,
      d.a.a_2<FeatureProvider> features,
      d.a.a_2<FavouriteRepository> favouriteRepository,
      d.a.a_2<PresenterHost> presenterHost,
      d.a.a_2<Logger> logger,
      d.a.a_2<ColorProvider> colorProvider,
      d.a.a_2<TagSpanFormatter> tagSpanner) {
    return new ModulePresenterFactory(membersInjector, context, eventBus, resources, analytics, features, favouriteRepository, presenterHost, logger, colorProvider, tagSpanner);
  }
}
