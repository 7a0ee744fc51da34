/*
 * Shows one web page in an embedded WebView under a toolbar with an up button and a progress bar.
 * onCreate reads the URI and optional title from the launching intent. initWebView then installs
 * the clients, locks down the settings and picks the address to load, closing the screen if none
 * results. Links whose scheme is in overrideScheme, only mailto here, go to an external app
 * through openUrl instead of loading in place. Back walks the WebView history before closing.
 */
package id.go.evrazo.smartcity.jaki.webviewapp;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated()
public class SimpleWebViewActivity extends AppCompatActivity {
    private static final Logger logger = LoggerFactory.getLogger(SimpleWebViewActivity.class);

    /**
     * Custom scheme that marks a deep link; such URIs carry the real page address in their url
     * query parameter.
     */
    private static final String SCHEME = "id.go.evrazo.smartcity.jaki";
    private WebView webView;
    private ProgressBar progressView;
    private Set<String> overrideScheme;
    private Analytics analytics;

    /**
     * Builds the explicit intent onCreate expects: the page URI as intent data and the title under
     * the title extra, which may be null to fall back to the app name.
     */
    public static final Intent newIntent(Context context, Uri uri, String title) {
        Intent intent = new Intent();
        intent.setData(uri);
        intent.putExtra("title", title);
        intent.setClass(context, SimpleWebViewActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or the framework throws; this
        // one enables the window progress fed by onProgressChanged.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_any_webview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        webView = findViewById(R.id.web_view);
        progressView = findViewById(R.id.progress_view);
        overrideScheme = new HashSet<>();

        overrideScheme.add("mailto");

        Uri uri = getIntent().getData();
        // Without a URI there is nothing to show, so the screen closes at once and analytics is
        // skipped too.
        if (uri == null) {
            finish();
            return;
        } else {
            logger.debug("Got Uri: {}", uri);

            String title = getIntent().getStringExtra("title");
            if (title != null) {
                setTitle(title);
            }
            else {
                setTitle(R.string.app_name);
            }
            initWebView(uri);
        }

        analytics = Analytics.newInstance(this);
        analytics.trackShowFeature(R.string.analytics_feature_web_view);
    }

    private void initWebView(Uri uri) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebView reports 0 to 100 while the window progress scale runs to 10000, so 45
                // percent becomes 4500.
                SimpleWebViewActivity.this.setProgress(newProgress * 100);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return mayOverrideUrlLoading(Uri.parse(url));
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, WebResourceRequest req) {
                return mayOverrideUrlLoading(req.getUrl());
            }

            // Returns true after sending the link to an external app, which stops the WebView
            // loading it; false lets the WebView load it itself. A URI without a scheme is always
            // loaded in place.
            private boolean mayOverrideUrlLoading(Uri uri) {

                String scheme = uri.getScheme();
                if (scheme != null) {
                    if (overrideScheme.contains(scheme)) {
                        openUrl(uri);
                        return true;
                    }

                }
                // load using this client
                return false;
            }

            // On a load error the spinner is hidden so it does not stay over the failed page.
            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressView.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedHttpError(WebView view,
                                            WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressView.setVisibility(View.GONE);
            }
        });

        WebSettings webSettings = webView.getSettings();

        // Script, file and content access stay off, so only plain pages render; zoom controls are
        // the one feature turned on.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setBuiltInZoomControls(true);

        String url = null;

        String scheme = uri.getScheme();
        // A deep link loads its url query parameter, which is null when absent; any other URI is
        // loaded exactly as written.
        if (scheme != null && scheme.equals(SCHEME)) {
            // mayBe - deep link
            url = uri.getQueryParameter("url");
        }
        else {
            // mayBe - only uri
            url = uri.toString();
        }

        logger.debug("Using URL: {}", url);

        // A null address arises only from a deep link missing its url parameter, and the screen
        // then closes.
        if (url != null) {
            webView.loadUrl(url);
        }
        else {
            finish();
        }
    }

    /**
     * Opens the URI with whatever app handles ACTION_VIEW, showing a toast when no app can take
     * it.
     */
    private void openUrl(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {
            ToastUtil.showToast(this, R.string.message_no_suitable_app);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow arrives as android.R.id.home and closes this screen; other items
        // get the default handling.
        int id = item.getItemId();

        // Home
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else {
            finish();
        }
    }
}
