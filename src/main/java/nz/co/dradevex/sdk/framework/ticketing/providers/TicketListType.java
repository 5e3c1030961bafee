/*
 * Subclasses Gson's TypeToken so the full type List<Ticket> survives erasure and Gson builds
 * Ticket elements from the ticket array.
 */
package nz.co.dradevex.sdk.framework.ticketing.providers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import nz.co.dradevex.sdk.framework.ticketing.providers.model.Ticket;

class TicketListType extends TypeToken<List<Ticket>> {
	final LoadSessionsTask task;

	TicketListType(final LoadSessionsTask task) {
		this.task = task;
	}
}
