/*
 * Defines the screen operations that RegisterPresenter and its callbacks drive through the proxy:
 * showing modules, the form and errors, hiding progress, and launching or finishing activities.
 */
package nz.co.dradevex.sdk.features.register;

import android.content.Intent;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;

public interface RegisterView {
	public void showModules(List<BaseModuleListItem> items);
	public void finish();
	public void hideProgress();
	public void showForm();
	public void showError(String message);
	public void startActivity(Intent intent);
}
