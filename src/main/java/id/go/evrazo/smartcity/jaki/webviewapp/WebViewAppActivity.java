/*
 * Shows one web page inside a WebViewFragment, with a title and one of two screen layouts. Callers
 * build the launching Intent through the static create methods, which pack the URL, title,
 * optional headers, a WebAppConfig and a double-back flag into extras. onCreate unpacks these,
 * builds the layout from the config, logs the screen and then attaches the fragment. Back presses
 * go to the fragment's page history first and only then to the exit logic.
 */
package id.go.evrazo.smartcity.jaki.webviewapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;
import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;
import app.image.options.MenuIds;
import app.image.options.StyleIds;
import app.image.options.ViewIds;
import app.common3.ToastUtils;
import app.webview.WebViewFragment;

import java.util.HashMap;

/**
 * This an activity to show web fragment.
 *
 */
public class WebViewAppActivity extends AppCompatActivity {
    private String url;
    private String title;
    private HashMap<String, String> headers;
    private WebViewFragment webFragment;
    private LegacyTracker tracker;
    /**
     * When true, leaving needs two back presses within five seconds; when false, one press with no
     * page history to go back to finishes the activity.
     */
    private boolean doubleBackEnabled;
    private long lastBackPressTime;

    private WebAppConfig config;
    private TextView titleView;

    private void showWebFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Looking the fragment up by tag first means one restored by the framework after
        // recreation is reused, not stacked under a second copy.
        webFragment = (WebViewFragment) fm.findFragmentByTag("web_view_app");

        if (webFragment == null) {
            webFragment = WebViewFragment.newInstance(this.url, this.headers, this.config);
            fm.beginTransaction().replace(ViewIds.webAppContainer, webFragment, "web_view_app").commit();
        }
    }

    private void setupLayout() {
        // Only DEFAULT gets the toolbar with an up arrow, handled in onOptionsItemSelected; FLAT
        // gets the plain layout with its own title text and close button.
        if (config.getLayout() == WebAppConfig.Layout.DEFAULT) {
            setContentView(MenuIds.activityWebViewApp);
            Toolbar toolbar = findViewById(ViewIds.toolbar);
            this.setSupportActionBar(toolbar);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.setTitle(this.title);
        }
        else {
            setContentView(MenuIds.activityWebViewAppPlain);
            this.titleView = findViewById(ViewIds.titleView);
            this.titleView.setText(this.title);
            findViewById(ViewIds.closeButton).setOnClickListener(this::onCloseClicked);
        }
    }

    private void onCloseClicked(View v) {
        this.finish();
    }

    private void handleExit() {
        if (!doubleBackEnabled) {
            finish();
            return;
        }

        // lastBackPressTime starts at zero, so the first press always prompts. Presses 3000 ms
        // apart finish; 6000 ms apart prompt again and restart the window.
        final long duration = System.currentTimeMillis() - this.lastBackPressTime;

        if (duration >= 0 && duration <= 5000) {
            finish();
            return;
        }

        ToastUtils.showMessage(this, StyleIds.exitPrompt);
        this.lastBackPressTime = System.currentTimeMillis();
    }

    public static Intent createIntent(Context context, String url, String title, WebAppConfig config) {
        return createIntentWithHeaders(context, url, title, null, config, false);
    }

    public static Intent createIntentWithDoubleBack(Context context, String url, String title, WebAppConfig config, boolean enableDoubleBack) {
        return createIntentWithHeaders(context, url, title, null, config, enableDoubleBack);
    }

    /**
     * These extra keys must match the ones read back in onCreate; the shorter factories pass null
     * headers.
     */
    public static Intent createIntentWithHeaders(Context context, String url, String title, HashMap<String, String> headers, WebAppConfig config, final boolean enableDoubleBack) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewAppActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("headers", headers);
        intent.putExtra("config", config);
        intent.putExtra("enableDoubleBack", enableDoubleBack);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // The press counts toward leaving only when the fragment's goBack returns false.
        if (!this.webFragment.goBack()) {
            this.handleExit();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setupLayout, which needs the config to pick a layout, so this extra must be
        // present.
        this.config = (WebAppConfig) getIntent().getSerializableExtra("config");

        this.url = getIntent().getStringExtra("url");
        this.title = getIntent().getStringExtra("title");
        this.headers = (HashMap) getIntent().getSerializableExtra("headers");
        this.doubleBackEnabled = getIntent().getBooleanExtra("enableDoubleBack", false);
        this.setupLayout();

        this.tracker = LegacyTrackerFactory.create(this);
        this.tracker.logCode(StyleIds.screenWebViewApp);

        // Runs last because it needs the container view that setupLayout inflated.
        this.showWebFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
