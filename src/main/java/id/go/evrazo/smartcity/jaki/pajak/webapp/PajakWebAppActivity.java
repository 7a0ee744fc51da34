/*
 * Loads a URL given by the caller in a web view fragment under a title bar, and sends the stored
 * access token as a bearer header when one exists. createIntent packs the url and title as extras.
 * onCreate reads them back, sets the title, wires the close icon, and creates the TokenStorage
 * before it calls openWebApp, which reads both session and url. The close icon opens a dialog
 * instead of finishing the screen, while back press walks the web view history and finishes once
 * goBack returns false. The tag "pajak_web_app" ties openWebApp and onBackPressed to the same
 * fragment.
 */
package id.go.evrazo.smartcity.jaki.pajak.webapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.binding10.FrameImageBinding2;
import app.dialog.ErrorDialogFragment;
import app.image.options.ViewIds;
import app.session2.TokenStorage;
import app.webview.WebViewFragment;

import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

import java.util.HashMap;

public class PajakWebAppActivity extends AppCompatActivity {

    private FrameImageBinding2 binding;
    private String title;
    private String url;

    private TokenStorage session;

    private void openWebApp() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        WebViewFragment webViewFragment = (WebViewFragment) fragmentManager.findFragmentByTag("pajak_web_app");
        if (webViewFragment == null) {
            HashMap<String, String> headers = new HashMap<>();

            // The header is added only when a token exists and its access token is non-null. For
            // example, a user with no stored token gets empty headers and never a "Bearer null"
            // value.
            if (session.hasToken() && session.getToken().getAccessToken() != null) {
                headers.put("Authorization", "Bearer " +  session.getToken().getAccessToken());
            }

            WebAppConfig config = new WebAppConfig();
            config.setCacheEnabled(false);
            config.setDomStorageEnabled(true);
            config.setJavascriptEnabled(true);
            config.setMultiWindowEnabled(true);
            config.setZoomEnabled(false);

            webViewFragment = WebViewFragment.newInstance(url, headers, config);
            fragmentManager.beginTransaction().replace(binding.contentFrame.getId(), webViewFragment,"pajak_web_app").commit();
        }
    }

    private void onCloseClick(View view) {
        showCloseConfirmation();
    }


    /**
     * The keys "title" and "url" must match the ones read in onCreate. A null title is allowed and
     * is shown as empty text.
     */
    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.setClass(context, PajakWebAppActivity.class);
        return intent;
    }

    /**
     * The dialog is shown under the tag "confirm_close_web". This method does not finish the
     * activity itself.
     */
    private void showCloseConfirmation() {
        ErrorDialogFragment fragment = ErrorDialogFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment.show(fragmentManager, "confirm_close_web");
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        WebViewFragment webViewFragment = (WebViewFragment) fragmentManager.findFragmentByTag("pajak_web_app");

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
        binding = FrameImageBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getExtras returns null for an intent that has no extras, so this screen expects to be
        // started through createIntent.
        Bundle args = getIntent().getExtras();
        title = args.getString("title");
        url = args.getString("url");

        if (title != null) {
            binding.titleText.setText(title);

        } else {
            binding.titleText.setText("");
        }

        binding.iconImage.setOnClickListener(this::onCloseClick);

        // session must be assigned before openWebApp runs, because openWebApp reads it to build
        // the headers.
        session = new TokenStorage(this);
        openWebApp();
    }
}
