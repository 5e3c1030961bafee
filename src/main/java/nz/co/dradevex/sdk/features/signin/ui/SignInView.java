/*
 * Adapts the presenter's SignInView interface onto SignInFragment. Progress, list items and
 * activity starts go to fragment methods, and dialogs are shown from the fragment's activity. Both
 * dialog methods build the same ConfirmationDialogFragment under the tag "MaterialDialog", so
 * alerts and messages look alike.
 */
package nz.co.dradevex.sdk.features.signin.ui;

import android.content.Intent;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.ui.widgets.ConfirmationDialogFragment;

class SignInView implements
        nz.co.dradevex.sdk.features.signin.SignInView {

    final SignInFragment fragment;

    SignInView(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showProgress() {
        this.fragment.showLoading();
    }

    @Override
    public void hideProgress() {
        this.fragment.hideLoading();
    }

    @Override
    public void showItems(List<BaseModuleListItem> items) {
        this.fragment.setItems(items);
    }

    @Override
    public void startActivity(Intent intent) {
        this.fragment.startActivity(intent);
    }

    @Override
    public void finish() {
        // This finishes the whole hosting activity, not only this fragment. getActivity() returns
        // null once the fragment is detached, so this call needs an attached fragment.
        this.fragment.getActivity().finish();
    }

    @Override
    public void showAlert(String title, String message) {
        // Uses the activity's support fragment manager, so the host must be a FragmentActivity.
        ConfirmationDialogFragment.newInstance(
                null, title, message,
                null, null, true
        ) .show(
                this.fragment.getActivity()
                        .getSupportFragmentManager(),
                "MaterialDialog");
    }

    @Override
    public void showMessage(String title, String message) {
        ConfirmationDialogFragment.newInstance(
                null, title, message,
                null, null, true
        ).show(
                this.fragment.getActivity()
                        .getSupportFragmentManager(),
                "MaterialDialog");
    }
}
