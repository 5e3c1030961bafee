/*
 * Dagger module binding DeviceInfo to a DeviceInfoProvider over the injected Context, marked
 * @Singleton so a scoped component keeps one instance.
 */
package nz.co.dradevex.sdk.framework.device.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import nz.co.dradevex.sdk.framework.device.impl.DeviceInfoProvider;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;

@Module
public class DeviceModule {

    @Singleton
    @Provides
    public DeviceInfo provideDeviceInfo(Context context) {
        return new DeviceInfoProvider(context);
    }

}
