/*
 * Shows a single BDT recipient record. The status, year, masked NIK and name come from the intent
 * extras, and the signed-in user's profile name and photo come from AppPreferences. onCreate fills
 * the views from the extras first and then calls loadProfile. Because of that order, the profile's
 * full name ends up in primaryText in place of the username. The year survives recreation through
 * onSaveInstanceState.
 */
package id.go.evrazo.smartcity.jaki.bansosinfo.bdt.activity;

import account.storage.AppPreferences;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.common3.ImageLoader;

import app.home.binding.DetailBinding;

import app.image.options.DrawableIds;

import id.go.evrazo.smartcity.jaki.account.model.UserProfile;

import util.MaskUtils;

public class BDTDetailActivity extends AppCompatActivity {

    /**
     * View binding of the screen layout.
     */
    private DetailBinding binding;
    private AppPreferences viewModel;
    /**
     * Values passed in through the intent extras.
     */
    private String status = "";
    private String title;
    private String year = "";
    private String avatar;
    private String bdtId;
    private String nik = "";
    private String username = "";

    /**
     * Reads the stored user profile, shows its full name, and loads its photo into the badge with
     * a placeholder. It then records the photo string in avatar. Any exception, for example from a
     * null profile or a null photo, is caught and leaves avatar empty. Views already set before
     * the exception keep their new content.
     */
    public void loadProfile() {
        UserProfile profile = viewModel.getUserProfile();
        try {
            binding.primaryText.setText("" + profile.getFullName());
            ImageLoader.loadTransformedThumbnail(binding.badge, profile.getPhoto(), DrawableIds.avatarPlaceholder);
            if (!profile.getPhoto().isEmpty() && !profile.getPhoto().equals("")) {
                avatar = profile.getPhoto();
            } else {
                avatar = "";
            }
        } catch (Exception e) {
            avatar = "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = AppPreferences.create(getApplication());
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Extras are read on every creation. On recreation, the year is also taken back from
        // the saved state.
        Bundle extras = getIntent().getExtras();
        // Without extras the views keep their layout text, but loadProfile still runs afterwards.
        if (extras == null) {
            year = "";
            title = "";
            status = "";
            bdtId = "";
            username = "";
            nik = "";
        } else {
            year = extras.getString("VALUE_YEAR");
            title = extras.getString("VALUE_BDT_TITLE");
            status = extras.getString("VALUE_BDT_STATUS");
            bdtId = extras.getString("VALUE_BDT_ID");
            username = extras.getString("VALUE_BDT_USERNAME");
            nik = extras.getString("VALUE_BDT_NIK");
            // The saved year is applied only when extras exist. It overrides the VALUE_YEAR extra
            // before the year is shown in the caption.
            if (savedInstanceState != null) {
                // the year is kept in the saved state under the "-" key
                year = (String) savedInstanceState.getSerializable("-");
            }
            // The NIK reaches the screen only in the form returned by MaskUtils.maskWithBullets.
            binding.secondaryText.setText(MaskUtils.maskWithBullets(nik));
            binding.label.setText(status);
            binding.caption.setText(year);
            binding.primaryText.setText(username);
        }
        loadProfile();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the year, whether it came from the extras or from an earlier saved state, so the
        // next recreation shows the same caption.
        outState.putSerializable("-", year);
    }
}
