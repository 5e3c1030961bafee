/*
 * Adapts SessionListView calls to a ModuleListFragment by forwarding each call to one fragment
 * method. Errors become the fragment's no-connection state, and session lists become its items.
 */
package nz.co.dradevex.sdk.features.modulelist;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.features.tickets.sessions.SessionListView;

class ModuleListViewBridge implements SessionListView {

	final ModuleListFragment fragment;

	ModuleListViewBridge(ModuleListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void showError() {
		fragment.showNoConnection();
	}

	@Override
	public void showLoading() {
		fragment.showLoading();
	}

	@Override
	public void showSessions(List<BaseModuleListItem> sessions) {
		fragment.setItems(sessions);
	}

	@Override
	public void hideLoading() {
		fragment.hideLoading();
	}
}
