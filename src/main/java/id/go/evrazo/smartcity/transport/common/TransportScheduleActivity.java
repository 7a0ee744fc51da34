/*
 * Shows a station schedule for either the LRT or the MRT network, chosen by the "type" extra. Each
 * factory packs that type together with a station model stored under "data". onCreate reads the
 * type, and showScheduleFragment dispatches to a helper. The helper casts the stored model back to
 * its class and passes it to the matching schedule fragment, which is looked up by tag first so
 * that a restored one is kept.
 */
package id.go.evrazo.smartcity.transport.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;

import app.lrt.ui.LrtScheduleFragment;
import mrt.ui.MrtScheduleFragment;

import app.res5.ViewIds;

import app.ui.binding9.ToolbarPlainBinding;

public class TransportScheduleActivity extends AppCompatActivity {

    /**
     * Null without a "type" extra, which makes the String switch throw NullPointerException. Any
     * value other than "lrt" or "mrt" adds no fragment.
     */
    private String scheduleType;

    private ToolbarPlainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ToolbarPlainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");

        scheduleType = getIntent().getStringExtra("type");

        showScheduleFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showScheduleFragment() {
        switch (scheduleType) {
            case "lrt":
                showLrtSchedule();
                break;

            case "mrt":
                showMrtSchedule();
                break;
        }
    }

    public static Intent createLrtIntent(Context context, LrtStation model) {
        Intent intent = new Intent();

        intent.putExtra("type", "lrt");
        // Read back under the same "data" key with getSerializable in showLrtSchedule, which casts
        // it to LrtStation.
        intent.putExtra("data", model);

        intent.setClass(context, TransportScheduleActivity.class);

        return intent;
    }

    public static Intent createMrtIntent(Context context, MrtStation model) {
        Intent intent = new Intent();

        intent.putExtra("type", "mrt");
        intent.putExtra("data", model);

        intent.setClass(context, TransportScheduleActivity.class);

        return intent;
    }

    private void showLrtSchedule() {
        // Not null when the intent came from a factory, since both "type" and "data" were put into
        // it.
        final Bundle extras = getIntent().getExtras();

        LrtStation model = (LrtStation) extras.getSerializable("data");

        final FragmentManager fm = getSupportFragmentManager();

        LrtScheduleFragment fragment = (LrtScheduleFragment) fm.findFragmentByTag("lrt_schedule");
        if (fragment == null) {
            // The model reaches the fragment only when the fragment is first created. When a
            // fragment is found by tag after recreation, the model read above goes unused.
            fragment = LrtScheduleFragment.newInstance(model);
            fm.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "lrt_schedule").commit();
        }
    }

    private void showMrtSchedule() {
        final Bundle extras = getIntent().getExtras();

        // The cast must match the class the MRT factory stored under "data"; an LRT model here
        // would throw ClassCastException.
        MrtStation model = (MrtStation) extras.getSerializable("data");

        final FragmentManager fm = getSupportFragmentManager();

        MrtScheduleFragment fragment = (MrtScheduleFragment) fm.findFragmentByTag("mrt_schedule");
        if (fragment == null) {
            fragment = MrtScheduleFragment.newInstance(model);
            fm.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "mrt_schedule").commit();
        }
    }
}
