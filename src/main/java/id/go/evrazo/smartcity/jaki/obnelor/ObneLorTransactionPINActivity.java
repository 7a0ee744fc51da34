/*
 * Runs the same flow as the OTP screen, but with PinInputFragment. newIntent packs extras,
 * including msisdn, and onCreate reads them back and shows the PIN fragment. When AppPreferences
 * shows no session, onCreate first launches login, and the screen closes if login does not return
 * RESULT_OK.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding4.ProgressScreenAltBinding;
import app.common3.ConsentManager;
import app.obnelor.pay.PinInputFragment;
import app.res8.StringResIds;
import app.res8.ViewResIds;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.obnelor.model.Merchant;
import id.go.evrazo.smartcity.jaki.obnelor.model.Reserved;

/**
 * Screen that hosts the PIN entry step of a ObneLor transaction. It takes the same details as the
 * OTP screen but no password, and passes them to PinInputFragment.
 */
public class ObneLorTransactionPINActivity extends AppCompatActivity {
    private static final Logger LOG = LoggerFactory.getLogger(ObneLorTransactionPINActivity.class);
    private String balance,username,msisdn,amount,reference;
    /**
     * Created during field initialization, before the activity starts, as AndroidX requires for
     * registerForActivityResult. Its callback is onLoginResult.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new StartActivityForResult(), this::onLoginResult);
    private ProgressScreenAltBinding binding;
    private Merchant merchant;
    private Reserved reserved;
    private AppPreferences authStore;
    private ConsentManager sessionHelper;

    /**
     * Only RESULT_OK keeps the screen open; cancelling login or any other code finishes it.
     */
    private void finishIfNotOk(Activity activity, int resultCode) {
        if(resultCode != Activity.RESULT_OK) {
            activity.finish();
        }
    }

    /**
     * The tag "obnelor_transaction_pin" identifies the fragment. A fragment already restored under
     * it is reused, so recreation does not add a second one.
     */
    private void showPinFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The cast throws ClassCastException if something other than a PinInputFragment was stored
        // under this tag.
        PinInputFragment obnelorInputPinFragment = (PinInputFragment)
                fragmentManager.findFragmentByTag("obnelor_transaction_pin");
        if (obnelorInputPinFragment == null) {
            // These seven arguments are in a different order from newIntent's parameters. Most are
            // Strings, so a swap is not caught by the compiler.
            obnelorInputPinFragment = PinInputFragment.newInstance(balance,merchant,username,msisdn,amount,reference, reserved);
            fragmentManager.beginTransaction()
                    .replace(ViewResIds.fragmentContainer, obnelorInputPinFragment, "obnelor_transaction_pin")
                    .commit();
        }
    }

    private void onLoginResult(ActivityResult result) {
        finishIfNotOk(this, result.getResultCode());
    }

    /**
     * Keys must stay in step with the reads in onCreate; the balance key is "balance_obnelor".
     */
    public static Intent newIntent(Context context, String balance, Merchant merchant, String username, String msisdn, String amount, String reference, Reserved reserved) {
        // Each extra key here must match the key onCreate reads. A renamed key leaves the matching
        // field null without any error.
        Intent intent = new Intent();
        intent.putExtra("balance_obnelor", balance);
        intent.putExtra("merchant",merchant);
        intent.putExtra("username",username);
        intent.putExtra("msisdn",msisdn);
        intent.putExtra("amount",amount);
        intent.putExtra("reference",reference);
        intent.putExtra("reserved",reserved);
        intent.setClass(context, ObneLorTransactionPINActivity.class);
        return intent;
    }

    private void launchLogin(Activity activity) {
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        loginLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ProgressScreenAltBinding must contain ViewResIds.fragmentContainer. Otherwise the
        // replace in showPinFragment fails with no view found for that id.
        binding = ProgressScreenAltBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // Absent extras become null fields and are passed to the fragment as they are. The
        // Serializable casts throw if an extra holds another class.
        if (intent != null) {
            balance = intent.getStringExtra("balance_obnelor");
            merchant = (Merchant) intent.getSerializableExtra("merchant");
            username = intent.getStringExtra("username");
            msisdn = intent.getStringExtra("msisdn");
            amount = intent.getStringExtra("amount");
            reference = intent.getStringExtra("reference");
            reserved = (Reserved) intent.getSerializableExtra("reserved");
        }
        setSupportActionBar(binding.includedBinding.toolbar);
        // The action bar comes from the toolbar set on the line above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(StringResIds.pinTransactionTitle);
        binding.includedBinding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.holo_blue_light));

        authStore = AppPreferences.create(getApplication());
        sessionHelper = new ConsentManager(this);

        // Not signed in: ask for login, the screen closes if it does not succeed
        if (!authStore.isLoggedIn()) {
            // Login opens over this screen while onCreate continues, so the PIN fragment is still
            // added.
            launchLogin(this);
        }

        showPinFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in onCreate. Finishing returns to whichever screen
        // launched this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
