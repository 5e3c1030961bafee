/*
 * Receives the result of a session load for SessionListPresenter and turns it into a typed list
 * for the view. It reaches into the presenter's proxy and string resolver, so it depends on the
 * presenter having a view attached. In both outcomes the loading indicator is hidden first. On
 * success it either builds a single "no tickets" placeholder, or marks every session as a
 * collapsed ticket and inserts localized "past" and "upcoming" section headers.
 */
package nz.co.dradevex.sdk.features.tickets.sessions;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.TicketingListItem;
import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionListener;
import nz.co.dradevex.sdk.models.module.Module;

class SessionListCallback implements SessionListener {

    final SessionListPresenter presenter;

    SessionListCallback(SessionListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError() {
        presenter.proxy.hideLoading();
        presenter.proxy.showError();
    }

    @Override
    public void onSessionsLoaded(List<EventSession> sessions) {
        presenter.proxy.hideLoading();
        List<BaseModuleListItem> typedList = new ArrayList<>();
        // An empty result still produces a one-item list, so the view always receives something to
        // render.
        if (sessions.isEmpty()) {
            Module module = new Module();
            module.setModuleType(BaseModuleListItem.ModuleType.NO_TICKETS);
            typedList.add(module);
        } else {
            typedList.addAll(sessions);
            // Section headers go before the first past session and, if any, before the upcoming ones
            int pastPosition = -1;
            // The cast is valid because the list holds only sessions at this point; headers are
            // added after the loop.
            for (int i = 0; i < typedList.size(); i++) {
                if (pastPosition == -1) {
                    if (((EventSession) typedList.get(i)).isPast()) {
                        pastPosition = i;
                    }
                }
                typedList.get(i).setModuleType(BaseModuleListItem.ModuleType.SINGLE_TICKET_COLLAPSED);
            }
            // Inserting at pastPosition puts the header directly before the first past session.
            // For example, sessions [U1, U2, P1] give pastPosition 2 and become [U1, U2, Past,
            // P1].
            if (pastPosition != -1) {
                TicketingListItem pastSection = new TicketingListItem(presenter.stringResolver.getString(StringIds.ticket_section_past));
                pastSection.setModuleType(BaseModuleListItem.ModuleType.TICKET_SECTION);
                typedList.add(pastPosition, pastSection);
            }
            // This runs after the past insert, so if the first session was past, index 0 is now a
            // header and no upcoming header is added. Continuing the example, [U1, U2, Past, P1]
            // becomes [Upcoming, U1, U2, Past, P1].
            if (typedList.get(0) instanceof EventSession) {
                if (!((EventSession) typedList.get(0)).isPast()) {
                    TicketingListItem upcomingSection = new TicketingListItem(presenter.stringResolver.getString(StringIds.ticket_section_upcoming));
                    upcomingSection.setModuleType(BaseModuleListItem.ModuleType.TICKET_SECTION);
                    typedList.add(0, upcomingSection);
                }
            }
        }
        presenter.proxy.showSessions(typedList);
    }
}
