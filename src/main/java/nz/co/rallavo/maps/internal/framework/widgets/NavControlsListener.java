/*
 * Receives taps on the nav controls' back and forward buttons.
 */
package nz.co.rallavo.maps.internal.framework.widgets;

public interface NavControlsListener
{
    void onBackButtonPressed();

    void onForwardButtonPressed();
}
