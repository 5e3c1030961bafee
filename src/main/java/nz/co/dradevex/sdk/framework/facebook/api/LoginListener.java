/*
 * Login outcome: an access token on success, or a detail-free cancel or error.
 */
package nz.co.dradevex.sdk.framework.facebook.api;

import com.facebook.AccessToken;

public interface LoginListener {

    void onSuccess(AccessToken token);

    void onCancel();

    void onError();

}
