/*
 * Asks for the terms-of-use and privacy-policy pages through the AgreementActions that
 * AgreementModule builds from the component's HTTP client and executor, and checks the lite URL
 * each one gives back. request picks the call by its flag, stores the URL or "failed" in an
 * AtomicReference, and waits through StandInCalls.await, which idles the main looper until a value
 * appears or about 10 s pass.
 */
package nz.co.dradevex.sdk.framework.agreement;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicReference;

import nz.co.dradevex.sdk.framework.StandInCalls;
import nz.co.dradevex.sdk.framework.agreement.di.AgreementModule;
import nz.co.dradevex.sdk.framework.agreement.impl.api.AgreementActions;
import nz.co.dradevex.sdk.framework.agreement.impl.api.AgreementCallback;
import nz.co.dradevex.sdk.framework.component.AppComponent;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The agreements (AgreementPresenter as the component's module builds it) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementJobsTest {

    private static String request(boolean termsOfUse) throws InterruptedException {
        AppComponent c = SdkApplication.getComponent();
        AgreementActions agreements = new AgreementModule().provideAgreementActions(c.getHttpClient(), c.getExecutor());
        // A final holder the anonymous callback can write to; await polls it through url::get.
        AtomicReference<String> url = new AtomicReference<>();
        AgreementCallback callback = new AgreementCallback() {
            @Override
            public void onFailure() {
                // A marker string means a failure shows up in the assertion instead of waiting out
                // the timeout.
                url.set("failed");
            }

            @Override
            public void onLiteUrl(String lite) {
                url.set(lite);
            }
        };
        if (termsOfUse) {
            agreements.requestTermsOfUse(callback);
        } else {
            agreements.requestPrivacyPolicy(callback);
        }
        // Returns null if neither callback fires within the wait.
        return StandInCalls.await(url::get);
    }

    @Test
    public void agreementsGiveTheirPageUrl() throws Exception {
        // The server is started inside the test, before either request is sent.
        StandInServer.ensureStarted();
        assertEquals("https://api.example/api/agreement/terms_of_use/lite", request(true));
        assertEquals("https://api.example/api/agreement/privacy_policy/lite", request(false));
    }
}
