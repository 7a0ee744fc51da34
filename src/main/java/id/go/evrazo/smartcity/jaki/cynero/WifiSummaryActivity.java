/*
 * A summary screen that holds one ContentFragment in containerContent and is closed with its
 * closeSummary button rather than a toolbar. Other screens start it through createIntent.
 */
package id.go.evrazo.smartcity.jaki.cynero;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.wifi.ui.ContentFragment;

import app.res9.LayoutIds;
import app.res9.ViewIds;

public class WifiSummaryActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WifiSummaryActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.summaryActivity);
        findViewById(ViewIds.closeSummary).setOnClickListener(this::onCloseClick);
        addSummaryFragment();
    }

    private void addSummaryFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // The existing fragment found by tag is reused after recreation, which avoids adding a
        // duplicate on top of the restored one.
        ContentFragment fragment = (ContentFragment) fm.findFragmentByTag("wifi_summary");
        if (fragment == null) {
            fragment = ContentFragment.newInstance();
            fm.beginTransaction()
                    .replace(ViewIds.containerContent, fragment, "wifi_summary")
                    .commit();
        }
    }

    private void onCloseClick(View view) {
        // Closing just finishes the activity, returning to the screen that started it.
        finish();
    }

}
