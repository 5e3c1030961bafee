/*
 * Screen operations the presenter calls: show progress, show a message dialog, clear the inputs.
 */
package nz.co.dradevex.sdk.features.changepassword;

public interface ChangePasswordView {

    void showProgress();

    void showErrorDialog(String message, String buttonText);

    void clearInputs();

}
