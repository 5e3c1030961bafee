/*
 * Fragment for the registration page. After its view is created it injects and attaches the
 * presenter, then maps resume, pause and destroy onto start, stop and release.
 */
package nz.co.dradevex.sdk.features.register.view;

import android.os.Bundle;
import android.view.View;

import nz.co.dradevex.sdk.features.register.RegisterPresenter;
import nz.co.dradevex.sdk.features.register.RegisterView;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class RegisterFragment extends BaseContentPresenterFragment {

    RegisterPresenter presenter;
    private RegisterView viewCallbacks = new RegisterFragmentCallbacks(this);

    /**
     * The arguments are attached before the fragment is added, as setArguments requires.
     */
    public static RegisterFragment newInstance(Bundle args) {
        RegisterFragment frag = new RegisterFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here, not in onCreate, so presenter is null until the view exists. The
        // null checks below cover that case and calls made after onDestroy has cleared the field.
        SdkApplication.getComponent().injectRegister(this);
        presenter.attachView(viewCallbacks);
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
            presenter.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
            // Cleared so any later lifecycle call skips the released presenter.
            presenter = null;
        }
    }
}
