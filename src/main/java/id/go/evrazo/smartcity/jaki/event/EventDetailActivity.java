/*
 * Shows the EventDetailFragment for the eventId extra under a toolbar with an empty title. Back
 * presses and Up both go through navigateBack. If the upToHome extra is true, it first starts the
 * home screen from the feature navigator, and in every case it then finishes. Event updates from
 * the fragment are accepted through EventDetailHost but not acted on.
 */
package id.go.evrazo.smartcity.jaki.event;

import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.AppBarBinding;

import app.res4.ViewRes;

import app.event.ui2.EventDetailFragment;

import app.feature.FeatureProviders;

import id.go.evrazo.smartcity.jaki.event.model.Event;

public class EventDetailActivity extends AppCompatActivity implements EventDetailFragment.EventDetailHost {
    private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(EventDetailActivity.class);

    private AppBarBinding binding;

    private String eventId;

    private boolean upToHome;

    private EventDetailFragment detailFragment;

    private void showEventFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses a fragment restored under this tag, so eventId is only applied when the fragment
        // is first created.
        detailFragment = (EventDetailFragment) fragmentManager.findFragmentByTag("event_detail");
        if (detailFragment == null) {
            detailFragment = EventDetailFragment.newInstance(eventId);
            fragmentManager.beginTransaction().replace(ViewRes.container, detailFragment, "event_detail").commit();
        }
    }

    private void initViews() {
    }


    /**
     * Sets only eventId, so upToHome reads as false and leaving simply finishes, returning to the
     * previous screen in the back stack.
     */
    public static Intent newIntent(Context context, String eventId) {
        Intent intent = new Intent();
        intent.putExtra("eventId", eventId);
        intent.setClass(context, EventDetailActivity.class);
        return intent;
    }


    private void navigateBack() {
        if (upToHome) {
            Intent intent = FeatureProviders.getFeatureProvider(getApplication()).getNavigator().getHomeIntent(this);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Replaces the default back handling entirely. super is not called, so the finish in
     * navigateBack is what closes the screen.
     */
    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle("");

        Intent intent = getIntent();
        eventId = intent.getStringExtra("eventId");
        upToHome = intent.getBooleanExtra("upToHome", false);

        showEventFragment();

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            navigateBack();
        }
        // Returns true for every item, not only home, so no item ever reaches super.
        return true;
    }

    @Override
    public void onEventUpdated(Event event) {

    }
}
