/*
 * Implements RegisterView for the presenter by forwarding each call to the fragment or its host
 * activity.
 */
package nz.co.dradevex.sdk.features.register.view;

import android.content.Intent;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.features.register.RegisterView;
import nz.co.dradevex.sdk.framework.ui.widgets.ConfirmationDialogFragment;

class RegisterFragmentCallbacks implements RegisterView {

    final RegisterFragment fragment;

    RegisterFragmentCallbacks(RegisterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void showModules(List<BaseModuleListItem> items) {
        fragment.setItems(items);
    }

    @Override
    public void startActivity(Intent intent) {
        // getActivity is used without a check, so these calls assume the fragment is still
        // attached.
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public void finish() {
        fragment.getActivity().finish();
    }

    @Override
    public void hideProgress() {
        fragment.hideLoading();
    }

    @Override
    public void showError(String message) {
        // The button label is the fixed text OK, not a resource string.
        ConfirmationDialogFragment.newInstance(null, message, "OK", null, null, true).show(fragment.getActivity().getSupportFragmentManager(), "MaterialDialog");
    }

    @Override
    public void showForm() {
        // showForm maps to the fragment's showLoading, the counterpart of the hideLoading call
        // made by hideProgress.
        fragment.showLoading();
    }
}
