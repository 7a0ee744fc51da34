/*
 * Hosts the collaboration list screen. It sets the layout and toolbar with an up arrow, adds
 * CollabsListFragment once under the tag "collabs_list", and closes itself when up is pressed.
 */
package id.go.evrazo.smartcity.jaki.collaboration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.collaboration.view.CollabsListFragment;

public class CollaborationListActivity extends AppCompatActivity {

    /**
     * Explicit intent targeting this activity; it carries no extras or flags, so callers add any
     * they need.
     */
    public static final Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CollaborationListActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collabs_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar installed on the line above, which is what makes
        // this call non-null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.label_collaboration_feature);

        initFragment();
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();

        // After a configuration change the fragment manager restores the fragment under this tag.
        // Looking it up first avoids stacking a second list over the restored one.
        CollabsListFragment fragment = (CollabsListFragment) fm.findFragmentByTag("collabs_list");

        if (fragment == null) {
            fragment = CollabsListFragment.newInstance();

            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.content_view, fragment, "collabs_list").commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow simply finishes this activity rather than navigating to a declared
            // parent.
            case android.R.id.home:
                finish();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
