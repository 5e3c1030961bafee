/*
 * Display callbacks the single-ticket presenter uses to fill one ticket page.
 */
package nz.co.dradevex.sdk.features.tickets.detail;

public interface SingleTicketView {

    void setRedeemedVisibility(int visibility);

    void setTicketDate(String ticketDate);

    void setTicketName(String ticketName);

    void loadImage(String url);

    void setPosition(String s);
}
