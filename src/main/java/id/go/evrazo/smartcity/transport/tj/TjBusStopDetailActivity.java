/*
 * Shows route detail for a bus stop and route pair under a custom header bar. Callers use
 * newIntent, or newIntentWithDetail to set the busStopDetail flag, which otherwise defaults to
 * false. Both values travel as extras and are handed to RouteDetailFragment.newInstance. The
 * header's actionIcon closes the screen, and its icon asks the existing fragment to refresh.
 */
package id.go.evrazo.smartcity.transport.tj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.transport.tj.model.TjBusStopRoute;

import app.res5.ViewIds;

import app.ui.binding9.AppBarHeaderBinding;

import app.transport.ui2.RouteDetailFragment;

public class TjBusStopDetailActivity extends AppCompatActivity {

    private TjBusStopRoute route;
    private boolean busStopDetail;
    private AppBarHeaderBinding binding;

    public static Intent newIntent(Context ctx, TjBusStopRoute route) {
        return newIntentWithDetail(ctx, route, false);
    }

    public static Intent newIntentWithDetail(Context ctx, TjBusStopRoute route, boolean busStopDetail) {
        Intent in = new Intent();
        in.setClass(ctx, TjBusStopDetailActivity.class);
        in.putExtra("route", route);
        in.putExtra("busStopDetail", busStopDetail);
        return in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AppBarHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        route = (TjBusStopRoute) getIntent().getSerializableExtra("route");
        busStopDetail = getIntent().getBooleanExtra("busStopDetail", false);

        // The pairing matters: actionIcon finishes the activity, while icon triggers a refresh.
        binding.actionIcon.setOnClickListener(this::onCloseClicked);
        binding.icon.setOnClickListener(this::onActionClicked);

        showRouteDetailFragment();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void onActionClicked(View v) {
        refreshRouteDetail();
    }

    private void refreshRouteDetail() {
        // Uses the same tag as showRouteDetailFragment. If the commit has not run yet or no
        // fragment was added, the click does nothing.
        RouteDetailFragment f =
            (RouteDetailFragment) getSupportFragmentManager()
            .findFragmentByTag("route_detail");
        if(f == null) return;
        f.refresh();
    }

    /**
     * Sends titles to the header label instead of the action bar. Activity.setTitle(int) resolves
     * the string and calls this overload, so both forms land here. It needs binding to be
     * inflated, which onCreate does before adding the fragment.
     */
    @Override
    public void setTitle(CharSequence title) {
        binding.label.setText(title);
    }

    private void showRouteDetailFragment() {
        FragmentManager fm = getSupportFragmentManager();
        RouteDetailFragment f =
            (RouteDetailFragment) fm.findFragmentByTag("route_detail");
        if(f != null)
            return;
        f = RouteDetailFragment.newInstance(route, busStopDetail);
        fm.beginTransaction()
            .replace(ViewIds.fragmentContainer, f, "route_detail")
            .commit();
    }
}
