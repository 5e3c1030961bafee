/*
 * Dagger factory that builds DeviceInfo by passing a Context from its provider to
 * DeviceModule.provideDeviceInfo; each get() call builds a new DeviceInfoProvider.
 */
package nz.co.dradevex.sdk.framework.device.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;

public final class DeviceModuleFactory implements Factory<DeviceInfo> {
  private final DeviceModule module;
  private final Provider<Context> contextProvider;

  public DeviceModuleFactory(DeviceModule module, Provider<Context> contextProvider) {  
    // These asserts run only with assertions enabled; otherwise a null argument surfaces as an
    // exception in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfo get() {  
    // A null DeviceInfo becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDeviceInfo(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceInfo> create(DeviceModule module, Provider<Context> contextProvider) {  
    return new DeviceModuleFactory(module, contextProvider);
  }
}
