/*
 * On a register button click, copies the five form fields into a Bundle and posts a Register
 * navigation request. Validation and submission are left to whatever handles that event.
 */
package nz.co.dradevex.sdk.features.register.view;

import android.os.Bundle;
import android.view.View;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.features.register.navigation.NavigationRequest;
import nz.co.dradevex.sdk.features.register.navigation.RegisterTarget;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

class RegisterClickListener implements View.OnClickListener {
    final RegisterViewHolder owner;
    final BaseModuleListItem item;

    RegisterClickListener(RegisterViewHolder owner, BaseModuleListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The fields are read at click time, not bind time, so the event carries what the user has
        // typed by then.
        Bundle arguments = new Bundle();

        String firstName = owner.firstNameInput.getText().toString();
        String lastName = owner.lastNameInput.getText().toString();
        String email = owner.emailInput.getText().toString();
        String password = owner.passwordInput.getText().toString();
        String confirmPassword = owner.confirmPasswordInput.getText().toString();

        // The keys are plain strings with a Register. prefix, and the receiver must read the same
        // keys. Renaming one on either side breaks the hand-off without any error.
        arguments.putString("Register.FirstName", firstName);
        arguments.putString("Register.LastName", lastName);
        arguments.putString("Register.Email", email);
        arguments.putString("Register.Password", password);
        arguments.putString("Register.ConfirmPassword", confirmPassword);

        // The passwords travel in the bundle as typed, and the owner id comes from the item
        // captured at bind.
        owner.eventBus.post(new NavigationRequest(DateTimeUtils.nullToEmpty(item.getOwnerId()), RegisterTarget.Register, arguments));

    }
}
