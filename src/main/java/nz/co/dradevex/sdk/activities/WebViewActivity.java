/*
 * Loads a URL passed in the intent into a WebView, with JavaScript on, software layer rendering,
 * and an indeterminate loading dialog shown from the start. WebViewPageClient receives this
 * activity, and loadingDialog is package-visible. URLs ending in pdf, in any case, are opened
 * through the Google Docs viewer instead. The back key steps back through the WebView history
 * before closing, and the toolbar home item closes the screen.
 */
package nz.co.dradevex.sdk.activities;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.views.LoadingDialog;

/**
 * Activity that displays a WebView
 */
public class WebViewActivity extends BaseActivity {

    ProgressDialog loadingDialog;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_web_view);

        setupToolbar(true, true, getResources().getString(StringIds.app_name));

        // The dialog is shown before any URL is loaded, so it appears even when the intent carries
        // no URL.
        loadingDialog = LoadingDialog.createIndeterminate(this);
        loadingDialog.show();

        webView = (WebView) findViewById(ViewIds.activity_web_view);

        if (null != getIntent()) {
            String moduleName = getIntent().getStringExtra("module_name");
            if (!TextUtils.isEmpty(moduleName)) {
                setToolbarTitle(moduleName);
            }
            webView.setWebViewClient(new WebViewPageClient(this));
            webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
            String url = getIntent().getStringExtra("web_view_url");

            webView.getSettings().setJavaScriptEnabled(true);

            if (!TextUtils.isEmpty(url)) {
                // Compares the last three characters regardless of case, so "report.PDF" goes to
                // the viewer while "page.html" loads directly.
                if (!url.substring(url.length() - 3, url.length())
                        .equalsIgnoreCase("pdf")) {
                    webView.loadUrl(url);
                } else {
                    // PDFs are shown through the Google Docs viewer
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final boolean value;

        // Only key-down events are acted on; key-up and other actions fall through to the default
        // handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            value = super.onKeyDown(keyCode, event);
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back is always consumed: it moves back in the WebView history when possible,
                    // otherwise the activity finishes.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    value = true;
                    break;
                default:
                    value = super.onKeyDown(keyCode, event);
                    break;
            }
        }

        return value;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
