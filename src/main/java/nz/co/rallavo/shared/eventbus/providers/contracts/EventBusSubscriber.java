package nz.co.rallavo.shared.eventbus.providers.contracts;

/// Defines an object as an eventbus subscriber.
/**
 * This interface has to be implemented in order to subscribe to
 * {@link EventBusProvider} events.
 */
public interface EventBusSubscriber {

    /// Subscribes objects onto any EventBus events they are interested in.
    void subscribeToEventBus();

    /// Un-subscribes any classes from the EventBus, previously subscribed via subscribeToEventBus().
    void unsubscribeFromEventBus();
}
