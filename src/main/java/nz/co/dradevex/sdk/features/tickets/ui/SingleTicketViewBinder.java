/*
 * Implements SingleTicketView by writing the presenter's values directly into the owning
 * fragment's bound widgets.
 */
package nz.co.dradevex.sdk.features.tickets.ui;

import com.bumptech.glide.Glide;

import nz.co.dradevex.sdk.features.tickets.detail.SingleTicketView;

class SingleTicketViewBinder implements SingleTicketView {

    final SingleTicketFragment fragment;

    SingleTicketViewBinder(SingleTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setRedeemedVisibility(int visibility) {
        fragment.redeemedLabel.setVisibility(visibility);
    }

    @Override
    public void setTicketDate(String ticketDate) {
        fragment.ticketDate.setText(ticketDate);
    }

    @Override
    public void setTicketName(String ticketName) {
        fragment.ticketName.setText(ticketName);
    }

    @Override
    public void loadImage(String url) {
        // The load is tied to the fragment's activity, and the attached listener hides the
        // progress bar when the request finishes.
        Glide.with(fragment.getActivity())
                .load(url)
                .listener(new SingleTicketImageListener(this))
                .into(fragment.ticketImage);
    }

    @Override
    public void setPosition(String positionString) {
        fragment.ticketPosition.setText(positionString);
    }
}
