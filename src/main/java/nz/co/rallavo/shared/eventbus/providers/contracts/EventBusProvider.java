package nz.co.rallavo.shared.eventbus.providers.contracts;

/// Allows registering, and un-registering from the internal eventbus, as well
/// as posting new events to the eventbus.
public interface EventBusProvider {
    /// Registers a deriving class on the eventbus to begin listening for events.
    /**
     @param subscriber - The class that is subscribing
     */
    void subscribe(final EventBusSubscriber subscriber);

    /// Unregisters a deriving class from the eventbus to stop listening for events.
    /**
     @param subscriber - The class that is unsubscribing
     */
    void unsubscribe(final EventBusSubscriber subscriber);

    /// Posts an event to the eventbus.
    /**
     @param event - The event to post
     */
    void postEvent(final EventBusEvent event);
}
