package nz.co.dradevex.sdk.framework.eventbus.api;

/**
 * Marker interface for objects that subscribe to the event bus.
 */
public interface EventListener {}
