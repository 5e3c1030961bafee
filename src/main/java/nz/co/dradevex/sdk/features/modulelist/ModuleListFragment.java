package nz.co.dradevex.sdk.features.modulelist;

import android.os.Bundle;
import android.view.View;

import nz.co.dradevex.sdk.features.tickets.sessions.SessionListPresenter;
import nz.co.dradevex.sdk.features.tickets.sessions.SessionListView;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

/**
 * This fragment displays the module list items delivered by its presenter.
 */
public class ModuleListFragment extends BaseContentPresenterFragment {

	public static ModuleListFragment newInstance(Bundle arguments) {
		ModuleListFragment instance =  new ModuleListFragment();
		instance.setArguments(arguments);
		return instance;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Guarded because sessionListPresenter is only set in onViewCreated.
		if(sessionListPresenter != null) {
			sessionListPresenter.refresh();
		}
	}

	/**
	 * Package-private so ModuleListFragmentMembersInjector can assign it. It stays null until the
	 * injection in onViewCreated runs.
	 */
	SessionListPresenter sessionListPresenter;
	private SessionListView presenterView = new ModuleListViewBridge(this);

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Injection must come before attachView. Otherwise sessionListPresenter is null and the next line
		// throws.
		SdkApplication.getComponent().injectModuleList(this);
		sessionListPresenter.attachView(presenterView);
	}

	@Override
	protected void onListReady() {
		// Same guard as onResume, for calls made before injection.
		if(sessionListPresenter != null) {
			sessionListPresenter.loadSessions();
		}
	}
}
