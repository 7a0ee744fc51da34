/*
 * Hosts the amount-entry step of an ObneLor payment. createIntent packs balance, merchant, QR
 * string, username and msisdn into extras, onCreate copies them into fields, and
 * showNominalFragment passes them to a JalriLorAmountFragment placed in fragmentContainer. If no
 * session is logged in, the sign-in options screen is launched, and any result other than
 * RESULT_OK finishes this screen. The fields are filled only in onCreate, so they must be read
 * before showNominalFragment runs.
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
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding4.ContentBinding;

import app.common3.ConsentManager;

import app.obnelor.pay.JalriLorAmountFragment;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.obnelor.model.Merchant;

import app.res8.StringResIds;
import app.res8.ViewResIds;

public class ObneLorInputNominalActivity extends AppCompatActivity {

    private static final Logger log = LoggerFactory.getLogger(ObneLorInputNominalActivity.class);

    private ContentBinding binding;
    private AppPreferences session;
    private ConsentManager tracker;
    /**
     * Each value is null when the starting intent lacks the matching extra, and it is handed to
     * the fragment as it is.
     */
    private String balance, qrString, username, msisdn;
    /**
     * This value is read back with getSerializableExtra and a cast, so the "merchant" extra must
     * hold a Merchant stored as Serializable, or the cast fails.
     */
    private Merchant merchant;

    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onLoginResult(result)
    );

    private void finishIfNotOk(Activity activity, int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            activity.finish();
        }
    }

    private void showNominalFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag lookup runs first so that, after recreation, the fragment the FragmentManager
        // restored is kept and no second copy is added. The restored fragment keeps the arguments
        // it was first built with.
        JalriLorAmountFragment inputNominalFragment = (JalriLorAmountFragment) fragmentManager.findFragmentByTag("obnelor_input_nominal");

        if (inputNominalFragment == null) {
            JalriLorAmountFragment fragment = JalriLorAmountFragment.newInstance(
                    balance,
                    merchant,
                    qrString,
                    username,
                    msisdn
            );
            fragmentManager.beginTransaction().replace(ViewResIds.fragmentContainer, fragment, "obnelor_input_nominal").commit();
        }
    }

    private void onLoginResult(ActivityResult result) {
        finishIfNotOk(this, result.getResultCode());
    }

    /**
     * The extra keys here must match the reads in onCreate. Balance travels as "balance_obnelor",
     * not "balance" as in SelleTorDetailsActivity.
     */
    public static Intent createIntent(Context context, String username, String msisdn, String balance, Merchant merchant, String qrString) {
        Intent intent = new Intent();
        intent.putExtra("balance_obnelor", balance);
        intent.putExtra("merchant", merchant);
        intent.putExtra("qrstring", qrString);
        intent.putExtra("username", username);
        intent.putExtra("msisdn", msisdn);
        intent.setClass(context, ObneLorInputNominalActivity.class);
        return intent;
    }

    private void launchLogin(Activity activity) {
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        resultLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();

        // When the intent is null, every field stays null and is still passed on to the fragment.
        if (intent != null) {
            balance = intent.getStringExtra("balance_obnelor");
            merchant = (Merchant) intent.getSerializableExtra("merchant");
            qrString = intent.getStringExtra("qrstring");
            username = intent.getStringExtra("username");
            msisdn = intent.getStringExtra("msisdn");
        }

        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setTitleTextColor(getResources().getColor(android.R.color.holo_blue_light));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(StringResIds.inputNominalTitle);
        // Passing the same value as both flag and mask sets only FLAG_ALT_FOCUSABLE_IM and leaves
        // the window's other flags unchanged.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        binding.content.setVisibility(View.GONE);

        session = AppPreferences.create(getApplication());
        tracker = new ConsentManager(this);

        if (!session.isLoggedIn()) {
            launchLogin(this);
        }

        // This runs even when login was just launched, so the fragment is built from the intent
        // extras before the login result arrives.
        showNominalFragment();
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
