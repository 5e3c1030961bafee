/*
 * Hosts the welcome popup: it inflates the layout, binds the title, subtitle, list, loading
 * indicator and close button, then gets its WelcomePresenter from the SDK component and attaches a
 * WelcomePopupViewImpl. The presenter drives the screen through that view object, which reaches
 * back into this fragment's package-visible fields, and clicks return through the close and item
 * listeners. The presenter is started on each resume and released on destroy.
 */
package nz.co.dradevex.sdk.features.welcomepopup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.welcome.WelcomePresenter;
import nz.co.dradevex.sdk.features.welcome.WelcomeView;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class WelcomePopupFragment extends Fragment {
    WelcomePresenter presenter;

    TextView titleView;
    TextView subtitleView;
    ListView listView;
    View loadingView;

    WelcomeListAdapter adapter;

    /**
     * One view object per fragment, created with the instance, so the same one is attached on
     * every onViewCreated.
     */
    private final WelcomeView listener = new WelcomePopupViewImpl(this);

    public static WelcomePopupFragment newInstance() {
        return new WelcomePopupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.welcome_popup_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so the views and the adapter exist before the presenter is attached
        // to the view object that uses them.
        bindViews(view);
        SdkApplication.getComponent().injectWelcomePopup(this);
        presenter.attachView(listener);
    }

    private void bindViews(View rootView) {
        titleView = ButterKnife.findById(rootView, ViewIds.welcome_popup_main_title);
        subtitleView = ButterKnife.findById(rootView, ViewIds.welcome_popup_subtitle);
        listView = ButterKnife.findById(rootView, ViewIds.welcome_popup_list_view);
        loadingView = ButterKnife.findById(rootView, ViewIds.welcome_popup_loading_indicator);

        ButterKnife.findById(rootView, ViewIds.welcome_popup_close_button)
                .setOnClickListener(new WelcomeCloseListener(this));

        adapter = new WelcomeListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new WelcomeItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Release runs at most once, and the null field then makes the click listeners and
        // onResume skip the presenter.
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        titleView = null;
        subtitleView = null;
        listView = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.start();
        }
    }
}
