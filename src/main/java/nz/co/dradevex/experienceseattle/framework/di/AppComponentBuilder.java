/*
 * Collects the SDK component that the app's injection graph reads from and turns it into a
 * DaggerAppComponent; appModule must be called before build.
 */
package nz.co.dradevex.experienceseattle.framework.di;

import dagger.internal.Preconditions;

public final class AppComponentBuilder {
  nz.co.dradevex.sdk.framework.component.AppComponent appModule;

  AppComponentBuilder() {
  }

  public AppComponent build() {
    // A missing appModule call is reported here as an IllegalStateException naming the SDK
    // component type, before any provider copies the field.
    if (appModule == null) {
      throw new IllegalStateException(nz.co.dradevex.sdk.framework.component.AppComponent.class.getCanonicalName() + " must be set");
    }
    return new DaggerAppComponent(this);
  }

  public AppComponentBuilder appModule(final nz.co.dradevex.sdk.framework.component.AppComponent appModule) {
    // Null is rejected at once with a NullPointerException, so a builder that has been set always
    // holds a non-null module.
    this.appModule = Preconditions.checkNotNull(appModule);
    return this;
  }
}
