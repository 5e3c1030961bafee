/*
 * Carries a sign-in action over the event bus: an owner id passed to BaseEvent, the kind of
 * action, and optional credentials. The shorter constructors chain to the full one and leave
 * missing values null.
 */
package nz.co.dradevex.sdk.features.signin.model;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;

public class SignInRequest extends BaseEvent {
    private AuthType type;
    private String email;
    private String password;

    public SignInRequest(String ownerId, AuthType type, String email, String password) {
        super(ownerId);
        this.type = type;
        this.email = email;
        this.password = password;
    }

    /**
     * Used for forgot-password requests, so the password stays null.
     */
    public SignInRequest(String owner, AuthType type, String email) {
        this(owner, type, email, null);
    }

    /**
     * Used for Facebook requests, so both email and password stay null.
     */
    public SignInRequest(String owner, AuthType type) {
        this(owner, type, null, null);
    }

    public AuthType getType() {
        return type;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
