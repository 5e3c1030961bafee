/*
 * Parcelable creator for Ticket. The overridden raw-typed methods forward to typed helpers that
 * call the parcel constructor or allocate a Ticket array.
 */
package nz.co.dradevex.sdk.framework.ticketing.providers.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TicketCreator implements Parcelable.Creator {

    public Ticket createTicket(Parcel source) {
        return new Ticket(source);
    }

    public Ticket[] newTicketArray(int size) {
        return new Ticket[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return this.createTicket(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newTicketArray(size);
    }
}
