/*
 * Shows a story list inside an entity screen. onCreate takes a StoryListPresenter from the
 * SdkApplication component, onViewCreated binds it to an EntityDetailViewCallback together with
 * the fragment arguments, and onListReady asks it to load. The callback routes the presenter's
 * output back into this fragment's loading, item and no-connection methods. onDestroy releases the
 * presenter and clears the field, so an onListReady call after that skips loading.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.entity.detail;

import android.os.Bundle;
import android.view.View;

import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.story.list.StoryListPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.story.list.StoryListView;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class EntityDetailFragment extends BaseContentPresenterFragment {

    /**
     * Built with this fragment as its owner, so everything the presenter reports lands on this
     * instance.
     */
    private final StoryListView viewCallback = new EntityDetailViewCallback(this);
    private StoryListPresenter presenter;

    public EntityDetailFragment() {
    }

    /**
     * The bundle is attached with setArguments so that onViewCreated can pass the same arguments
     * to the presenter through getArguments.
     */
    public static EntityDetailFragment newInstance(Bundle arguments) {
        EntityDetailFragment entityDetailFragment = new EntityDetailFragment();
        entityDetailFragment.setArguments(arguments);

        return entityDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = SdkApplication.getComponent().getStoryListPresenter();
    }

    @Override
    protected boolean hasStickyHeader() {
        return true;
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
        // The presenter is set in onCreate, which runs before onViewCreated, so it is available
        // here.
        presenter.bind(viewCallback, getArguments());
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
