/*
 * Callbacks the session list presenter uses for loading state, errors and the finished item list.
 */
package nz.co.dradevex.sdk.features.tickets.sessions;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;

public interface SessionListView {

    void showLoading();

    void hideLoading();

    void showError();

    void showSessions(List<BaseModuleListItem> typedList);
}
