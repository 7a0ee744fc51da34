/*
 * Shows a ProfileFragment under a toolbar and forwards the toolbar's save action to it. On first
 * creation the fragment is built from the intent: a serialized VerifyIdProfile extra selects the
 * verify-ID variant, otherwise the plain one is used. After recreation the existing fragment is
 * found by its tag instead. Up navigation just finishes the activity.
 */
package id.go.evrazo.smartcity.jaki.editprofile;

import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

import profile.ui.ProfileFragment;

import app.binding7.CoordinatorToolbarSecondBinding;

import app.resources5.ColorIds;
import app.resources5.MiscIds;
import app.resources5.StringIds;
import app.resources5.ViewIds;

public class EditProfileActivity extends AppCompatActivity {
    private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(EditProfileActivity.class);

    private CoordinatorToolbarSecondBinding binding;

    private ProfileFragment profileFragment;

    /**
     * Carries no extras, so an activity started from it builds ProfileFragment.newInstance() on
     * first creation. The verify-ID variant needs a verifyIdProfile extra added by the caller.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EditProfileActivity.class);
        return intent;
    }

    /**
     * Depends on showEditProfileFragment having set profileFragment in onCreate, either from the
     * tag lookup or as a new instance.
     */
    private void saveProfile() {
        profileFragment.submitProfile();
    }

    private void showEditProfileFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager has already restored the fragment under this tag.
        // It is reused, the intent extra is not read again, and no second copy is stacked on top.
        profileFragment = (ProfileFragment) fragmentManager.findFragmentByTag("edit_profile");
        if(profileFragment == null) {
            VerifyIdProfile verifyIdProfile = (VerifyIdProfile) getIntent().getSerializableExtra("verifyIdProfile");
            if(verifyIdProfile != null) {
                profileFragment = ProfileFragment.newVerifyIdInstance(verifyIdProfile);
            } else {
                profileFragment =  ProfileFragment.newInstance();
            }
            fragmentManager.beginTransaction().replace(ViewIds.container,profileFragment,"edit_profile").commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoordinatorToolbarSecondBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(StringIds.editProfileTitle);

        showEditProfileFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MiscIds.editProfileMenu, menu);

        // Takes the first inflated item as the save entry and recolours its whole title, with a
        // span running from index 0 to the string's length.
        MenuItem menuItem = menu.getItem(0);

        SpannableString spannableString = new SpannableString(getString(StringIds.save));

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, ColorIds.saveMenuColor));

        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), 0);

        menuItem.setTitle(spannableString);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is consumed here. The Up arrow falls through to super, which routes
        // it to onSupportNavigateUp.
        if (item.getItemId() == ViewIds.actionSave) {
            saveProfile();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
