/*
 * Shows a generic list driven by the tour list presenter. The presenter comes from the component
 * in onCreate, is initialized with the callbacks and the fragment arguments once the view exists,
 * loads when the list is ready, and is released and dropped on destroy. Unlike the highlights
 * screen, this fragment never subscribes the presenter to the event bus.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.list;

import android.os.Bundle;
import android.view.View;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list.TourListPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list.TourListView;

public class ListPresenterFragment extends BaseContentPresenterFragment {
    private TourListPresenter presenter;
    private final TourListView listener = new ListPresenterCallbacks(this);

    public static ListPresenterFragment newInstance(Bundle arguments) {
        ListPresenterFragment fragment = new ListPresenterFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = SdkApplication.getComponent().getTourListPresenter();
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
        // Relies on onCreate having set the presenter; this is where the presenter receives its
        // view and the arguments.
        presenter.initialize(listener, getArguments());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
            // Nulling after release makes a late onListReady do nothing instead of loading through
            // a released presenter.
            presenter = null;
        }
    }
}
