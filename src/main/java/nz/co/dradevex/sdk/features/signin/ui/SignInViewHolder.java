/*
 * Binds the sign-in module card. It finds the email and password inputs, the sign-in and Facebook
 * buttons, and the reset-password form. It then attaches listeners that post SignInRequest events
 * on the eventBus held here. Feature options decide whether the Facebook button with its "or"
 * separator and the forgot-password link are shown. Every bind hides the reset form again; the
 * link's listener reveals it, and the form's own button then posts the forgot-password request.
 */
package nz.co.dradevex.sdk.features.signin.ui;

import android.view.View;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.views.text.InputWidget;

public class SignInViewHolder extends ModuleViewHolder {
    /**
     * Both fields come from the SDK component when the holder is constructed. eventBus is
     * package-private so the click listeners can post through their holder reference.
     */
    private final ResourceProvider resources =
            SdkApplication.getComponent().getResourceProvider();
    final EventBusApi eventBus = SdkApplication.getComponent().getEventBus();

    public static int getLayoutResId() {
        return LayoutIds.module_sign_in;
    }

    public SignInViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }

    @Override
    public void bind(BaseModuleListItem item, int position) {
        // The list item must be a Module; otherwise the cast throws ClassCastException.
        Module module = (Module) item;
        InputWidget emailInput =
                ButterKnife.findById(this.rootView,
                ViewIds.module_sign_in_email_card_view);
        InputWidget passwordInput =
                ButterKnife.findById(this.rootView,
                        ViewIds.module_sign_in_password_card_view);
        ButterKnife.findById(this.rootView,
                ViewIds.module_sign_in_sign_in_button_text)
                .setOnClickListener(
                        new SignInClickListener(
                        this, module, emailInput, passwordInput));

        View facebookButton = ButterKnife.findById(this.rootView,
                ViewIds.facebook_login);

        // Read once per bind and applied to both the Facebook button and the "or" separator, so
        // they appear or disappear together.
        boolean isFacebookEnabled = SdkApplication.getComponent()
                .getFeatureProvider().getFeatureOptions().isFacebookLoginEnabled();

        facebookButton.setVisibility(isFacebookEnabled ?
                View.VISIBLE : View.GONE);

        // The listener is attached even when the button is GONE, though it cannot be clicked then.
        facebookButton.setOnClickListener(
                new FacebookClickListener(
                        this, module));

        ButterKnife.findById(this.rootView, ViewIds.sign_in_or)
                .setVisibility(
                        isFacebookEnabled ? View.VISIBLE : View.GONE);

        View resetPasswordContainer = ButterKnife.findById(this.rootView,
                ViewIds.sign_in_reset_password_container);

        // The "forgot password" link on the password field reveals the reset form
        if (SdkApplication.getComponent()
                .getFeatureProvider().getFeatureOptions().isForgotPasswordEnabled())  {
            passwordInput.setCustomHint(
                    this.resources.getString(
                            StringIds.module_sign_in_forgot_password_text),
                    new ShowResetPasswordClickListener(
                            this, resetPasswordContainer));
        }

        // Hidden on every bind, after the hint link is wired, so each bind starts with the reset
        // form collapsed.
        resetPasswordContainer.setVisibility(View.GONE);
        ButterKnife.findById(resetPasswordContainer,
                ViewIds.module_sign_in_reset_password)
                .setOnClickListener(
                        new ForgotPasswordClickListener(
                                this, resetPasswordContainer, module));
    }
}
