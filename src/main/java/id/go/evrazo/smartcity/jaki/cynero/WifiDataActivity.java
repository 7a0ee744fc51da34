/*
 * A toolbar screen titled with the data label that holds a single WifiHomeFragment in
 * containerContent. Other screens start it through createIntent, and its up arrow finishes it.
 */
package id.go.evrazo.smartcity.jaki.cynero;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.wifi.ui.WifiHomeFragment;

import app.res9.LayoutIds;
import app.res9.StringIds;
import app.res9.ViewIds;

public class WifiDataActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WifiDataActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dataActivity);
        setSupportActionBar(findViewById(ViewIds.toolbar));
        getSupportActionBar().setTitle(StringIds.labelData);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        addDataFragment();
    }

    private void addDataFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Looking up the tag first reuses the fragment restored after recreation; a new one is
        // added only when none exists.
        WifiHomeFragment fragment = (WifiHomeFragment) fm.findFragmentByTag("wifi_data");
        if (fragment == null) {
            fragment = WifiHomeFragment.newInstance();
            fm.beginTransaction()
                    .replace(ViewIds.containerContent, fragment, "wifi_data")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled with finish rather than parent navigation, so the user returns to
        // whichever screen started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
