/*
 * Shows one route screen chosen by the "type" extra, which each static factory sets to lrt, mrt,
 * tj or quaratra. onCreate reads that extra, and showRouteFragment dispatches to a helper that
 * sets the matching title. The helper then puts the matching fragment into the fragment container
 * under its own tag. The up arrow finishes the activity.
 */
package id.go.evrazo.smartcity.transport.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.lrt.ui.LrtInfoFragment;
import app.transport.ui.TransportHomeFragment;
import app.transport.ui2.TjHomeFragment;
import mrt.ui.MrtRouteFragment;

import app.res5.StringIds;
import app.res5.ViewIds;

import app.ui.binding9.ToolbarSimpleBinding;

public class TransportRouteActivity extends AppCompatActivity {

    /**
     * Read once in onCreate. It is null when the intent has no "type" extra, and a switch on a
     * null String throws NullPointerException, so the activity must be started through one of the
     * factories.
     */
    private String routeType;

    private ToolbarSimpleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ToolbarSimpleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // Shows the up arrow, which onOptionsItemSelected turns into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        routeType = getIntent().getStringExtra("type");

        showRouteFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showRouteFragment() {
        // Strings are compared exactly. Any other value matches no case: no fragment is added and
        // no title is set.
        switch (routeType) {
            case "lrt":
                showLrtRoute();
                break;
            case "mrt":
                showMrtRoute();
                break;
            case "tj":
                showTjRoute();
                break;
            case "quaratra":
                showQuaratraRoute();
                break;
        }
    }

    public static Intent createLrtIntent(Context context) {
        Intent intent = new Intent();

        // The value must equal one of the case labels in showRouteFragment, here "lrt".
        intent.putExtra("type", "lrt");

        intent.setClass(context, TransportRouteActivity.class);

        return intent;
    }

    public static Intent createQuaratraIntent(Context context) {
        Intent intent = new Intent();

        intent.putExtra("type", "quaratra");

        intent.setClass(context, TransportRouteActivity.class);

        return intent;
    }

    public static Intent createMrtIntent(Context context) {
        Intent intent = new Intent();

        intent.putExtra("type", "mrt");

        intent.setClass(context, TransportRouteActivity.class);

        return intent;
    }

    public static Intent createTjIntent(Context context) {
        Intent intent = new Intent();

        intent.putExtra("type", "tj");

        intent.setClass(context, TransportRouteActivity.class);

        return intent;
    }

    private void showLrtRoute() {
        // The title is set on every call, including after recreation when the fragment itself is
        // reused, because the title is not restored together with the fragment.
        setTitle(StringIds.lrtRouteTitle);

        final FragmentManager fm = getSupportFragmentManager();

        // Each route type has its own tag, so a fragment restored after recreation is found and
        // kept instead of being swapped for a new instance.
        LrtInfoFragment fragment = (LrtInfoFragment) fm.findFragmentByTag("lrt_route");
        if (fragment == null) {
            fragment = LrtInfoFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "lrt_route").commit();
        }
    }

    private void showQuaratraRoute() {
        setTitle(StringIds.quaratraRouteTitle);

        final FragmentManager fm = getSupportFragmentManager();

        // The quaratra type shows TransportHomeFragment under the tag micro_trans_route. The
        // lookup and the commit must use the same tag, or each recreation would replace the
        // restored instance with a fresh one.
        TransportHomeFragment fragment = (TransportHomeFragment) fm.findFragmentByTag("micro_trans_route");
        if (fragment == null) {
            fragment = TransportHomeFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "micro_trans_route").commit();
        }
    }

    private void showMrtRoute() {
        setTitle(StringIds.mrtRouteTitle);

        final FragmentManager fm = getSupportFragmentManager();

        MrtRouteFragment fragment = (MrtRouteFragment) fm.findFragmentByTag("mrt_route");
        if (fragment == null) {
            fragment = MrtRouteFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "mrt_route").commit();
        }
    }

    private void showTjRoute() {
        setTitle(StringIds.tjRouteTitle);

        final FragmentManager fm = getSupportFragmentManager();

        TjHomeFragment fragment = (TjHomeFragment) fm.findFragmentByTag("tj_route");
        if (fragment == null) {
            fragment = TjHomeFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "tj_route").commit();
        }
    }
}
