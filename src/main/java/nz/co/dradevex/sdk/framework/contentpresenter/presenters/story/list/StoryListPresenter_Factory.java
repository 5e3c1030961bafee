/*
 * Dagger factory for StoryListPresenter. It holds one provider for each constructor argument plus
 * a members injector. Each get call pulls fresh values from all three providers, builds a new
 * presenter and runs member injection on it. create is a static shorthand for the constructor.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.story.list;

import android.content.Context;

import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Builds a StoryListPresenter from the three providers and returns the result of passing it with
 * membersInjector to dagger.internal.MembersInjectors.injectMembers.
 */
public final class StoryListPresenter_Factory implements dagger.internal.Factory<StoryListPresenter> {
  private final dagger.MembersInjector<StoryListPresenter> membersInjector;
  private final javax.inject.Provider<Context> contextProvider;
  /**
   * Supplies the ResourceProvider that becomes the presenter's second constructor argument.
   */
  private final javax.inject.Provider<ResourceProvider> dataProvider;
  private final javax.inject.Provider<EntityRequester> entityLoaderProvider;

  public StoryListPresenter_Factory(dagger.MembersInjector<StoryListPresenter> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ResourceProvider> dataProvider,
      javax.inject.Provider<EntityRequester> entityLoaderProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, in get.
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
    // The provider values must follow the constructor's parameter order: context, resource
    // provider, entity requester.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new StoryListPresenter(contextProvider.get(), dataProvider.get(), entityLoaderProvider.get()));
  }

  public static dagger.internal.Factory<StoryListPresenter> create(dagger.MembersInjector<StoryListPresenter> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ResourceProvider> dataProvider,
      javax.inject.Provider<EntityRequester> entityLoaderProvider) {
    return new StoryListPresenter_Factory(membersInjector, contextProvider, dataProvider, entityLoaderProvider);
  }
}
