/*
 * Hosts the ticket pager for one event session. onCreate fetches the presenter from the SDK
 * component and attaches it with the fragment arguments, which must hold a session. onViewCreated
 * then binds the header, pager and adapter before asking the presenter to show the header. The
 * view callback writes straight into these package-visible fields. On resume the fragment
 * configures the host navigation activity, and on destroy it releases the presenter and clears its
 * view references.
 */
package nz.co.dradevex.sdk.features.tickets.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.navmenu.ui.DrawerSide;
import nz.co.dradevex.sdk.features.navmenu.ui.NavMenuHostActivity;
import nz.co.dradevex.sdk.features.tickets.detail.SessionTicketsPresenter;
import nz.co.dradevex.sdk.features.tickets.detail.SessionTicketsView;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.BaseHeaderView;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class SessionTicketsFragment extends Fragment {

    private SessionTicketsPresenter presenter;

    /**
     * Created together with the fragment, so the presenter can hold it from onCreate onwards.
     */
    private SessionTicketsView viewCallback = new SessionTicketsViewCallback(this);

    BaseHeaderView headerView;

    ViewPager pager;

    TicketPagerAdapter adapter;

    /**
     * The args are stored as fragment arguments and read in onCreate and onResume; they must
     * contain the session under "Event.Session".
     */
    public static SessionTicketsFragment newInstance(Bundle args) {
        SessionTicketsFragment fragment = new SessionTicketsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = SdkApplication.getComponent().getSessionTickets();
        // This throws if the arguments lack a session, so a missing session stops the fragment in
        // onCreate.
        presenter.attachView(viewCallback, getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // showHeader pushes the session to the view callback, which dereferences adapter and
        // pager, so it must run after bindViews. presenter is null here only after onDestroy has
        // run.
        if (presenter != null) {
            presenter.showHeader();
        }
    }

    private void bindViews(View view) {
        headerView = (BaseHeaderView) ButterKnife.findById(view, ViewIds.header_view);
        pager = (ViewPager) ButterKnife.findById(view, ViewIds.session_tickets_view_pager);
        // The child fragment manager scopes the ticket pages to this fragment.
        adapter = new TicketPagerAdapter(getChildFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The arguments are saved with the host activity only when it is a NavMenuHostActivity;
        // any other host is left alone.
        if (getActivity() instanceof NavMenuHostActivity) {
            ((NavMenuHostActivity) getActivity()).setDrawerSide(DrawerSide.End);
            ((NavMenuHostActivity) getActivity()).saveState(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.session_tickets_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check makes repeated destroy calls harmless. adapter is not cleared here.
        if (presenter != null) {
            presenter.release();
            presenter = null;
            headerView = null;
            pager = null;
        }
    }
}
