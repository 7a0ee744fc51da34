/*
 * Hosts the digital ID menu fragment inside a layout that has a fragment container and a close
 * button. The close button and the home action both finish the activity. The fragment is added
 * once and taken back from the fragment manager after recreation.
 */
package id.go.evrazo.smartcity.jaki.digitalid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.digitalid.ui.DigitalIdMenuFragment;
import app.res.misc.IdRes;
import app.res.misc.LayoutRes;

public class DigitalIdMenuActivity extends AppCompatActivity {
    private void showMenuFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // The tag lookup reuses the restored fragment after recreation, so only a fresh start adds
        // one.
        DigitalIdMenuFragment fragment =
            (DigitalIdMenuFragment)fm.findFragmentByTag("digital_id_menu_fragment");

        if (fragment == null) {
            fragment = DigitalIdMenuFragment.newInstance();
            fm.beginTransaction()
                .replace(IdRes.fragmentContainer, fragment, "digital_id_menu_fragment")
                .commit();
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DigitalIdMenuActivity.class);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.bantuanSelector);

        findViewById(IdRes.closeButton)
            .setOnClickListener(view -> onCloseClick(view));
        // Placed after setContentView so the container view already exists when the transaction
        // commits.
        showMenuFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's home/up button, and it closes this activity; every
        // other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
