/*
 * Hosts the tag list and ties a TagListPresenter to the fragment lifecycle. The presenter is
 * fetched in onCreate, then bound to a TagListFragmentView together with the fragment arguments in
 * onViewCreated. It loads when the base class reports the list is ready, and it is released and
 * dropped in onDestroy.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.ui;

import android.os.Bundle;
import android.view.View;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.list.TagListPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.list.TagListView;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class TagListFragment extends BaseContentPresenterFragment {
    private TagListPresenter presenter;
    private final TagListView presenterView = new TagListFragmentView(this);

    public static TagListFragment newInstance(Bundle bundle) {
        TagListFragment fragment = new TagListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter comes from the SDK component here, so it already exists when onViewCreated
        // binds it.
        presenter = SdkApplication.getComponent().getTagListPresenter();
    }

    @Override
    protected void onListReady() {
        // The null check turns a list-ready callback that arrives after onDestroy into a no-op.
        if (presenter != null) presenter.load();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding passes the fragment's arguments, which come from the bundle given to
        // newInstance.
        presenter.bind(presenterView, getArguments());
        setListBackground(ColorResources.module_tagging_list_background_color);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
            // The presenter is cleared so the null guard in onListReady skips any later load.
            presenter = null;
        }
    }
}
