/*
 * Dagger factory that builds TagListPresenter instances. It stores a members injector and three
 * providers; get takes a fresh value from each, constructs a new presenter and runs the members
 * injector on it before returning it. create only forwards to the constructor.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.list;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class TagListPresenter_Factory implements Factory<TagListPresenter> {
    private final MembersInjector<TagListPresenter> membersInjector;

    private final Provider<ResourceProvider> resourcesProvider;

    private final Provider<Context> contextProvider;

    private final Provider<EntityRequester> tagRepositoryProvider;

    public TagListPresenter_Factory(
            MembersInjector<TagListPresenter> membersInjector,
            Provider<ResourceProvider> resourcesProvider,
            Provider<Context> contextProvider,
            Provider<EntityRequester> tagRepositoryProvider) {
        // These asserts check for null only when assertions are enabled; otherwise a null provider
        // fails later when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert tagRepositoryProvider != null;
        this.tagRepositoryProvider = tagRepositoryProvider;
    }

    @Override
    public TagListPresenter get() {
        // Argument order follows the TagListPresenter constructor, resources before context, which
        // differs from ModuleListPresenter where context comes first.
        return MembersInjectors.injectMembers(
                membersInjector,
                new TagListPresenter(
                        resourcesProvider.get(), contextProvider.get(), tagRepositoryProvider.get()));
    }

    public static Factory<TagListPresenter> create(
            MembersInjector<TagListPresenter> membersInjector,
            Provider<ResourceProvider> resourcesProvider,
            Provider<Context> contextProvider,
            Provider<EntityRequester> tagRepositoryProvider) {
        return new TagListPresenter_Factory(
                membersInjector, resourcesProvider, contextProvider, tagRepositoryProvider);
    }
}
