package id.go.evrazo.smartcity.jaki.pantaubanjir;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.reportdetail.FloodMonitorFragment;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Entry of the flood feature: the flood monitor menu (the flood map and the dashboard page) under
 * a toolbar with an up arrow.
 */
public class PantauBanjirMenuActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PantauBanjirMenuActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pantaubanjir_menu_activity);
        Toolbar toolbar = findViewById(R.id.pantaubanjir_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.pantaubanjir_title);

        // A fragment restored after recreation is reused instead of adding a second one.
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag("flood_menu") == null) {
            fm.beginTransaction()
                    .replace(R.id.pantaubanjir_container, FloodMonitorFragment.newInstance(), "flood_menu")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
