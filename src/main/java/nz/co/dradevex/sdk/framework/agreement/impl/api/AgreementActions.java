/*
 * Entry points that fetch an agreement document and answer through an AgreementCallback.
 */
package nz.co.dradevex.sdk.framework.agreement.impl.api;

public interface AgreementActions {

    void requestTermsOfUse(AgreementCallback callback);

    void requestPrivacyPolicy(AgreementCallback callback);
}
