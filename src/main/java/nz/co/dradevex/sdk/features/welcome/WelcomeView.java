/*
 * Lists the operations WelcomePresenter and its callbacks perform on the popup: showing loading,
 * toggling content visibility, setting title and subtitle, showing items and errors, launching
 * intents and dismissing.
 */
package nz.co.dradevex.sdk.features.welcome;

import android.content.Intent;

import java.util.List;

public interface WelcomeView {
    void showLoading();

    void launchIntent(Intent intent);

    void showItems(List<WelcomeItem> welcomeItems);

    void setTitle(String title);

    void setContentVisible(boolean contentVisible);

    void dismiss();

    void setSubtitle(String subtitle);

    void showError(String message);
}
