/*
 * Shows the receipt for a finished QR payment by hosting a ReceiptFragment. A caller builds the
 * start intent with newPinIntent or newOtpIntent. onCreate reads the balance, the merchant, the
 * redirect tag and the one token that the tag selects, then adds the fragment. If the session is
 * not logged in, login is launched on top, and this screen finishes unless login returns
 * RESULT_OK. Both back and the Up button send the user to the navigator's home intent rather than
 * the previous screen.
 */
package id.go.evrazo.smartcity.jaki.obnelor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding4.OfflineBannerBinding;

import androidx.activity.result.ActivityResultLauncher;

import app.feature.FeatureProvider;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.obnelor.model.Merchant;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLor;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenValidateJalriLor;

import app.res8.StringResIds;
import app.res8.ViewResIds;

import app.obnelor.pay.ReceiptFragment;

import account.storage.AppPreferences;

import app.common3.ConsentManager;

public class ObneLorReceiptActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(ObneLorReceiptActivity.class);

    private OfflineBannerBinding binding;

    private AppPreferences session;

    /**
     * These defaults exist before onCreate runs. The token that the redirect tag does not select
     * keeps its empty default instance.
     */
    private String balance = "";
    private Merchant merchant = new Merchant();
    private TokenCreateJalriLor tokenCreate = new TokenCreateJalriLor();
    private TokenValidateJalriLor tokenValidate = new TokenValidateJalriLor();

    /**
     * A value of "pin" selects the create-token receipt. Any other value selects the
     * validate-token receipt, built with mode "otp".
     */
    private String redirectFrom = "";

    private ConsentManager permissionHelper;

    /**
     * Registered as a field initializer because ActivityResult launchers must be registered before
     * the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this::onLoginResult);

    /**
     * Any result other than RESULT_OK closes the screen. For example, backing out of login gives
     * RESULT_CANCELED, so the receipt is not left open without a session.
     */
    private void finishIfCanceled(Activity activity, int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            activity.finish();
        }
    }

    private void showReceiptFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // After recreation, such as a rotation, the FragmentManager restores the tagged fragment,
        // so a new one is added only when none exists.
        ReceiptFragment fragment = (ReceiptFragment)fragmentManager.findFragmentByTag("obnelor_receipt");
        if (fragment == null) {
            // The tag chooses both the factory and the token, so it must match what onCreate read.
            // With "pin", tokenCreate is filled, while tokenValidate is still the default.
            if(redirectFrom.equals("pin") || redirectFrom == "pin"){
                fragment = ReceiptFragment.newCreateInstance(balance, merchant, tokenCreate, "pin");

                fragmentManager.beginTransaction()
                        .replace(ViewResIds.fragmentContainer, fragment, "obnelor_receipt")
                        .commit();
            } else {
                fragment = ReceiptFragment.newValidateInstance(balance, merchant, tokenValidate, "otp");

                fragmentManager.beginTransaction()
                        .replace(ViewResIds.fragmentContainer, fragment, "obnelor_receipt")
                        .commit();
            }


        }
    }

    private void onLoginResult(androidx.activity.result.ActivityResult result) {
        finishIfCanceled(this, result.getResultCode());
    }

    /**
     * The extra keys must match those read in onCreate. This variant carries token_create, which
     * onCreate reads only when redirectFrom is "pin".
     */
    public static Intent newPinIntent(Context context, String saldo, Merchant merchant, TokenCreateJalriLor tokenCreate, String redirectFrom) {
        Intent intent = new Intent();

        intent.putExtra("balance_obnelor", saldo);
        intent.putExtra("merchant", merchant);
        intent.putExtra("token_create", tokenCreate);
        intent.putExtra("redirect_from", redirectFrom);

        intent.setClass(context, ObneLorReceiptActivity.class);

        return intent;
    }

    /**
     * This variant carries token_validate, which onCreate reads only when redirectFrom is not
     * "pin".
     */
    public static Intent newOtpIntent(Context context, String saldo, Merchant merchant, TokenValidateJalriLor tokenValidate, String redirectFrom) {
        Intent intent = new Intent();

        intent.putExtra("balance_obnelor", saldo);
        intent.putExtra("merchant", merchant);
        intent.putExtra("token_validate", tokenValidate);
        intent.putExtra("redirect_from", redirectFrom);

        intent.setClass(context, ObneLorReceiptActivity.class);

        return intent;
    }

    private void launchLogin(Activity activity) {
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        loginLauncher.launch(intent);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // The home intent is started after the default back handling, so the user lands on home
        // instead of the screen that opened the receipt.
        Intent intent = ((FeatureProvider)getApplication()).getNavigator().getHomeIntent(this);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = OfflineBannerBinding.inflate(getLayoutInflater());
        Intent intent = getIntent();

        if (intent != null){
            balance = intent.getStringExtra("balance_obnelor");
            merchant = (Merchant) intent.getSerializableExtra("merchant");
            redirectFrom = intent.getStringExtra("redirect_from");
            // Only the token extra matching the tag is read. For example, "otp" reads
            // token_validate and leaves tokenCreate at its default.
            if(redirectFrom.equals("pin") || redirectFrom == "pin"){
                tokenCreate = (TokenCreateJalriLor) intent.getSerializableExtra("token_create");
            } else {
                tokenValidate = (TokenValidateJalriLor) intent.getSerializableExtra("token_validate");
            }
        }

        setContentView(binding.getRoot());

        setSupportActionBar(binding.includedBar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(StringResIds.receiptTitle);

        // The content layout is hidden so that only the fragment container shows.
        binding.contentLayout.setVisibility(View.GONE);

        session = AppPreferences.create(getApplication());
        permissionHelper = new ConsentManager(this);

        // Login is launched but onCreate continues, so the receipt fragment is still added beneath
        // the login screen.
        if (!session.isLoggedIn()) {
            launchLogin(this);
        }

        showReceiptFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up does the same as back: it opens home and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = ((FeatureProvider)getApplication()).getNavigator().getHomeIntent(this);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
