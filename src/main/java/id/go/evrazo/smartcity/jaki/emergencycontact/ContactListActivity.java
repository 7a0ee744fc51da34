/*
 * Hosts the emergency contact screen: it inflates a layout with a toolbar, makes that toolbar the
 * action bar with an up arrow and a title, then places a ContactListFragment into the content
 * container. Pressing the up arrow closes the activity.
 */
package id.go.evrazo.smartcity.jaki.emergencycontact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.emergencycontact.view.ContactListFragment;

public class ContactListActivity extends AppCompatActivity {

    /**
     * Builds an explicit intent with no extras, so callers start the screen with no arguments.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ContactListActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is dereferenced without a null check, so the toolbar has to be
        // installed as the support action bar on the line before.
        actionBar.setDisplayHomeAsUpEnabled(true);

        setTitle(R.string.label_emergency_contact);

        initFragment();
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ContactListFragment fragment = (ContactListFragment) fragmentManager
                .findFragmentByTag("contact_list");
        // After recreation the fragment manager restores the tagged fragment itself, so a new one
        // is added only when none is found; otherwise a fresh fragment would replace the restored
        // one.
        if (fragment == null) {
            fragment = ContactListFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(R.id.content_view, fragment, "contact_list")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow reports android.R.id.home.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
