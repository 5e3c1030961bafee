package nz.co.dradevex.sdk.framework;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.Supplier;

import nz.co.dradevex.sdk.framework.api.di.ApiModule;
import nz.co.dradevex.sdk.framework.auth.di.ServiceModule;
import nz.co.dradevex.sdk.framework.component.AppComponent;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.ticketing.inject.TicketProviderFactory;
import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionLoadCallback;

/**
 * Test helpers for calls to the stand-in server: the account and ticket services wired from the component's parts as
 * its factories wire them, and a bounded wait that runs the main looper until a callback has answered.
 */
public final class StandInCalls {

    private StandInCalls() {
    }

    public static SessionLoadCallback ticketService(AppComponent c) {
        return new TicketProviderFactory().createTicketProvider(c.getHttpClient(), c.getPreferencesStore(),
                new ApiModule().provideApiConfig(), c.getDeviceInfo(), c.getLogger(), c.getExecutor());
    }

    public static PresenterHost accountService(AppComponent c) {
        return new ServiceModule().createPresenterHost(c.getPreferencesStore(), c.getHttpClient(),
                c.getResourceProvider(), c.getExecutor(), ticketService(c));
    }

    /** Up to ~10 s for the value to turn non-null, idling the main looper meanwhile. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500 && value.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value.get();
    }

    /** The one outcome of an ApiCallback: "ok" (onSuccess), "failed: body" or "no response". */
    public static final class Outcome implements ApiCallback {
        private volatile String value;

        @Override
        public void onNoResponse() {
            value = "no response";
        }

        @Override
        public void onSuccess(int code, String body) {
            value = "ok";
        }

        @Override
        public void onError(int code, String body) {
            value = "failed: " + body;
        }

        public String await() throws InterruptedException {
            return StandInCalls.await(() -> value);
        }
    }

    public static String signIn(PresenterHost host, String email, String password) throws InterruptedException {
        Outcome outcome = new Outcome();
        host.signIn(email, password, outcome);
        return outcome.await();
    }
}
