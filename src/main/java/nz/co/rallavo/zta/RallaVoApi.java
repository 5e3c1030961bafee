package nz.co.rallavo.zta;

import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;

/**
 * Bridge to access certain RallaVo API functionality.
 **/
/* package */ interface RallaVoApi {

    /**
     * @return Retrieve the session data for this RallaVo instance.
     */
    String getSessionData();

    /**
     * @return Retrieve the currently held user data held by the client application.
     */
    String getUserData();

    /**
     * Notification that the client has changed the user data.
     */
    void onUserDataChanged();

    /**
     * @return the network request provider for this RallaVo application.
     */
    NetworkRequestProvider getNetworkRequestProvider();

}
