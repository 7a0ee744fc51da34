/*
 * Hosts the OTP step. createIntent stores phoneNumber, imei and pin as extras, onCreate copies
 * them into fields, and showOtpFragment passes them to an ActivationPinFragment in
 * fragmentContainer. When no session is logged in, it launches the sign-in options screen and
 * finishes on any result other than RESULT_OK. The fragment is added right away either way.
 */
package id.go.evrazo.smartcity.jaki.obnelor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding4.LoadingOverlayBinding;

import app.common3.ConsentManager;

import app.obnelor.pay.ActivationPinFragment;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;

import app.res8.ViewResIds;

public class ObneLorInputOtpActivity extends AppCompatActivity {

    private static final Logger log = LoggerFactory.getLogger(ObneLorInputOtpActivity.class);

    private LoadingOverlayBinding binding;
    private AppPreferences session;
    private ConsentManager tracker;
    /**
     * Each of these is null when its extra is missing, and nothing checks them before they reach
     * the fragment.
     */
    private String imei, phoneNumber, pin;

    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onLoginResult(result)
    );

    private void finishIfNotOk(Activity activity, int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            activity.finish();
        }
    }

    private void showOtpFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag lookup keeps a restored fragment after recreation instead of stacking a new one.
        // The restored fragment keeps the values it was first created with.
        ActivationPinFragment inputOtpFragment = (ActivationPinFragment) fragmentManager.findFragmentByTag("obnelor_input_otp");

        if (inputOtpFragment == null) {
            ActivationPinFragment pinInputOTPFragment = ActivationPinFragment.newInstance(
                    phoneNumber,
                    imei,
                    pin
            );
            fragmentManager.beginTransaction().replace(ViewResIds.fragmentContainer, pinInputOTPFragment, "obnelor_input_otp").commit();
        }
    }

    private void onLoginResult(ActivityResult result) {
        finishIfNotOk(this, result.getResultCode());
    }

    /**
     * The keys "imei", "phoneNumber" and "pin" must match the reads in onCreate. The order of the
     * putExtra calls does not matter.
     */
    public static Intent createIntent(Context context, String phoneNumber, String imei, String pin) {
        Intent intent = new Intent();
        intent.setClass(context, ObneLorInputOtpActivity.class);
        intent.putExtra("imei", imei);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("pin", pin);
        return intent;
    }

    private void launchLogin(Activity activity) {
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        resultLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoadingOverlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent != null) {
            imei = intent.getStringExtra("imei");
            phoneNumber = intent.getStringExtra("phoneNumber");
            pin = intent.getStringExtra("pin");
        }

        setSupportActionBar(binding.includedBar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is a literal string rather than a string resource, so it does not follow the
        // device language.
        setTitle("OTP Telah Dikirim");

        session = AppPreferences.create(getApplication());
        tracker = new ConsentManager(this);

        // Launching login does not stop onCreate. A later non-OK result from the login screen
        // finishes this activity through onLoginResult.
        if (!session.isLoggedIn()) {
            launchLogin(this);
        }

        showOtpFragment();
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
