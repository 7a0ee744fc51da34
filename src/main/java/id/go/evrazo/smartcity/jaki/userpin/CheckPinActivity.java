/*
 * Shows a single PinCheckFragment under a toolbar whose up arrow closes the activity.
 */
package id.go.evrazo.smartcity.jaki.userpin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.pin.PinCheckFragment;
import pinres.StringIds;
import app.res.ids.ViewIds;

import databinding.CheckPinBinding;

public class CheckPinActivity extends AppCompatActivity {
    private static final Logger LOG = LoggerFactory.getLogger(CheckPinActivity.class);
    private CheckPinBinding binding;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CheckPinActivity.class);
        return intent;
    }

    private void showCheckPinFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // Looking up the tag first means a fragment restored after recreation is reused instead of
        // being stacked under a second copy.
        PinCheckFragment fragment = (PinCheckFragment) manager.findFragmentByTag("userprofile_check_pin");
        if (fragment == null) {
            fragment = PinCheckFragment.newInstance();
            manager.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "userprofile_check_pin").commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = CheckPinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(this.binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set after setSupportActionBar so the title appears on the binding's toolbar.
        setTitle(StringIds.checkPinTitle);

        showCheckPinFragment();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks up navigation as handled once the activity is finishing.
        finish();
        return true;
    }
}
