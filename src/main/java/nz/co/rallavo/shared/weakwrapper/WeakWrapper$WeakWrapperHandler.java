package nz.co.rallavo.shared.weakwrapper;

import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class WeakWrapper$WeakWrapperHandler<T> implements InvocationHandler {
    private final WeakReference<T> referent;

    public WeakWrapper$WeakWrapperHandler(final T referent) {
        this.referent = new WeakReference<T>(referent);
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) {
        // Once the referent has been collected, every call returns null without reaching it.
        final Object mReferent = referent.get();
        if (mReferent == null) {
            return null;
        }

        try {
            // Access failures, exceptions thrown by the target and null pointer errors are logged
            // and swallowed. The call then returns null.
            return method.invoke(mReferent, args);
        } catch (IllegalAccessException e) {
            Log.d("WeakProxy", "Exception ignored");
        } catch (InvocationTargetException e) {
            Log.d("WeakProxy", "Exception ignored");
        } catch (NullPointerException e) {
            Log.d("WeakProxy", "Exception ignored");
        }
        return null;
    }
}
