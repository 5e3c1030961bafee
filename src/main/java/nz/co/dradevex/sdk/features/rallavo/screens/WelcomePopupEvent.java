/*
 * Navigation event that builds a new WelcomePopupFragment on each createFragment call, passing
 * trice_event_welcome, a Grow transition and true to NavigationEvent.
 */
package nz.co.dradevex.sdk.features.rallavo.screens;

import android.support.v4.app.Fragment;

import nz.co.dradevex.sdk.features.welcomepopup.WelcomePopupFragment;
import nz.co.dradevex.sdk.framework.eventbus.events.NavigationEvent;
import nz.co.dradevex.sdk.framework.eventbus.events.TransitionType;

public final class WelcomePopupEvent extends NavigationEvent {
    public WelcomePopupEvent() {
        super("trice_event_welcome", TransitionType.Grow, true);
    }

    @Override
    public Fragment createFragment() {
        return WelcomePopupFragment.newInstance();
    }
}
