/*
 * List-item view for the registration module. The constructor looks up the form inputs, the terms
 * text and the register button, and fetches the event bus. bind turns two fixed ranges of the
 * terms message into bold white clickable links and wires the register button. The links and the
 * button post NavigationRequest events on the bus, built by TermsClickableSpan,
 * PrivacyClickableSpan and RegisterClickListener, which read the package-visible fields here.
 */
package nz.co.dradevex.sdk.features.register.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.views.text.InputWidget;

public class RegisterViewHolder extends ModuleViewHolder {

    /**
     * Package-visible so the span and listener classes can post through it.
     */
    EventBusApi eventBus;

    /**
     * These inputs are read by RegisterClickListener when the button is clicked.
     */
    InputWidget firstNameInput;
    InputWidget lastNameInput;
    InputWidget emailInput;
    InputWidget passwordInput;
    InputWidget confirmPasswordInput;

    private TextView termsText;
    private View registerButton;

    public static int getLayoutResId() {
        return LayoutIds.module_register;
    }

    public RegisterViewHolder(Context context, View itemView) {
        super(itemView);

        registerButton = ButterKnife.findById(itemView, ViewIds.module_register_register_button_text);

        firstNameInput = ButterKnife.findById(itemView, ViewIds.module_register_first_name_card_view);
        lastNameInput = ButterKnife.findById(itemView, ViewIds.module_register_last_name_card_view);
        emailInput = ButterKnife.findById(itemView, ViewIds.module_register_email_card_view);
        passwordInput = ButterKnife.findById(itemView, ViewIds.module_register_password_card_view);
        confirmPasswordInput = ButterKnife.findById(itemView, ViewIds.module_register_confirm_password_card_view);

        termsText = ButterKnife.findById(itemView, ViewIds.module_register_terms_and_conditions_text);
        // Fetched once per holder from the application component.
        eventBus = SdkApplication.getComponent().getEventBus();

    }

    @Override
    public void bind(BaseModuleListItem item, int moduleCount) {

        // The offsets below index into this resource string, so it must be at least 93 chars long
        // with the link words at the same positions. A shorter string makes setSpan throw
        // IndexOutOfBoundsException.
        SpannableString registerClickMessage = new SpannableString(SdkApplication.getComponent().getResourceProvider().getString(StringIds.module_register_terms_and_conditions));

        // Fresh spans are built on each bind so they capture the item now shown; a recycled holder
        // therefore posts the current item's owner id.
        ClickableSpan termsClickableSpan = new TermsClickableSpan(this, item);
        ClickableSpan privacyClickableSpan = new PrivacyClickableSpan(this, item);

        // Fixed character ranges of the terms of use and privacy policy links in the message
        registerClickMessage.setSpan(termsClickableSpan, 33, 45, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // End offsets are exclusive, so 33 to 45 covers 12 chars and 79 to 93 covers 14. The
        // INCLUSIVE_INCLUSIVE flag matters only for text inserted at a span's edges, and a
        // SpannableString's text cannot change.
        registerClickMessage.setSpan(privacyClickableSpan, 79, 93, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // A separate span object is needed for each range, because setting the same object again
        // only moves it.
        registerClickMessage.setSpan(new StyleSpan(Typeface.BOLD), 33, 45, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        registerClickMessage.setSpan(new StyleSpan(Typeface.BOLD), 79, 93, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        registerClickMessage.setSpan(new ForegroundColorSpan(Color.WHITE), 33, 45, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        registerClickMessage.setSpan(new ForegroundColorSpan(Color.WHITE), 79, 93, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        termsText.setText(registerClickMessage);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        // A new listener per bind captures the current item, just as the spans do.
        registerButton.setOnClickListener(new RegisterClickListener(this, item));

    }
}
