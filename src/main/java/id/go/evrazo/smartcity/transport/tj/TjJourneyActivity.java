/*
 * Shows details of one TjRoute under a toolbar with an up arrow and a fixed title. newIntent puts
 * the route into a serializable "route" extra. onCreate installs the toolbar as the action bar,
 * reads the route back, and adds a RouteDetailFragment2 for it under the "fragment_route_list" tag
 * unless one already exists. Pressing the up arrow finishes the activity.
 */
package id.go.evrazo.smartcity.transport.tj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import app.res5.StringIds;
import app.res5.ViewIds;

import app.ui.binding9.ToolbarFrameBinding;

import app.transport.ui2.RouteDetailFragment2;

public class TjJourneyActivity extends AppCompatActivity {

    private ToolbarFrameBinding binding;
    private TjRoute route;

    public static Intent newIntent(Context ctx, TjRoute route) {
        Intent in = new Intent();
        in.setClass(ctx, TjJourneyActivity.class);
        in.putExtra("route", route);
        return in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ToolbarFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setSupportActionBar must run first. Otherwise getSupportActionBar on the next line has
        // no bar to return, and the up arrow could not be enabled.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(StringIds.journeyTitle);

        route = (TjRoute) getIntent().getSerializableExtra("route");

        showRouteListFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;

        } else
            return super.onOptionsItemSelected(item);
    }

    private void showRouteListFragment() {
        FragmentManager fm = getSupportFragmentManager();
        RouteDetailFragment2 f =
            (RouteDetailFragment2) fm.findFragmentByTag("fragment_route_list");
        // An existing fragment under this tag means the state was restored, so adding another
        // would duplicate it.
        if(f != null)
            return;
        f = RouteDetailFragment2.newInstance(route);
        fm.beginTransaction()
            .replace(ViewIds.fragmentContainer, f, "fragment_route_list")
            .commit();
    }
}
