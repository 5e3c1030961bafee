/*
 * Starts a request described by NetworkRequestProperties and reports its outcome to the given
 * delegate.
 */
package nz.co.rallavo.shared.network.contracts;

import nz.co.rallavo.shared.network.models.NetworkRequestProperties;

public interface NetworkRequestProvider {
    void startRequest(NetworkRequestProperties request, NetworkRequestDelegate delegate);
}
