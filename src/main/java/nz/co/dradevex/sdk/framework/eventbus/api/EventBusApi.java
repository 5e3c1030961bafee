package nz.co.dradevex.sdk.framework.eventbus.api;

/**
 * A publish-subscribe event bus interface.
 */
public interface EventBusApi {

    void subscribe(EventListener presenter);

    void unsubscribe(EventListener presenter);

    void post(BaseEvent event);

}
