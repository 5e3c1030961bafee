package nz.co.rallavo.shared.weakwrapper;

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
        final WeakWrapper$WeakWrapperHandler<T> handler = new WeakWrapper$WeakWrapperHandler<>(realObject);
        return clazz.cast(Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, handler));
    }
}
