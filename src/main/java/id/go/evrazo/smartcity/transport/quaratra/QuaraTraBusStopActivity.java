/*
 * Android screen that shows one QuaraTraBusStop. newIntent packs the stop into the Intent under
 * the key busStop. onCreate inflates the container layout, reads the stop back with the same key
 * and shows a BusStopDetailFragment for it in the container view. Selecting the home item finishes
 * the activity.
 */
package id.go.evrazo.smartcity.transport.quaratra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.res5.ViewIds;
import app.transport.ui.BusStopDetailFragment;
import app.ui.binding9.ContainerBinding;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;

public class QuaraTraBusStopActivity extends AppCompatActivity {
    private QuaraTraBusStop busStop;

    private ContainerBinding binding;

    public static Intent newIntent(Context context, QuaraTraBusStop busStop) {
        Intent intent = new Intent();
        intent.setClass(context, QuaraTraBusStopActivity.class);
        // Stored as a Serializable extra, and onCreate reads it with the same key, so the two
        // strings must stay equal.
        intent.putExtra("busStop", busStop);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContainerBinding.inflate(this.getLayoutInflater());
        this.setContentView(binding.getRoot());
        // Must be read before showListFragment, which hands this stop to the new fragment.
        busStop = (QuaraTraBusStop)this.getIntent().getSerializableExtra("busStop");
        showListFragment();
    }

    private void showListFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        BusStopDetailFragment fragment = (BusStopDetailFragment)fm.findFragmentByTag("fragment_mt_bus_stop_list");
        // After a configuration change the fragment manager restores the fragment under this tag,
        // so a new one is added only when none exists yet.
        if (fragment == null) {
            fragment = BusStopDetailFragment.newInstance(busStop);
            fm
                    .beginTransaction()
                    .replace(ViewIds.container, fragment, "fragment_mt_bus_stop_list")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
