/*
 * Hosts a survey screen that first shows a native survey fragment. When that fragment reports
 * completion through the SurveyListener callback, the screen replaces it with a web view that
 * loads a survey page, sending the stored access token as a bearer header. Both fragments share
 * one container and are told apart by the tags "survey" and "survey_webapp", which
 * showSurveyFragment and onBackPressed look up. Back presses go first to the web view's own
 * history; once it cannot go back, a second press within five seconds closes the activity.
 */
package id.go.evrazo.smartcity.jaki.survey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.common3.ToastUtils;
import app.image.options.StyleIds;
import app.secondary.resources.SecondaryLayoutIds;
import app.secondary.resources.SecondaryStringIds;
import app.secondary.resources.SecondaryViewIds;
import app.webview.WebViewFragment;

import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.UUID;

import survey.ui.SurveyFragment;

public class SurveyActivity extends AppCompatActivity implements SurveyFragment.SurveyListener {
    private static final Logger LOG = LoggerFactory.getLogger(SurveyActivity.class);
    /**
     * Created in onCreate. loadSurvey reads the access token from it, so loadSurvey can only run
     * after onCreate.
     */
    private AppPreferences sessionManager;
    /**
     * Starts at 0, so the first back press always gives a huge difference and shows the toast
     * instead of finishing.
     */
    private long lastBackPressTime;

    /**
     * Encodes a value for a query string. The fallback runs only if the UTF-8 charset name is
     * rejected, and it uses the platform default encoding.
     */
    private String encodeUrlParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return URLEncoder.encode(value);
        }
    }

    private void showSurveyFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // After recreation, a restored web view fragment sits in the container, and adding the
        // survey fragment here would replace it.
        if (manager.findFragmentByTag("survey_webapp") != null) {
            // already displayed
            LOG.debug("survey fragment already displayed");
            return;
        }
        SurveyFragment fragment = (SurveyFragment) manager.findFragmentByTag("survey");
        // Creates the survey fragment only when none was restored, so a configuration change does
        // not add a duplicate.
        if (fragment == null) {
            fragment = SurveyFragment.newInstance();
            manager.beginTransaction()
                    .replace(SecondaryViewIds.container, fragment, "survey")
                    .commit();
        }
    }

    // A second back press within five seconds closes the screen
    private void handleBackExit() {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastBackPressTime;
        // Example: presses at 10000 ms and 13000 ms differ by 3000, which is within 5000, so the
        // activity finishes. A negative difference from a clock moved backwards counts as a first
        // press.
        if (diff >= 0 && diff <= 5 * 1000) {
            finish();
        } else {
            ToastUtils.showMessage(this, StyleIds.pressBackAgainToExit);
            // Stamps this press so the next one is measured against it.
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SurveyActivity.class);
        return intent;
    }

    /**
     * Replacing the container drops the survey fragment, so afterwards only the web view is found
     * by tag.
     */
    private void openSurveyWebApp(String url, HashMap<String, String> headers) {
        WebAppConfig config = new WebAppConfig();
        config.setLayout(WebAppConfig.Layout.FLAT);
        config.setJavascriptEnabled(true);

        WebViewFragment fragment = WebViewFragment.newInstance(url, headers, config);
        FragmentManager manager = getSupportFragmentManager();

        manager.beginTransaction()
                .replace(SecondaryViewIds.container, fragment, "survey_webapp")
                .commit();
    }

    /**
     * Called by the survey fragment when the user completes it. This is the only shown caller of
     * loadSurvey.
     */
    @Override
    public void onSurveyFinished() {
        loadSurvey();
    }

    public void loadSurvey() {
        String key = sessionManager.getToken().getAccessToken();
        // Without a token there is nothing to put in the header, so the user is told to log in and
        // the screen closes.
        if (key == null) {
            // account not logged in
            ToastUtils.showMessage(this, StyleIds.loginRequired);
            finish();
            return;
        }

        // A fresh random UUID is URL-encoded into the s parameter, so each load requests a
        // different address.
        String surveyUrl = "https://app.example/api/v1/surveys/web?s=" + encodeUrlParam(UUID.randomUUID().toString());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + key);
        openSurveyWebApp(surveyUrl, headers);
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        WebViewFragment webAppFragment = (WebViewFragment) manager.findFragmentByTag("survey_webapp");
        // While only the survey fragment is shown, back behaves as usual and closes the activity.
        if (webAppFragment == null) {
            super.onBackPressed();
            return;
        }

        // When goBack returns false, the web view had no page to step back to, so the double-press
        // exit applies.
        if (!webAppFragment.goBack()) {
            handleBackExit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SecondaryLayoutIds.activitySurvey);
        setTitle(SecondaryStringIds.surveyTitle);

        sessionManager = AppPreferences.create(this);
        Toolbar toolbar = findViewById(SecondaryViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs after the toolbar setup. It shows the survey fragment unless one of the tagged
        // fragments was restored.
        showSurveyFragment();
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
