package nz.co.dradevex.sdk.features.panorama.presenter;

import android.content.Context;

import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Builds a PanoramaPresenter from its four providers. get() delegates to createPresenter, so every
 * call yields a new presenter.
 */
public final class PanoramaPresenterFactory implements b.a.a_2 {

    @Override
    public Object get() {
      return createPresenter();
    }
    private final b.a_2<PanoramaPresenter> membersInjector;

    private final d.a.a_2<Context> contextProvider;

    private final d.a.a_2<ResourceProvider> toolsProvider;

    private final d.a.a_2<FeatureProvider> sessionProvider;

    private final d.a.a_2<CustomGroupSource> dataProvider;

    public PanoramaPresenterFactory(
            b.a_2<PanoramaPresenter> membersInjector,
            d.a.a_2<Context> contextProvider,
            d.a.a_2<ResourceProvider> toolsProvider,
            d.a.a_2<FeatureProvider> sessionProvider,
            d.a.a_2<CustomGroupSource> dataProvider) {
      // These asserts run only when assertions are enabled. Otherwise a null provider goes
      // unnoticed until createPresenter dereferences it.
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert contextProvider != null;
      this.contextProvider = contextProvider;
      assert toolsProvider != null;
      this.toolsProvider = toolsProvider;
      assert sessionProvider != null;
      this.sessionProvider = sessionProvider;
      assert dataProvider != null;
      this.dataProvider = dataProvider;
    }

    /**
     * Reads each provider once per call. The new presenter and membersInjector are passed to
     * b.a.b_2.a, and its result is returned.
     */
    public PanoramaPresenter createPresenter() {
      return b.a.b_2.a(
          membersInjector,
          new PanoramaPresenter(
              contextProvider.get(), toolsProvider.get(), sessionProvider.get(), dataProvider.get()));
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static b.a.a_2<PanoramaPresenter> create(
        b.a_2<PanoramaPresenter> membersInjector,
        d.a.a_2<Context> contextProvider,
        d.a.a_2<ResourceProvider> toolsProvider,
        d.a.a_2<FeatureProvider> sessionProvider,
        d.a.a_2<CustomGroupSource> dataProvider) {
      return new PanoramaPresenterFactory(
          membersInjector, contextProvider, toolsProvider, sessionProvider, dataProvider);
    }
}
