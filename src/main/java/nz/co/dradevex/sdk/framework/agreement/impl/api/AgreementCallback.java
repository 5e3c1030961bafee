/*
 * Receives an agreement's lite URL, or onFailure when none could be obtained.
 */
package nz.co.dradevex.sdk.framework.agreement.impl.api;

public interface AgreementCallback {

    void onFailure();

    void onLiteUrl(String url);

}
