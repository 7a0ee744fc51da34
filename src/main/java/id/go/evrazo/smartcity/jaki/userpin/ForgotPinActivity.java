/*
 * Runs the forgot-PIN flow as a stack of fragments in one container. PinCreateFragment comes
 * first. The PinMessageView callbacks then push VerifyOtpFragment (from showSuccess) or
 * PinSettingFragment with a repeat message (from showErrorMessage). Every fragment is pushed on
 * the back stack under its tag, and back presses pop one step at a time until only the first
 * remains, then close the activity. The flow proceeds only when started through createIntent,
 * which sets the EXTRA_FORGOT_PIN flag.
 */
package id.go.evrazo.smartcity.jaki.userpin;

import account.storage.AppPreferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import common.ActionBarUtils;
import commonres.CommonColors;
import app.pin.PinCreateFragment;
import app.pin.PinMessageView;
import app.pin.PinSettingFragment;
import app.pin.VerifyOtpFragment;
import app.res.ids.LayoutIds;
import pinres.StringIds;
import app.res.ids.ViewIds;

public class ForgotPinActivity extends AppCompatActivity implements PinMessageView {
    private static final String FRAGMENT_FORGOT_PIN = "pin_forgot_fragment";
    private static final String FRAGMENT_FORGOT_PIN_REPEAT = "pin_forgot_repeat_fragment";
    private static final String FRAGMENT_INPUT_OTP_FORGOT_PIN = "input_otp_forgot_fragment";
    /**
     * Extra key for the flag that onCreate requires to be true.
     */
    private static final String EXTRA_FORGOT_PIN = "EXTRA_FORGOT_PIN";

    /**
     * Holds the text that showErrorMessage switches to the repeat message.
     */
    private TextView messageView;

    private void showForgotPinFragment() {
        FragmentManager manager = getSupportFragmentManager();
        PinCreateFragment fragment = (PinCreateFragment) manager.findFragmentByTag(FRAGMENT_FORGOT_PIN);
        if (fragment == null) {
            fragment = PinCreateFragment.newInstance();
            // The first fragment also goes on the back stack, so a count of 1 means it is the only
            // screen left.
            manager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, fragment, FRAGMENT_FORGOT_PIN)
                    .addToBackStack(FRAGMENT_FORGOT_PIN)
                    .commit();
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ForgotPinActivity.class);
        intent.putExtra(EXTRA_FORGOT_PIN, true);
        return intent;
    }

    @Override
    public void showSuccess(String pin) {
        // The stored profile's phone number is passed along with the PIN to the OTP fragment.
        AppPreferences prefs = AppPreferences.create(this);
        String phone = prefs.getUserProfile().getPhoneNumber();

        FragmentManager manager = getSupportFragmentManager();
        VerifyOtpFragment fragment = (VerifyOtpFragment) manager.findFragmentByTag(FRAGMENT_INPUT_OTP_FORGOT_PIN);
        if (fragment == null) {
            fragment = VerifyOtpFragment.newInstance(pin, phone);
            manager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, fragment, FRAGMENT_INPUT_OTP_FORGOT_PIN)
                    .addToBackStack(FRAGMENT_INPUT_OTP_FORGOT_PIN)
                    .commit();
        }

    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        // Example: the create screen followed by the OTP screen gives a count of 2, so back pops
        // to the create screen. Pressing back again sees 1 and finishes instead of emptying the
        // container.
        if (count > 1) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityForgotPin);

        ActionBarUtils.setColor(this, CommonColors.primary);

        messageView = findViewById(ViewIds.messageText);

        // The flag is read before the back button is wired but checked after, so the listener is
        // set even when the activity then closes.
        boolean forgotPin = getIntent().getExtras().getBoolean(EXTRA_FORGOT_PIN);

        findViewById(ViewIds.backButton).setOnClickListener(this::onBackClicked);

        // Unless the flag is true, the activity closes before any fragment is shown.
        if (!forgotPin) {
            finish();
            return;
        }

        showForgotPinFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow follows the same pop-or-finish rule. The super result is still
            // returned afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showErrorMessage(String pin) {
        // The message changes even when the repeat fragment already exists and no new one is
        // pushed.
        messageView.setText(StringIds.forgotPinRepeatMessage);

        FragmentManager manager = getSupportFragmentManager();
        PinSettingFragment fragment = (PinSettingFragment) manager.findFragmentByTag(FRAGMENT_FORGOT_PIN_REPEAT);
        if (fragment == null) {
            fragment = PinSettingFragment.newInstance(pin);
            manager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, fragment, FRAGMENT_FORGOT_PIN_REPEAT)
                    .addToBackStack(FRAGMENT_FORGOT_PIN_REPEAT)
                    .commit();
        }

    }
}
