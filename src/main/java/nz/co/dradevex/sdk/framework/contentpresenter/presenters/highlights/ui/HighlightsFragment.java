/*
 * Hosts the highlights list and ties the presenter to the fragment lifecycle. The presenter is
 * fetched in onCreate and attached to the view callbacks once the view exists. It is subscribed to
 * the event bus only while the fragment is resumed, asked for a sync load when the list is ready,
 * and released on destroy.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.ui;

import android.os.Bundle;
import android.view.View;

import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter.HighlightsPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter.HighlightsView;

public class HighlightsFragment extends BaseContentPresenterFragment {
    private HighlightsPresenter presenter;
    private final HighlightsView callbacks = new HighlightsViewCallbacks(this);

    public static HighlightsFragment newInstance(Bundle arguments) {
        HighlightsFragment fragment = new HighlightsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = SdkApplication.getComponent().getHighlightsPresenter();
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
    protected int getContentPadding() {
        return getActivity().getResources().getDimensionPixelSize(DimensionIds.highlights_listview_top_padding);
    }

    @Override
    protected void onListReady() {
        if (presenter != null) {
            presenter.loadSync();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreate having set the presenter, unlike the null-checked hooks. attach
        // throws if the arguments lack the entity, the custom group or a filter value.
        presenter.attach(callbacks, getArguments());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Cleared after release so that later callbacks such as onListReady skip the presenter
            // through their null checks.
            presenter.release();
            presenter = null;
        }
    }
}
