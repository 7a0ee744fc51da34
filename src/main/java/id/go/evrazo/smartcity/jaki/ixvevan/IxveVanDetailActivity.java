/*
 * Shows the detail screen for one Point. The caller builds the intent with createIntent, which
 * puts the point in the "point" extra. onCreate reads it back and passes it to PointDetailFragment
 * when no fragment with the "ixvevan_detail" tag exists yet. The toolbar's up arrow closes the
 * screen.
 */
package id.go.evrazo.smartcity.jaki.ixvevan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.res3.ViewIds;

import app.ui.binding3.ToolbarScreenBinding;

import id.go.evrazo.smartcity.jaki.ixvevan.model.Point;

import java.util.Objects;

import app.ixvevan.ui.PointDetailFragment;

public class IxveVanDetailActivity extends AppCompatActivity {

    private ToolbarScreenBinding binding;
    private Point point;

    public static Intent createIntent(Context context, Point point) {
        Intent i = new Intent();
        i.putExtra("point", point);
        i.setClass(context, IxveVanDetailActivity.class);
        return i;
    }

    private void setupDetailFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the restored fragment is reused with the point it was created with, and
        // no new fragment is built.
        PointDetailFragment fragment = (PointDetailFragment) fm.findFragmentByTag("ixvevan_detail");
        if (fragment == null) {
            fragment = PointDetailFragment.newInstance(this.point);
            fm.beginTransaction()
                    .replace(ViewIds.container, fragment, "ixvevan_detail")
                    .commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolbarScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        setContentView(binding.getRootView());
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        // An empty title keeps the toolbar from showing the activity label above the detail
        // content.
        setTitle("");
        // If the extra is missing, point is null and that null is passed straight to the fragment.
        point = (Point) getIntent().getSerializableExtra("point");
        setupDetailFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
