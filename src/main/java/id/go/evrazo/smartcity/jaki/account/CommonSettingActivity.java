/*
 * Screen that shows the profile settings fragment under a fixed title, with a back button that
 * closes it.
 */
package id.go.evrazo.smartcity.jaki.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.account.ui.ProfileSettingsFragment;

import accountres.LayoutIds;
import accountres.StringIds;
import accountres.ViewIds;

public class CommonSettingActivity extends AppCompatActivity {

    private TextView titleView;

    /**
     * Looks the fragment up by tag first, so after the activity is recreated the fragment restored
     * by the FragmentManager is kept instead of a second copy being added.
     */
    private void showCommonSettingFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        ProfileSettingsFragment f =
                (ProfileSettingsFragment) fm.findFragmentByTag("common_setting");
        if (f == null) {
            f = ProfileSettingsFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, f, "common_setting").commit();
        }
    }

    /**
     * Back button handler; it goes through closeScreen, which is protected so subclasses can
     * change how the screen is left.
     */
    private void onSettingButtonClicked(View view) {
        this.closeScreen();
    }

    /**
     * Explicit intent with no extras; the screen reads none.
     */
    public static Intent createIntent(Context context) {
        Intent i = new Intent();
        i.setClass(context, CommonSettingActivity.class);
        return i;
    }

    protected void closeScreen() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activityCommonSetting);
        this.titleView = this.findViewById(ViewIds.titleText);
        this.findViewById(ViewIds.backButton).setOnClickListener(view -> onSettingButtonClicked(view));
        titleView.setText(StringIds.commonSettingTitle);
        this.showCommonSettingFragment();
    }

}
