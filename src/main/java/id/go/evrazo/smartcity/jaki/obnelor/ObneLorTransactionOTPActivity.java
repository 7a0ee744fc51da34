/*
 * Hosts the OTP step of a payment. The static newIntent packs the transaction details into extras,
 * and onCreate reads them into fields, sets up the toolbar and passes them to
 * ObneLorInputPinFragment through showOtpFragment. When AppPreferences reports no login, onCreate
 * first launches the login screen through loginLauncher and still adds the fragment. onLoginResult
 * then closes this screen unless login returns RESULT_OK. The up arrow finishes the activity
 * instead of navigating to a parent screen.
 */
package id.go.evrazo.smartcity.jaki.obnelor;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

import account.storage.AppPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding4.ProgressScreenBinding;
import app.common3.ConsentManager;
import app.obnelor.pay.ObneLorInputPinFragment;
import app.res8.StringResIds;
import app.res8.ViewResIds;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.obnelor.model.Merchant;
import id.go.evrazo.smartcity.jaki.obnelor.model.Reserved;

/**
 * Screen that hosts the OTP entry step of a ObneLor transaction. The transaction details arrive as
 * intent extras and are handed unchanged to the fragment.
 */
public class ObneLorTransactionOTPActivity extends AppCompatActivity {
    private static final Logger LOG = LoggerFactory.getLogger(ObneLorTransactionOTPActivity.class);
    private String balance,username,msisdn,amount,reference,password;
    /**
     * Registered as a field initializer so that registration happens before the activity reaches
     * STARTED, which AndroidX requires. Registering later, for example inside a click handler,
     * throws IllegalStateException.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new StartActivityForResult(),this::onLoginResult);
    private ProgressScreenBinding binding;
    private Merchant merchant;
    private Reserved reserved;
    private AppPreferences authStore;
    private ConsentManager sessionHelper;

    /**
     * Any result other than RESULT_OK finishes the given activity, including RESULT_CANCELED when
     * the user backs out of login.
     */
    private void finishIfNotOk(Activity activity, int resultCode) {
        if(resultCode != Activity.RESULT_OK) {
            activity.finish();
        }
    }

    /**
     * Adds the fragment only when none is found under the tag "obnelor_transaction_otp". After a
     * configuration change the restored fragment is kept rather than replaced, so its input
     * survives.
     */
    private void showOtpFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The cast assumes the fragment under this tag is an ObneLorInputPinFragment; a different
        // fragment class under the same tag would throw ClassCastException.
        ObneLorInputPinFragment obnelorInputPinFragment = (ObneLorInputPinFragment)
                fragmentManager.findFragmentByTag("obnelor_transaction_otp");
        if (obnelorInputPinFragment == null) {
            // The argument order differs from newIntent. Because most arguments are Strings,
            // swapping two of them still compiles, so match positions carefully.
            obnelorInputPinFragment = ObneLorInputPinFragment.newInstance(balance,merchant,username,msisdn,password,amount,reference, reserved);
            fragmentManager.beginTransaction()
                    .replace(ViewResIds.fragmentContainer, obnelorInputPinFragment, "obnelor_transaction_otp")
                    .commit();
        }
    }

    private void onLoginResult(ActivityResult result) {
        finishIfNotOk(this, result.getResultCode());
    }

    /**
     * Extra keys here must match the ones read in onCreate. The balance goes under
     * "balance_obnelor", not "balance". Merchant and Reserved travel as Serializable.
     */
    public static Intent newIntent(Context context, String balance, Merchant merchant, String username, String password, String reference, Reserved reserved, String amount) {
        Intent intent = new Intent();
        intent.putExtra("balance_obnelor", balance);
        intent.putExtra("merchant",merchant);
        intent.putExtra("username",username);
        intent.putExtra("password",password);
        intent.putExtra("reference",reference);
        intent.putExtra("reserved",reserved);
        intent.putExtra("amount",amount);
        intent.setClass(context, ObneLorTransactionOTPActivity.class);
        return intent;
    }

    private void launchLogin(Activity activity) {
        // The login result comes back through loginLauncher to onLoginResult, not through
        // onActivityResult.
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        loginLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showOtpFragment needs a view with ViewResIds.fragmentContainer in this layout. Without
        // it the fragment commit fails because no view is found for that id.
        binding = ProgressScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // Extras missing from the intent leave their fields null, and those nulls go to the
        // fragment unchanged. A Serializable extra of another class would make the casts below
        // throw ClassCastException.
        if (intent != null) {
            balance = intent.getStringExtra("balance_obnelor");
            merchant = (Merchant) intent.getSerializableExtra("merchant");
            username = intent.getStringExtra("username");
            msisdn = intent.getStringExtra("msisdn");
            password = intent.getStringExtra("password");
            amount = intent.getStringExtra("amount");
            reference = intent.getStringExtra("reference");
            reserved = (Reserved) intent.getSerializableExtra("reserved");
        }

        setSupportActionBar(binding.includedBinding.toolbar);
        // setSupportActionBar was called just above, so getSupportActionBar returns the toolbar's
        // action bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(StringResIds.otpTransactionTitle);
        binding.includedBinding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.holo_blue_light));

        authStore = AppPreferences.create(getApplication());
        sessionHelper = new ConsentManager(this);

        // Not signed in: ask for login, the screen closes if it does not succeed
        if (!authStore.isLoggedIn()) {
            // The login screen opens on top, but onCreate carries on, so the fragment below is
            // added behind it.
            launchLogin(this);
        }

        showOtpFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. Returning true marks the event as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
