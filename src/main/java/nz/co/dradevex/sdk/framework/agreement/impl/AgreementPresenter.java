/*
 * Fetches a terms-of-use or privacy-policy document through the AuthSession and reports it to an
 * AgreementCallback. Both public requests build a URL and share fetchAgreement. That method sends
 * the request with executor delivery turned off and hands the reply to an
 * AgreementResponseHandler. The handler parses the body through parseResponse and posts each
 * callback on the package-visible executor field.
 */
package nz.co.dradevex.sdk.framework.agreement.impl;

import com.google.gson.Gson;

import nz.co.dradevex.sdk.framework.agreement.AgreementResponse;
import nz.co.dradevex.sdk.framework.agreement.impl.api.AgreementActions;
import nz.co.dradevex.sdk.framework.agreement.impl.api.AgreementCallback;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.network.request.HttpRequest;
import nz.co.dradevex.sdk.framework.threading.api.Executor;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class AgreementPresenter implements AgreementActions {

    final Executor executor;

    private final AuthSession apiClient;

    public AgreementPresenter(AuthSession apiClient, Executor executor) {
        this.apiClient = apiClient;
        this.executor = executor;
    }

    @Override
    public void requestTermsOfUse(AgreementCallback callback) {
        // The path is appended with no separator of its own, so the base URL must end in one: a
        // base of "x/" gives "x/agreement/terms_of_use".
        String url = apiClient.getBaseUrl() + "agreement/terms_of_use";
        fetchAgreement(url, callback);
    }

    @Override
    public void requestPrivacyPolicy(AgreementCallback callback) {
        String url = apiClient.getBaseUrl() + "agreement/privacy_policy";
        fetchAgreement(url, callback);
    }

    private void fetchAgreement(String url, AgreementCallback callback) {
        HttpRequest request = HttpRequest.builder()
                .setUrl(url)
                .setDeliverOnExecutor(false);

        apiClient.execute(request, new AgreementResponseHandler(this, callback));
    }

    AgreementResponse parseResponse(String response) {
        if (DateTimeUtils.isEmpty(response)) {
            return null;
        }
        try {
            return new Gson().fromJson(response, AgreementResponse.class);
        } catch (Exception e) {
            // an unparsable body is treated as no response
            return null;
        }
    }

}
