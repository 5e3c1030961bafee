/*
 * Defines what SignInPresenter and its callbacks ask of the screen: showing list items, progress,
 * alerts and messages with a button label, starting another activity and closing itself.
 */
package nz.co.dradevex.sdk.features.signin;

import android.content.Intent;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;

/**
 * Represents Sign In functionality.
 */
public interface SignInView
{
	public void showItems (List<BaseModuleListItem> items);
	public void showProgress ();
	public void hideProgress ();
	public void showAlert (String text, String buttonText);
	public void showMessage (String text, String buttonText);
	public void startActivity (Intent intent);
	public void finish ();
}
