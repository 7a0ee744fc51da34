/*
 * Shows a chatbot web page in a WebViewFragment. onCreate sets the layout and URL, then adds the
 * fragment unless one with the tag already exists. Back presses first go back in the page's
 * history before the activity closes.
 */
package id.go.evrazo.smartcity.jaki.chatbot;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.webview.WebViewFragment;

import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

import java.util.HashMap;

import app.secondary.resources.SecondaryLayoutIds;
import app.secondary.resources.SecondaryViewIds;

public class ChatbotActivity extends AppCompatActivity {

    private WebViewFragment chatbotFragment;
    private String chatbotUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SecondaryLayoutIds.activityChatbot);
        // The URL must be set before showChatbotFragment reads it.
        this.chatbotUrl = "https://app.example/chatbot/";
        showChatbotFragment();
    }

    private void showChatbotFragment() {
        FragmentManager fm = getSupportFragmentManager();
        chatbotFragment = (WebViewFragment) fm.findFragmentByTag("chatbot_fragment");
        if (chatbotFragment == null) {
            // JavaScript, DOM storage and multiple windows are turned on and zoom is turned off
            // for the page.
            WebAppConfig config = new WebAppConfig();
            config.setJavascriptEnabled(true);
            config.setDomStorageEnabled(true);
            config.setZoomEnabled(false);
            config.setMultiWindowEnabled(true);
            // An empty header map is passed with the URL.
            HashMap<String, String> headers = new HashMap<>();
            WebViewFragment fragment = WebViewFragment.newInstance(chatbotUrl, headers, config);
            fm.beginTransaction().replace(SecondaryViewIds.container, fragment, "chatbot_fragment")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's home button closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        WebViewFragment wvf = (WebViewFragment) getSupportFragmentManager()
                .findFragmentByTag("chatbot_fragment");
        if (wvf == null) {
            super.onBackPressed();
            return;
        }
        // When goBack returns false the activity finishes; when it returns true the screen stays
        // open. Without a fragment, the default back handling runs instead.
        if (!wvf.goBack()) {
            finish();
        }
    }

}
