/*
 * Shows the module list for one entity. onCreate takes a ModuleListPresenter from the
 * SdkApplication component, onViewCreated binds it to a ModuleDetailViewCallback with the fragment
 * arguments, and onListReady asks it for an immediate load. Results come back through the callback
 * into this fragment's display methods. onDestroy releases the presenter and nulls the field,
 * which turns later onListReady calls into no-ops.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.list.ModuleListPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.list.ModuleListView;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class ModuleDetailFragment extends BaseContentPresenterFragment {

    /**
     * Built with this fragment as its owner, so the presenter's output reaches this instance.
     */
    private final ModuleListView viewCallback = new ModuleDetailViewCallback(this);
    private ModuleListPresenter presenter;

    public ModuleDetailFragment() {
    }

    public static ModuleDetailFragment newInstance(Bundle arguments) {
        ModuleDetailFragment moduleDetailFragment = new ModuleDetailFragment();
        moduleDetailFragment.setArguments(arguments);

        return moduleDetailFragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = SdkApplication.getComponent().getModuleListPresenter();
    }

    @Override
    protected void onListReady() {
        if (presenter != null) {
            presenter.load();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is assigned in onCreate, which runs before onViewCreated, so it is set
        // here.
        presenter.bind(viewCallback, getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
