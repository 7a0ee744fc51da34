/*
 * Shows a single PinSettingsFragment with a close button that finishes the activity.
 */
package id.go.evrazo.smartcity.jaki.userpin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.pin.PinSettingsFragment;
import app.res.ids.ViewIds;

import databinding.PinSettingBinding;

public class PinSettingActivity extends AppCompatActivity {
    private PinSettingBinding binding;

    private void showPinSettingFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The tag lookup reuses a fragment restored after recreation, so a second copy is not
        // added.
        PinSettingsFragment currentPinFragment = (PinSettingsFragment) fragmentManager
                .findFragmentByTag("pin_setting_fragment");

        if (currentPinFragment == null) {
            currentPinFragment = PinSettingsFragment.newInstance();

            // Kept off the back stack, so a back press finishes the activity directly.
            fragmentManager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, currentPinFragment, "pin_setting_fragment")
                    .commit();
        }
    }

    private void onCloseClicked(View v) {
        finish();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, PinSettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = PinSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.binding.closeButton.setOnClickListener(this::onCloseClicked);

        showPinSettingFragment();
    }

}
