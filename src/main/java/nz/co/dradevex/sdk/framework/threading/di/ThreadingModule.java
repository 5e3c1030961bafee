/*
 * Supplies the Executor as a MainThreadExecutor bound to the given Context's main looper; each
 * call makes a new one.
 */
package nz.co.dradevex.sdk.framework.threading.di;

import android.content.Context;

import nz.co.dradevex.sdk.framework.threading.impl.MainThreadExecutor;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

public class ThreadingModule {

    public Executor provideMainExecutor(Context context) {
        return new MainThreadExecutor(context);
    }

}
