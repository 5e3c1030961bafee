/*
 * Event posted on the event bus to ask the registration flow to move to a target. It is tagged
 * with an owner id and may carry form values in a bundle.
 */
package nz.co.dradevex.sdk.features.register.navigation;

import android.os.Bundle;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;

public class NavigationRequest extends BaseEvent {

    private RegisterTarget target;
    private Bundle arguments;

    public NavigationRequest(String ownerId, RegisterTarget target, Bundle arguments) {
        super(ownerId);
        this.target = target;
        this.arguments = arguments;
    }

    /**
     * With this constructor arguments stays null, so getArguments returns null and receivers must
     * allow for it.
     */
    public NavigationRequest(String ownerId, RegisterTarget target) {
        super(ownerId);
        this.target = target;
    }

    public RegisterTarget getTarget() {
        return target;
    }

    public Bundle getArguments() {
        return arguments;
    }

}
