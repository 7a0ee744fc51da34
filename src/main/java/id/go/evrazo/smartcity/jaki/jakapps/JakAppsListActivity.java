/*
 * Hosts the apps list screen: it builds its own launch intent, inflates a layout with a toolbar
 * whose up arrow closes the screen, and puts one list fragment into the content container. The
 * fragment is looked up by tag before one is added, so a recreated activity keeps the fragment the
 * framework restored instead of stacking a second copy.
 */
package id.go.evrazo.smartcity.jaki.jakapps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.jakapps.view.JakAppsFragment;

public class JakAppsListActivity extends AppCompatActivity {

    public static final Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, JakAppsListActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jakapps_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(R.string.label_jak_apps_feature);

        initFragment();
    }


    private void initFragment() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation, for example on rotation, the fragment manager restores the earlier
        // fragment under this tag; a new fragment is created and added only when none is found.
        final JakAppsFragment fragment = (JakAppsFragment) fragmentManager.findFragmentByTag("jakapps_list");
        if (fragment == null) {
            JakAppsFragment newFragment = JakAppsFragment.newInstance();
            fragmentManager.beginTransaction().replace(R.id.content_view, newFragment, "jakapps_list").commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the up arrow enabled in onCreate; it is handled here by finishing
        // this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
