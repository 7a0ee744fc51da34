/*
 * Shows a tips page bundled in the app assets inside a WebView, choosing an English or a default
 * page from the device locale. A checkbox writes its state straight into WifiPreferences as the
 * suspend-tips flag. onCreate builds that preferences object before setupViews attaches the
 * checkbox listener, because the listener writes through it. The toolbar's up arrow simply
 * finishes the screen.
 */
package id.go.evrazo.smartcity.jaki.cynero;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import app.wifi.WifiPreferences;

import app.res9.LayoutIds;
import app.res9.ViewIds;

import java.util.Locale;

public class CyneRoTipsActivity extends AppCompatActivity {

    private WebView webView;
    private CheckBox agreeCheckBox;

    private WifiPreferences settings;

    private void setupViews() {
        webView = findViewById(ViewIds.tipsWebView);
        agreeCheckBox = findViewById(ViewIds.agreeCheckBox);
        agreeCheckBox.setOnCheckedChangeListener(this::onAgreeChecked);

        webView.getSettings().setJavaScriptEnabled(false);
        // The whole locale string is compared, case-insensitively, so only "en", "en_" and "en_US"
        // get index-en.html; for example "en_GB" or "en_AU" falls through to index.html.
        Locale language = getResources().getConfiguration().locale;
        if (language.toString().equalsIgnoreCase("en")
                || language.toString().equalsIgnoreCase("en_")
                || language.toString().equalsIgnoreCase("en_US")) {
            webView.loadUrl("file:///android_asset/cynero/index-en.html");
        } else {
            webView.loadUrl("file:///android_asset/cynero/index.html");
        }
    }

    private void onAgreeChecked(CompoundButton checkbox, boolean checked) {
        // Each tick or untick is saved immediately. FindWifiActivity reads this flag in its
        // onResume to decide whether its tips banner is shown.
        settings.setSuspendTips(checked);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CyneRoTipsActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.tipsActivity);
        setSupportActionBar(findViewById(ViewIds.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is cleared, so the toolbar shows only the up arrow.
        setTitle("");
        settings = new WifiPreferences(getApplication());
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
