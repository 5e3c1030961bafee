/*
 * Lists the three things a welcome item can do when tapped; WelcomePresenter.onItemClicked
 * switches on these values.
 */
package nz.co.dradevex.sdk.features.welcome;

public enum WelcomeItemAction
{
    OpenBrowser, OpenEntity, OpenActivity;
}
