/*
 * Android screen for one QuaraTraRoute. newIntent stores the route in the Intent under the key
 * route. onCreate makes the inflated toolbar the action bar with an up arrow, sets the journey
 * title, reads the route back and shows a RouteDetailFragment for it in the container view.
 * Selecting the home item finishes the activity.
 */
package id.go.evrazo.smartcity.transport.quaratra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.res5.StringIds;
import app.res5.ViewIds;
import app.transport.ui.RouteDetailFragment;
import app.ui.binding9.ToolbarContainerBinding;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;

public class QuaraTraJourneyActivity extends AppCompatActivity {
    private QuaraTraRoute route;

    private ToolbarContainerBinding binding;

    public static Intent newIntent(Context context, QuaraTraRoute route) {
        Intent intent = new Intent();
        intent.setClass(context, QuaraTraJourneyActivity.class);
        intent.putExtra("route", route);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolbarContainerBinding.inflate(this.getLayoutInflater());
        this.setContentView(binding.getRoot());
        // setDisplayHomeAsUpEnabled below acts on this toolbar, so this call has to come first.
        this.setSupportActionBar(binding.toolbar);
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.setTitle(StringIds.journeyTitle);
        // Read with the same key newIntent used, and set before showJourneyFragment passes it on.
        route = (QuaraTraRoute)this.getIntent().getSerializableExtra("route");
        showJourneyFragment();
    }

    private void showJourneyFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        RouteDetailFragment fragment = (RouteDetailFragment)fm.findFragmentByTag("fragment_mt_journey");
        // The tag lets a fragment restored after a configuration change be reused instead of
        // adding a second one on top.
        if (fragment == null) {
            fragment = RouteDetailFragment.newInstance(route);
            fm
                    .beginTransaction()
                    .replace(ViewIds.container, fragment, "fragment_mt_journey")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                // Handles the up arrow enabled in onCreate.
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
