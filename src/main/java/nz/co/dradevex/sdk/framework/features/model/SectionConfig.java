/*
 * Holds the options of one section: whether tickets and static pages are enabled, its visible,
 * expanded and locked states, the module kinds it lists, and its registration, login and password
 * options.
 */
package nz.co.dradevex.sdk.framework.features.model;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;

public class SectionConfig {
    private boolean ticketsEnabled;
    private boolean staticPagesEnabled;
    private boolean visible;
    private boolean expanded;
    private boolean locked;
    private List<ModuleKind> types;
    private boolean registrationEnabled;
    private boolean facebookLoginEnabled;
    private boolean forgotPasswordEnabled;
    private boolean passwordChangeEnabled;

    /**
     * Only the two given flags are set here, so every other boolean starts false and types starts
     * as an empty list.
     */
    public SectionConfig(boolean ticketsEnabled, boolean staticPagesEnabled) {
        this.ticketsEnabled = ticketsEnabled;
        this.staticPagesEnabled = staticPagesEnabled;
        this.types = new ArrayList<>();
    }

    public ModuleViewHolder createView(ViewGroup parent) {
        return null;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isStaticPagesEnabled() {
        return this.staticPagesEnabled;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    /**
     * Returns the live list, so module kinds a caller adds become part of this config.
     */
    public List<ModuleKind> getTypes() {
        return this.types;
    }

    public boolean isRegistrationEnabled() {
        return this.registrationEnabled;
    }

    public boolean isFacebookLoginEnabled() {
        return this.facebookLoginEnabled;
    }

    public boolean isForgotPasswordEnabled() {
        return this.forgotPasswordEnabled;
    }

    public boolean isPasswordChangeEnabled() {
        return this.passwordChangeEnabled;
    }

    public boolean isLocked() {
        return this.locked;
    }
}
