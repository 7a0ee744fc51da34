/*
 * Shows a fixed tracking web page in a web view fragment under a title bar, with an icon that
 * closes the screen. onCreate inflates the layout, sets the title and the close listener, and then
 * calls openTrackingWebApp. That call needs binding to be set first, because it places the
 * fragment into binding.frame. Opening and back press both look up the fragment by the tag
 * "lacak_pajak_web_app", so the two must use the same tag.
 */
package id.go.evrazo.smartcity.jaki.pajak.webapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.binding10.IconCardBinding;
import app.image.options.ViewIds;
import app.res7.TextResIds;
import app.webview.WebViewFragment;

import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

import java.util.HashMap;

public class LacakPermohonanPajakActivity extends AppCompatActivity {

    private IconCardBinding binding;

    private void openTrackingWebApp() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        WebViewFragment webViewFragment = (WebViewFragment) fragmentManager.findFragmentByTag("lacak_pajak_web_app");
        // The FragmentManager restores a fragment with this tag when the activity is recreated, so
        // after a rotation the fragment is reused rather than replaced, and a second copy is never
        // added.
        if (webViewFragment == null) {
            // The headers stay empty, so this page is requested without any Authorization entry.
            HashMap<String, String> headers = new HashMap<>();

            WebAppConfig config = new WebAppConfig();
            config.setCacheEnabled(false);
            config.setDomStorageEnabled(true);
            config.setJavascriptEnabled(true);
            config.setMultiWindowEnabled(true);
            config.setZoomEnabled(false);

            String url = "https://pajakonline.evrazo.go.id/wp/jaki_home_lacak_permohonan";

            webViewFragment = WebViewFragment.newInstance(url, headers, config);
            fragmentManager.beginTransaction().replace(binding.frame.getId(), webViewFragment,"lacak_pajak_web_app").commit();
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LacakPermohonanPajakActivity.class);
        return intent;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        WebViewFragment webViewFragment = (WebViewFragment) fragmentManager.findFragmentByTag("lacak_pajak_web_app");

        // Without the fragment there is no page history to walk, so back closes the screen.
        if (webViewFragment == null) {
            finish();

        } else {
            // Close only when the web view has no page to go back to
            if (!webViewFragment.goBack()) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IconCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.label.setText(TextResIds.trackingTitle);
        binding.icon.setOnClickListener(this::onCloseClick);

        openTrackingWebApp();
    }


}
