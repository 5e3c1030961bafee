/*
 * Shows a content-presenter screen whose list holds one module of type PROFILE_WELCOME, built
 * locally with no presenter or loading step. newInstance attaches the given arguments, and
 * onViewCreated fills the list.
 */
package nz.co.dradevex.sdk.features.modulelist;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;
import nz.co.dradevex.sdk.models.module.Module;

/**
 * This fragment displays a single profile welcome module.
 */
public class ProfileWelcomeFragment extends BaseContentPresenterFragment {

	public static ProfileWelcomeFragment newInstance(Bundle arguments) {
		ProfileWelcomeFragment instance =  new ProfileWelcomeFragment();
		instance.setArguments(arguments);
		return instance;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Only the module type is set; no other module fields are filled before it is shown.
		final Module module = new Module();
		module.setModuleType(BaseModuleListItem.ModuleType.PROFILE_WELCOME);

		final List<BaseModuleListItem> items = new ArrayList<BaseModuleListItem>();
		items.add(module);

		// This runs on every view creation, so a recreated view gets a fresh one-item list.
		setItems(items);
	}
}
