/*
 * Drives the registration screen. attachView sets the view proxy, records a screen view and shows
 * a single REGISTER module. NavigationRequest events arrive over the event bus while the presenter
 * is subscribed, between start and stop. A Register request is validated and, if valid, passed to
 * the host with a RegisterResultCallback. Terms and privacy requests fetch a URL through the
 * agreement actions, and their callbacks open it. Those callbacks reach back through
 * presenter.proxy, context and openUrl, and release frees both the proxy holder and the host.
 */
package nz.co.dradevex.sdk.features.register;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.features.register.navigation.NavigationRequest;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.agreement.impl.api.AgreementActions;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.module.Module;

import org.greenrobot.eventbus.Subscribe;

public class RegisterPresenter extends ProxyHolder<RegisterView> implements EventListener {

	/**
	 * Package-visible because RegisterResultCallback builds its profile Intent with this context.
	 */
	final Context context;
	private final PresenterHost registrationService;
	private final EventBusApi eventBusRegistrar;
	private final Analytics analytics;
	private final AgreementActions legalRepository;
	private final ResourceProvider stringProvider;

	public RegisterPresenter(Context context, PresenterHost registrationService,
							 EventBusApi eventBusRegistrar, Analytics analytics,
							 ResourceProvider stringProvider,
							 AgreementActions legalRepository) {
		super(RegisterView.class, stringProvider);
		this.context = context;
		this.registrationService = registrationService;
		this.eventBusRegistrar = eventBusRegistrar;
		this.analytics = analytics;
		this.legalRepository = legalRepository;
		this.stringProvider = stringProvider;
	}

	/**
	 * setProxy must come first because showRegisterForm sends its module list through proxy.
	 */
	public void attachView(RegisterView view) {
		setProxy(view);
		analytics.trackScreen("RegisterScreen");
		showRegisterForm();
	}

	// ***** Event Bus  ***** //

	@Subscribe
	public void onEvent(NavigationRequest event) {
		// Events that fail the inherited matches check are dropped before any view or network
		// action.
		if (!matches(event)) {
			return;
		}

		// The switch has no default, so any other target is silently ignored.
		switch (event.getTarget()) {
			case Register:
				// A null or empty bundle throws instead of producing validation messages.
				if (event.getArguments() == null || event.getArguments().isEmpty()) {
					throw new IllegalArgumentException("Must provide bundle with register details");
				}

				String validation = validate(event.getArguments());
				// Any non-empty validation text means at least one rule failed. The joined
				// messages are shown, and register is never called.
				if (!DateTimeUtils.isEmpty(validation)) {
					proxy.showError(validation);
					return;
				}

				proxy.showForm();
				Bundle fields = event.getArguments();
				// The result comes back on RegisterResultCallback, which hides progress and then
				// either opens the profile screen or shows the returned error.
				registrationService.register(fields, new RegisterResultCallback(this));
				break;

			case TermsOfUse:
				proxy.showForm();
				legalRepository.requestTermsOfUse(new TermsOfUseCallback(this));
				break;

			case PrivacyPolicy:
				proxy.showForm();
				legalRepository.requestPrivacyPolicy(new PrivacyPolicyCallback(this));
				break;
		}
	}

	/**
	 * Without start, the presenter is not registered on the bus and onEvent never receives
	 * navigation requests.
	 */
	public void start() {
		subscribe();
	}

	public void stop() {
		unsubscribe();
	}

	public void subscribe() {
		eventBusRegistrar.subscribe(this);
	}

	public void unsubscribe() {
		eventBusRegistrar.unsubscribe(this);
	}

	/**
	 * The registration host is released together with the proxy holder.
	 */
	@Override
	public void release() {
		super.release();
		registrationService.release();
	}

	//** ***** Utils ***** //

	void openUrl(String url) {
		// ACTION_VIEW with the URL as data lets the system choose an app that handles that URL.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW);
		browserIntent.setData(Uri.parse(url));
		proxy.startActivity(browserIntent);
	}

	private void showRegisterForm() {
		List<BaseModuleListItem> items = new ArrayList<BaseModuleListItem>();
		Module module = new Module();
		module.setModuleType(BaseModuleListItem.ModuleType.REGISTER);
		module.setOwnerId(getKey());
		items.add(module);

		proxy.showModules(items);
	}

	/**
	 * Appends one line per failed rule, in form order. Example: first name "A", empty last name,
	 * an email, password "abc12" and confirm "abc123" give four lines: first-name length,
	 * last-name missing, password length and mismatch.
	 */
	private String validate(Bundle fields) {
		String firstName = fields.getString("Register.FirstName");
		String lastName = fields.getString("Register.LastName");
		String email = fields.getString("Register.Email");
		String password = fields.getString("Register.Password");
		String confirmPassword = fields.getString("Register.ConfirmPassword");

		StringBuilder builder = new StringBuilder();

		// First name validation
		if (DateTimeUtils.isEmpty(firstName)) {
			appendError(builder, stringProvider.getString(StringIds.register_validation_first_name));
		} else {
			// A name needs at least two characters; length counts UTF-16 units.
			if (firstName.length() < 2) {
				appendError(builder, stringProvider.getString(StringIds.register_validation_first_name_length));
			}
		}

		// Last name validation
		if (DateTimeUtils.isEmpty(lastName)) {
			appendError(builder, stringProvider.getString(StringIds.register_validation_last_name));
		} else {
			if (lastName.length() < 2) {
				appendError(builder, stringProvider.getString(StringIds.register_validation_last_name_length));
			}
		}

		// Email validation
		if (DateTimeUtils.isEmpty(email)) {
			// Email is checked only for presence, not format.
			appendError(builder, stringProvider.getString(StringIds.register_validation_email));
		}

		// Password validation
		if (DateTimeUtils.isEmpty(password)) {
			appendError(builder, stringProvider.getString(StringIds.register_validation_password));
		} else {
			// Passwords shorter than six characters are rejected, so "abc12" fails and "abc123"
			// passes.
			if (password.length() < 6) {
				appendError(builder, stringProvider.getString(StringIds.register_validation_password_length));
			}
		}

		if (DateTimeUtils.isEmpty(confirmPassword)) {
			appendError(builder, stringProvider.getString(StringIds.register_validation_confirm_password));
		}

		// Both password and confirm password must be equal
		if (!DateTimeUtils.isEmpty(password) && !DateTimeUtils.isEmpty(confirmPassword)) {
			if (!password.equals(confirmPassword)) {
				appendError(builder,
						stringProvider.getString(StringIds.register_validation_password_and_confirm_password_match));
			}
		}

		// trim removes the newline left by the last appendError, so the result is empty only when
		// no rule failed.
		return builder.toString().trim();
	}

	private void appendError(StringBuilder sb, String error) {
		sb.append(error).append("\n");
	}
}
