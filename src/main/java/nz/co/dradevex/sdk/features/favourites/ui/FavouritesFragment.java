package nz.co.dradevex.sdk.features.favourites.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.R;
import nz.co.dradevex.sdk.features.favourites.list.FavouritesPresenter;
import nz.co.dradevex.sdk.features.favourites.list.FavouritesView;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

/**
 * Hosts the favourites list, with a subtitle header view created in onCreate and a presenter that
 * is fetched from the SDK component and released in onDestroy. Resume and pause start and stop the
 * presenter, onViewCreated attaches the header and the view adapter, and onListReady forces a
 * refresh. The presenter is cleared in onDestroy, so later lifecycle calls skip it through null
 * checks.
 */
public class FavouritesFragment extends BaseContentPresenterFragment {
    /**
     * Adapter that forwards presenter calls to this fragment, created once per fragment instance
     * and reattached each time the view is created.
     */
    private final FavouritesView presenterView = new FavouritesFragmentView(this);
    private FavouritesPresenter presenter;
    private View rootView;

    TextView subtitleView;

    public static FavouritesFragment newInstance(Bundle extras) {
        FavouritesFragment fragment = new FavouritesFragment();

        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = SdkApplication.getComponent().getFavourites();

        // Inflated without a parent in onCreate, so the same header instance is reused across view
        // recreations.
        rootView = getLayoutInflater(savedInstanceState).inflate(R.layout.favourite_text_view, null);
        subtitleView = ButterKnife.findById(rootView, R.id.favourite_text);

        // Tint the favourite icon with the configured button color
        int favouriteTint = SdkApplication.getComponent().getColorProvider()
                .getColor(R.color.favourite_button_color);
        ((ImageView) rootView.findViewById(R.id.favourite_icon)).setColorFilter(
                favouriteTint, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            // Registers for removal events and triggers a load, which is delayed on the first
            // start after attachView.
            presenter.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            // Unsubscribes from the event bus, so removals posted while the fragment is paused are
            // not handled.
            presenter.onStop();
        }
    }

    @Override
    protected void onListReady() {
        if (presenter != null) {
            // Reloads with a forced clear and without first calling proxy.showLoading.
            presenter.refresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        attachHeaderView(rootView);
        // Attaching marks the next start as delayed, because onViewCreated runs before onResume.
        presenter.attachView(presenterView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The header view outlives the fragment's view, so detach it from its old parent
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Releases the presenter and then drops the reference, so the lifecycle methods with
            // null checks no longer reach it.
            presenter.release();
            presenter = null;
        }
    }
}
