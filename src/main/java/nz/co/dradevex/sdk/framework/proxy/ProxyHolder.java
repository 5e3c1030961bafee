/*
 * Holds a typed proxy whose calls reach a delegate through a weak reference, along with a key
 * taken from the resource provider's newUuid, which events are matched against by name. Before
 * setProxy, after release, or once the delegate has been garbage-collected, calls on proxy do
 * nothing and return null or a primitive default.
 */
package nz.co.dradevex.sdk.framework.proxy;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;
import nz.co.dradevex.sdk.framework.lifecycle2.Refreshable;
import nz.co.dradevex.sdk.framework.proxy.weak.WeakProxyFactory;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public abstract class ProxyHolder<T> implements Refreshable {

    private String key;
    public T proxy;
    private final Class<T> proxyClass;

    public ProxyHolder(Class<T> proxyClass, ResourceProvider resourceProvider) {
        this.proxyClass = proxyClass;

        // This must follow the proxyClass assignment, because clearProxy builds the empty proxy
        // from it.
        clearProxy();
        key = resourceProvider.newUuid();
    }

    public void setProxy(T delegate) {
        proxy = WeakProxyFactory.create(delegate, proxyClass);
    }

    @Override
    public void release() {
        clearProxy();
    }

    protected String getKey() {
        return key;
    }

    protected boolean matches(BaseEvent event) {
        return getKey().equals(event.getName());
    }

    // Replaces the proxy with one that has no delegate
    private void clearProxy() {
        proxy = WeakProxyFactory.create(proxyClass);
    }
}
