package nz.co.dradevex.sdk.framework.proxy.weak;

import java.lang.reflect.Proxy;

/**
 * A weak object proxy creator
 */
public final class WeakProxyFactory {

    /**
     * Create a proxy that uses a {@link java.lang.ref.WeakReference} to the delegate object as the invocation
     * handler target
     *
     * @param target The delegate object
     * @return The proxy
     */
    public static <T> T create(T target, Class<T> proxyClass) {
        WeakReferenceInvocationHandler<T> invocationHandler =
                new WeakReferenceInvocationHandler<>(target);
        // proxyClass must be an interface, or Proxy.newProxyInstance throws
        // IllegalArgumentException.
        return proxyClass.cast(
                Proxy.newProxyInstance(
                        proxyClass.getClassLoader(),
                        new Class<?>[] {proxyClass},
                        invocationHandler));
    }

    /**
     * Create a proxy that does nothing
     *
     * @param proxyClass The proxy class to implement
     * @return The proxy
     */
    public static <T> T create(Class<T> proxyClass) {
        // Every call returns null, so methods with a primitive return type throw
        // NullPointerException from the proxy.
        return create(null, proxyClass);
    }
}
