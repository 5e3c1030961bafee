package nz.co.dradevex.sdk.framework.contentpresenter.presenters.story.list;

import android.content.Context;

import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Builds a StoryListPresenter from the three providers and returns the result of passing it with
 * membersInjector to b.a.b_2.a.
 */
public final class StoryListPresenter_Factory implements b.a.a_2<StoryListPresenter> {
  private final b.a_2<StoryListPresenter> membersInjector;
  private final d.a.a_2<Context> contextProvider;
  private final d.a.a_2<ResourceProvider> dataProvider;
  private final d.a.a_2<EntityRequester> entityLoaderProvider;

  public StoryListPresenter_Factory(b.a_2<StoryListPresenter> membersInjector,
      d.a.a_2<Context> contextProvider,
      d.a.a_2<ResourceProvider> dataProvider,
      d.a.a_2<EntityRequester> entityLoaderProvider) {
    // These checks run only when assertions are enabled; otherwise null arguments are stored as
    // they are.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert entityLoaderProvider != null;
    this.entityLoaderProvider = entityLoaderProvider;
  }

  @Override
  public StoryListPresenter get() {
    // A new presenter is constructed on every call; nothing is cached here.
    return b.a.b_2.a(
        membersInjector, new StoryListPresenter(contextProvider.get(), dataProvider.get(), entityLoaderProvider.get()));
  }

  /**
   * Static entry point that is equivalent to calling the constructor.
   */
  public static b.a.a_2<StoryListPresenter> create(b.a_2<StoryListPresenter> membersInjector,
      d.a.a_2<Context> contextProvider,
      d.a.a_2<ResourceProvider> dataProvider,
      d.a.a_2<EntityRequester> entityLoaderProvider) {
    return new StoryListPresenter_Factory(membersInjector, contextProvider, dataProvider, entityLoaderProvider);
  }
}
