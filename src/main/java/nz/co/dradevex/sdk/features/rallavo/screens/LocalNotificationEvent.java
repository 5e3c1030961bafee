/*
 * Carries a local notification's title, message, name and identifier through the event bus and
 * turns them into the fragment that shows the notification when navigation handles the event.
 */
package nz.co.dradevex.sdk.features.rallavo.screens;

import android.support.v4.app.Fragment;

import nz.co.dradevex.sdk.features.localnotification.ui.TriceLocalNotificationFragment;
import nz.co.dradevex.sdk.framework.eventbus.events.NavigationEvent;
import nz.co.dradevex.sdk.framework.eventbus.events.TransitionType;

/**
 * Navigation event that opens the local notification fragment.
 */
public final class LocalNotificationEvent extends NavigationEvent {

    private String title;
    private String message;
    private String name;
    private String identifier;

    public LocalNotificationEvent(String title, String message, String name, String identifier) {
        super(title, TransitionType.None, false);
        this.title = title;
        this.message = message;
        this.name = name;
        this.identifier = identifier;
    }

    @Override
    public Fragment createFragment() {
        // The factory takes message first and title third, so its argument order differs from this
        // constructor's.
        return TriceLocalNotificationFragment.newInstance(message, name, title, identifier);
    }
}
