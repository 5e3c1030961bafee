package nz.co.rallavo.shared.weakwrapper;

import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Creates a proxy for weak object
 */
public final class WeakWrapper {

    private WeakWrapper() {
    }

    /**
     * Returns a proxy that wraps no object, so every call on it returns null, or the primitive default.
     */
    public static <T> T wrapEmpty(final Class<T> clazz) {
        return wrap(null, clazz);
    }

    /**
     * clazz must be an interface, because Proxy only implements interfaces. The proxy holds
     * realObject only weakly.
     */
    public static <T> T wrap(final T realObject, final Class<T> clazz) {
        final WeakWrapperHandler<T> handler = new WeakWrapperHandler<>(realObject);
        return clazz.cast(Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, handler));
    }

    static class WeakWrapperHandler<T> implements InvocationHandler {
        private final WeakReference<T> referent;

        public WeakWrapperHandler(final T referent) {
            this.referent = new WeakReference<T>(referent);
        }

        @Override
        public Object invoke(final Object proxy, final Method method, final Object[] args) {
            // Once the referent has been collected, every call returns null (or the primitive default)
            // without reaching it.
            final Object mReferent = referent.get();
            if (mReferent == null) {
                return defaultValue(method.getReturnType());
            }

            try {
                // Access failures, exceptions thrown by the target and null pointer errors are logged
                // and swallowed. The call then returns null (or the primitive default).
                return method.invoke(mReferent, args);
            } catch (IllegalAccessException e) {
                Log.d("WeakProxy", "Exception ignored");
            } catch (InvocationTargetException e) {
                Log.d("WeakProxy", "Exception ignored");
            } catch (NullPointerException e) {
                Log.d("WeakProxy", "Exception ignored");
            }
            return defaultValue(method.getReturnType());
        }

        private static Object defaultValue(final Class<?> type) {
            if (type == boolean.class) return false;
            if (type == char.class) return '\0';
            if (type == byte.class) return (byte) 0;
            if (type == short.class) return (short) 0;
            if (type == int.class) return 0;
            if (type == long.class) return 0L;
            if (type == float.class) return 0f;
            if (type == double.class) return 0d;
            return null;
        }
    }
}
