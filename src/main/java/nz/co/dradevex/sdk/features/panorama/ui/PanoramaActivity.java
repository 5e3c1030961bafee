/*
 * Hosts the panorama fragment in startup mode as the content of the startup layout.
 */
package nz.co.dradevex.sdk.features.panorama.ui;

import android.os.Bundle;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.activities.BaseActivity;

public class PanoramaActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.startup_panorama);
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            PanoramaFragment fragment = PanoramaFragment.newInstance(new Bundle(), true);
            getSupportFragmentManager().beginTransaction().add(ViewIds.startup_panorama, fragment).commit();
        }
    }
}
