/*
 * Checks that DefaultEventBusProvider, built over a DefaultThreadUtilsProvider, hands an event
 * posted from a worker thread to a subscribed listener only once the main looper runs, and on the
 * main looper's thread. It also checks that nothing arrives after unsubscribe. Listener records
 * the owner id and the thread of each event it gets, so the test can read both.
 */
package nz.co.rallavo.shared.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import nz.co.rallavo.shared.eventbus.providers.DefaultEventBusProvider;
import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusEvent;
import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusSubscriber;
import nz.co.rallavo.shared.threadutils.DefaultThreadUtilsProvider;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultEventBusProviderTest {

    static class PingEvent extends EventBusEvent {
        PingEvent(String ownerId) {
            super(ownerId);
        }
    }

    /**
     * The test subscribes and unsubscribes through the bus itself, so the two hooks are left
     * empty.
     */
    public static class Listener implements EventBusSubscriber {
        final List<String> owners = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        @Subscribe
        public void onEvent(PingEvent event) {
            owners.add(event.getOwnerId());
            threads.add(Thread.currentThread());
        }

        @Override public void subscribeToEventBus() { }
        @Override public void unsubscribeFromEventBus() { }
    }

    @Test
    public void postFromAnotherThreadIsDeliveredOnTheMainLooperUntilUnsubscribed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DefaultEventBusProvider bus = new DefaultEventBusProvider(new DefaultThreadUtilsProvider(context));
        Listener listener = new Listener();
        bus.subscribe(listener);

        // join waits until the post has returned, so an empty list at the next check shows
        // delivery was queued for the main looper.
        Thread worker = new Thread(() -> bus.postEvent(new PingEvent(null)));
        worker.start();
        worker.join();
        assertTrue("nothing runs before the main looper does", listener.owners.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, listener.owners.size());
        // The event was built with a null owner id, and the test expects an empty string back.
        assertEquals("", listener.owners.get(0));
        assertEquals(Looper.getMainLooper().getThread(), listener.threads.get(0));

        // After unsubscribe, a second post and a full idle must leave the count at one.
        bus.unsubscribe(listener);
        bus.postEvent(new PingEvent("second"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listener.owners.size());
    }
}
