package nz.co.dradevex.sdk.framework.eventbus.events;

import android.support.v4.app.Fragment;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;

/**
 * Base for events that ask for a screen change. Transition and the animated flag are stored
 * unchecked, so transition may be null.
 */
public abstract class NavigationEvent extends BaseEvent {

    private TransitionType transition;
    private boolean animated;

    public NavigationEvent(String event, TransitionType transition, boolean animated) {
        super(event);
        this.transition = transition;
        this.animated = animated;
    }

    public TransitionType getTransition() {
        return transition;
    }

    public boolean isAnimated() {
        return animated;
    }

    /**
     * Factory method that subclasses implement to create the fragment
     * for this navigation event.
     * @return Fragment
     */
    public abstract Fragment createFragment();

}
