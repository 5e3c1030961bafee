/*
 * Subclasses Gson's TypeToken so the full type List<TicketingItem> survives erasure and Gson
 * builds TicketingItem elements from the template array.
 */
package nz.co.dradevex.sdk.framework.ticketing.providers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import nz.co.dradevex.sdk.framework.ticketing.providers.model.TicketingItem;

class EventTemplateListType extends TypeToken<List<TicketingItem>> {
	final LoadSessionsTask task;

	EventTemplateListType(final LoadSessionsTask task) {
		this.task = task;
	}
}
