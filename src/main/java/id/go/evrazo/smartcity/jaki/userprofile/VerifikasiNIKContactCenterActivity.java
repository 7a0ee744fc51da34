/*
 * Hosts the contact-email screen inside a toolbar layout. newIntent builds the launch intent, and
 * onCreate inflates the binding, enables the up arrow, sets the title, then adds
 * ContactEmailFragment once under a fixed tag. The up arrow just finishes the activity.
 */
package id.go.evrazo.smartcity.jaki.userprofile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding7.CoordinatorToolbarThirdBinding;
import app.resources5.StringIds;
import app.resources5.ViewIds;

import userprofile.ui.ContactEmailFragment;

public class VerifikasiNIKContactCenterActivity extends AppCompatActivity {
    private static final Logger logger = LoggerFactory.getLogger(VerifikasiNIKContactCenterActivity.class);
    private CoordinatorToolbarThirdBinding binding;

    /**
     * Explicit intent with no extras; callers start it with their own context.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, VerifikasiNIKContactCenterActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoordinatorToolbarThirdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed as the
        // action bar on the previous line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(getString(StringIds.contactCenterTitle));

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the tagged fragment itself, so this check
        // stops a second copy from being added.
        if(fragmentManager.findFragmentByTag("verifikasinik-contactcenter") == null) {
            fragmentManager
                    .beginTransaction()
                    .replace(ViewIds.fragmentContainer, ContactEmailFragment.newInstance(), "verifikasinik-contactcenter")
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
