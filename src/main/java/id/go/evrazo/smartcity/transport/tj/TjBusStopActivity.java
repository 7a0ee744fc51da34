/*
 * Hosts the bus-stop list screen for one TjBusStop. newIntent packs the stop into a serializable
 * "busStop" extra. onCreate inflates a plain container layout, reads that extra back, and adds a
 * TjBusStopFragment built from it, unless one with the same tag already exists. The toolbar's home
 * item closes the screen.
 */
package id.go.evrazo.smartcity.transport.tj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;

import app.res5.ViewIds;

import app.ui.binding9.SimpleContainerBinding;

import app.transport.ui2.TjBusStopFragment;

public class TjBusStopActivity extends AppCompatActivity {

    private TjBusStop busStop;
    private SimpleContainerBinding binding;

    public static Intent newIntent(Context ctx, TjBusStop busStop) {
        Intent in = new Intent();
        in.setClass(ctx, TjBusStopActivity.class);
        in.putExtra("busStop", busStop);
        return in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SimpleContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The cast relies on the extra having been put by newIntent. An intent started without it
        // yields null, and that null is passed on to the fragment.
        busStop = (TjBusStop) getIntent().getSerializableExtra("busStop");

        showBusStopListFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;

        } else
            return super.onOptionsItemSelected(item);
    }

    private void showBusStopListFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the earlier fragment under
        // this tag, so returning here avoids stacking a second copy.
        TjBusStopFragment f = (TjBusStopFragment) fm.findFragmentByTag("fragment_bus_stop_list");
        if(f != null)
            return;
        f = TjBusStopFragment.newInstance(busStop);
        fm.beginTransaction()
            .replace(ViewIds.fragmentContainer, f, "fragment_bus_stop_list")
            .commit();
    }
}
