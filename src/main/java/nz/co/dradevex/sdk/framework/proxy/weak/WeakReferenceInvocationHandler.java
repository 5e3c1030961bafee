package nz.co.dradevex.sdk.framework.proxy.weak;

import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A proxy invocation handler that contains a weak reference to the delegate object.
 */
class WeakReferenceInvocationHandler<T> implements InvocationHandler {

    private final WeakReference<T> reference;

    public WeakReferenceInvocationHandler(T target) {
        this.reference = new WeakReference<>(target);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Read once into a local so the delegate cannot be collected between the check and the
        // call.
        T delegate = reference.get();
        if (delegate != null) {
            try {
                return method.invoke(delegate, args);
            } catch (IllegalAccessException | NullPointerException | InvocationTargetException e) {
                e.printStackTrace();
                Log.d("WeakProxy", "Exception ignored");
                // Exception ignored, return a null value
            }
        }
        // Also reached for equals, hashCode and toString, which the proxy routes here as well. A
        // primitive result is its default value, so callers never unbox null.
        Class<?> type = method.getReturnType();
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }
}
