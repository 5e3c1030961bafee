/*
 * Hosts the sign-in screen and ties a SignInPresenter to the fragment lifecycle. The presenter is
 * injected in onViewCreated and attached with a SignInView adapter that forwards presenter calls
 * back to this fragment. Resume starts the presenter, pause calls its onStop, and destroy releases
 * it and clears the reference. Activity results are forwarded to the presenter.
 */
package nz.co.dradevex.sdk.features.signin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import nz.co.dradevex.sdk.features.signin.SignInPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class SignInFragment
        extends BaseContentPresenterFragment
{
    SignInPresenter presenter;
    private SignInView view = new SignInView(
            this);

    public static SignInFragment newInstance(Bundle args) {
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter is null before onViewCreated injects it and after onDestroy clears it, so
        // each callback outside onViewCreated checks for null.
        if (presenter != null) {
            presenter.handleActivityResult(
                    requestCode, resultCode, data);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        // Injection must come before attachView, because attachView is called on the injected
        // presenter.
        SdkApplication.getComponent().injectSignIn(this);
        presenter.attachView(this.view, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }
}
