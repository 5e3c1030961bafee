/*
 * Shows a text module's title and body on an expanded card, opened with a shared-element
 * transition name and the show-less/show-more labels as extras. The body is filled by
 * TextModuleHtmlRunnable, posted to the body view, and taps on the label go to
 * TextModuleClickListener. On Lollipop or later, back first runs collapse, which switches the
 * label to the show-more text and posts TextModuleScrollRunnable after a delay. The static
 * superOnBackPressed gives package helpers the plain back behaviour. destroyed is cleared in
 * onCreate, set in onDestroy, and visible to code in this package.
 */
package nz.co.dradevex.sdk.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.state.SharedCounter;

public class TextModuleExpandActivity extends BaseActivity {

    ScrollView scrollView;
    boolean destroyed;
    DeviceInfo deviceInfo;
    /**
     * Starts true because the screen opens with the full text; only collapse clears it.
     */
    boolean expanded = true;
    private String showMoreText;
    private TextView showMoreView;
    TextView bodyTextView;
    String bodyText;

    // Lets helpers in this package close the activity without going through the collapse step
    static void superOnBackPressed(TextModuleExpandActivity activity) {
        activity.callSuperOnBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        destroyed = false;
        setContentView(LayoutIds.activity_text_module_expand);
        deviceInfo = SdkApplication.getComponent().getDeviceInfo();

        findViewById(ViewIds.module_header_header_container).setVisibility(View.GONE);

        scrollView = (ScrollView) findViewById(ViewIds.activity_text_module_expand_scroll_view);

        bodyText = getIntent().getStringExtra("text_module_body");
        String title = getIntent().getStringExtra("text_module_title");

        String showLessText = getIntent().getStringExtra("show_less_text");
        showMoreText = getIntent().getStringExtra("show_more_text");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String sharedElementTransitionName =
                    getIntent().getStringExtra("shared_element_transition_name");

            // The name may be null if the extra is missing; it is set only on Lollipop or later.
            ViewCompat.setTransitionName((CardView) findViewById(ViewIds.module_text_card_view),
                    sharedElementTransitionName);
        }

        showMoreView = (TextView) findViewById(ViewIds.module_show_more_text);
        // The label starts as the show-less text because the body is shown in full; collapse
        // switches it to show-more.
        showMoreView.setText(showLessText);
        showMoreView.setOnClickListener(new TextModuleClickListener(this));
        showMoreView.setTypeface(SdkApplication.getComponent().getTypefaceProvider().getShowMore());

        // Title emptiness is checked with DateTimeUtils.isEmpty; an empty title hides the title
        // view.
        if (!DateTimeUtils.isEmpty(title)) {
            ((TextView) findViewById(ViewIds.module_header_module_title)).setText(title);
        } else {
            findViewById(ViewIds.module_header_module_title).setVisibility(View.GONE);
        }

        bodyTextView = (TextView) ButterKnife.findById(this, ViewIds.activity_text_module_expand_body_text);
        // Posted, so the runnable runs on the UI thread after the current layout pass instead of
        // during onCreate.
        bodyTextView.post(new TextModuleHtmlRunnable(this));
    }

    final void collapse() {
        expanded = false;
        showMoreView.setText(showMoreText);

        // The delay comes from SharedCounter.count, in milliseconds as postDelayed takes it.
        new Handler()
                .postDelayed(new TextModuleScrollRunnable(this), SharedCounter.count);
    }

    @Override
    public void onBackPressed() {
        // Before Lollipop, back skips the collapse and closes normally.
        if (deviceInfo.isLollipopOrLater()) {
            collapse();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
