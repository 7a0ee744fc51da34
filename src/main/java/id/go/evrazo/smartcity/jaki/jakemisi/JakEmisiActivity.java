/*
 * Shows one fixed web page in a WebViewFragment under a toolbar with an Up arrow. onCreate adds
 * the fragment under a fixed tag only if no fragment with that tag exists, so a recreated activity
 * reuses the restored fragment. Back first steps through the page's own history and closes the
 * activity only when that is not possible. Up always closes it.
 */
package id.go.evrazo.smartcity.jaki.jakemisi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.webview.WebViewFragment;

import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

import java.util.HashMap;

import app.secondary.resources.SecondaryLayoutIds;
import app.secondary.resources.SecondaryStringIds;
import app.secondary.resources.SecondaryViewIds;

public class JakEmisiActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle s) {
        super.onCreate(s);
        setContentView(SecondaryLayoutIds.jakEmisiActivity);

        Toolbar toolbar = findViewById(SecondaryViewIds.toolbar);
        setSupportActionBar(toolbar);
        setTitle(SecondaryStringIds.jakEmisiTitle);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        showWebFragment();
    }

    // show web fragment
    private void showWebFragment() {
        // The page runs with JavaScript, DOM storage, caching, GPS, multiple windows and long-tap
        // menus enabled, and with zoom disabled.
        WebAppConfig config = new WebAppConfig();
        config.setCacheEnabled(true);
        config.setJavascriptEnabled(true);
        config.setDomStorageEnabled(true);
        config.setLongTapMenuEnabled(true);
        config.setMultiWindowEnabled(true);
        config.setGpsEnabled(true);
        config.setZoomEnabled(false);

        // The map is passed empty, so no extra request headers are sent.
        HashMap<String, String> extraHeaders = new HashMap<>();

        FragmentManager manager = getSupportFragmentManager();
        WebViewFragment webFragment = (WebViewFragment) manager
                .findFragmentByTag(FRAGMENT_JAK_EMISI_TAG);
        if (webFragment == null) {
            String url = "https://ujiemisi.evrazo.go.id/webview/";
            webFragment = WebViewFragment
                    .newInstance(url, extraHeaders, config);

            manager
                    .beginTransaction()
                    .replace(SecondaryViewIds.fragmentContainer, webFragment, FRAGMENT_JAK_EMISI_TAG)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Returning true consumes the Up press, so the superclass does not handle it as well.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        WebViewFragment frag = (WebViewFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_JAK_EMISI_TAG);
        // With no fragment, or when goBack reports false, the activity closes. Otherwise the press
        // only moves the page back.
        if (frag == null) {
            finish();
        } else if (!frag.goBack()) {
            finish();
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, JakEmisiActivity.class);
        return intent;
    }

    private static final String FRAGMENT_JAK_EMISI_TAG = "fragment_jak_emisi";
}
