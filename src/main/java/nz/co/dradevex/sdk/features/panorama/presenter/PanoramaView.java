/*
 * The calls the presenter makes on its screen: scroll the strip, start intents and update the
 * header.
 */
package nz.co.dradevex.sdk.features.panorama.presenter;

import android.content.Intent;
import android.os.Bundle;

public interface PanoramaView {
    void scrollToPosition(int position);

    void launchIntent(Intent intent, boolean finishActivity);

    void updateHeader(Bundle args);
}
