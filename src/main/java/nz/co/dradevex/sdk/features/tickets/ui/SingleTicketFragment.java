/*
 * Shows one ticket of a session as a pager page. newInstance packs the session and index into
 * arguments under keys that the presenter reads. In onViewCreated the fragment binds its widgets
 * and then fetches and attaches the presenter, which fills them at once through
 * SingleTicketViewBinder.
 */
package nz.co.dradevex.sdk.features.tickets.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.tickets.detail.SingleTicketPresenter;
import nz.co.dradevex.sdk.features.tickets.detail.SingleTicketView;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;

public class SingleTicketFragment extends Fragment {

    /**
     * These values must stay equal to the bundle keys that SingleTicketPresenter reads.
     */
    static final String ARG_SESSION = "Event.Session";
    static final String ARG_POSITION = "Ticket.Position";

    private SingleTicketPresenter presenter;

    /**
     * Created with the fragment; the binder reads the widget fields below, which are set in
     * bindViews.
     */
    private SingleTicketView viewBinder = new SingleTicketViewBinder(this);

    TextView ticketName;
    TextView ticketDate;
    TextView ticketPosition;
    ImageView ticketImage;
    View redeemedLabel;
    View imageProgressBar;

    /**
     * position is zero-based; the presenter adds one for the displayed counter.
     */
    public static SingleTicketFragment newInstance(EventSession session, int position) {
        SingleTicketFragment fragment = new SingleTicketFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SESSION, session);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.single_ticket_expanded, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // The presenter is fetched only after bindViews, because attachView immediately writes to
        // the bound widgets.
        presenter = SdkApplication.getComponent().getSingleTicketPresenter();
        presenter.attachView(viewBinder, getArguments());
    }

    private void bindViews(View view) {
        ticketName = (TextView) ButterKnife.findById(view, ViewIds.module_profile_tickets_ticket_name);
        ticketDate = (TextView) ButterKnife.findById(view, ViewIds.module_profile_tickets_ticket_date);
        ticketImage = (ImageView) ButterKnife.findById(view, ViewIds.single_ticket_expanded_ticket_image);
        redeemedLabel = ButterKnife.findById(view, ViewIds.redeemed_label);
        imageProgressBar = ButterKnife.findById(view, ViewIds.single_ticket_expanded_ticket_image_progress_bar);
        ticketPosition = (TextView) ButterKnife.findById(view, ViewIds.ticket_position);
        ((RelativeLayout) ButterKnife.findById(view, ViewIds.module_profile_tickets_root)).setBackground(null);
    }
}
