/*
 * Hosts the event HomeFragment under a toolbar titled with the event title, and the Up arrow just
 * finishes the activity.
 */
package id.go.evrazo.smartcity.jaki.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.AppBarToolbarBinding;

import app.res4.StyleRes;
import app.res4.ViewRes;

import app.event.ui2.HomeFragment;

public class EventMainActivity extends AppCompatActivity {
    private AppBarToolbarBinding binding;

    private void showMainFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Finds a fragment restored after recreation under this tag, so recreation does not add a
        // second HomeFragment.
        HomeFragment mainEventFragment = (HomeFragment) fragmentManager.findFragmentByTag("main_event_fragment");
        if (mainEventFragment == null) {
            mainEventFragment = HomeFragment.newInstance();

            fragmentManager.beginTransaction().replace(ViewRes.container, mainEventFragment, "main_event_fragment").commit();
        }
    }

    /**
     * Needs no extras, and the activity reads none.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EventMainActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppBarToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(StyleRes.eventTitle);

        showMainFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is consumed and closes the screen; every other item goes to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
