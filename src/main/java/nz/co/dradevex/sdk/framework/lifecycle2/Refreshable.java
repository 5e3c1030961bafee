/*
 * A single release hook, which ProxyHolder uses to drop its current delegate.
 */
package nz.co.dradevex.sdk.framework.lifecycle2;

public interface Refreshable {

    void release();
}
