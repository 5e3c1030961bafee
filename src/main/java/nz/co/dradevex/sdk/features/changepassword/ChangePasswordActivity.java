/*
 * Runs the change-password screen. onCreate injects the presenter, inflates the layout, looks up
 * the three password inputs and the submit button, and attaches a view adapter to the presenter.
 * Submit clicks go through ChangePasswordSubmitListener to the presenter. Results come back
 * through ChangePasswordViewImpl, which calls showProgress, hideProgress and the input fields
 * here. Cancelling the progress dialog finishes the activity.
 */
package nz.co.dradevex.sdk.features.changepassword;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.activities.BaseActivity;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.views.LoadingDialog;
import nz.co.dradevex.sdk.views.text.InputWidget;

public class ChangePasswordActivity extends BaseActivity {

    /**
     * Package-visible so the injector, the submit listener and the view adapter can reach it; it
     * stays null until onCreate injects it.
     */
    ChangePasswordPresenter presenter;

    InputWidget currentPasswordInput;
    InputWidget newPasswordInput;
    InputWidget confirmPasswordInput;
    private ProgressDialog progressDialog;

    private ChangePasswordView view = new ChangePasswordViewImpl(this);

    /**
     * Any dialog already showing is dismissed first, so repeated calls never leave an earlier
     * dialog on screen without a reference to close it.
     */
    protected void showProgress() {
        hideProgress();
        progressDialog = LoadingDialog.createIndeterminate(this);
        progressDialog.setOnCancelListener(new ChangePasswordCancelListener(this));
        progressDialog.show();
    }

    /**
     * Clearing the field after dismiss makes a second call do nothing.
     */
    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before attachView below, because presenter is null until the
        // component fills it.
        SdkApplication.getComponent().injectChangePassword(this);
        setContentView(LayoutIds.activity_change_password);
        setupToolbar(true, true, SdkApplication.getComponent().getResourceProvider().getString(StringIds.activity_change_password_title));

        currentPasswordInput = ButterKnife.findById(this, ViewIds.change_password_current);
        newPasswordInput = ButterKnife.findById(this, ViewIds.change_password_new);
        confirmPasswordInput = ButterKnife.findById(this, ViewIds.change_password_confirm);

        View button = ButterKnife.findById(this, ViewIds.change_password_submit);

        button.setOnClickListener(new ChangePasswordSubmitListener(this));

        presenter.attachView(view);

    }

}
