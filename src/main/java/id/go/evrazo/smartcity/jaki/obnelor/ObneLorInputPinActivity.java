/*
 * Hosts the PIN step in one of two modes chosen from the intent. With a non-empty imei, it builds
 * an ActivationFragment from phoneNumber and imei. Otherwise it builds one from username, msisdn
 * and redirectFrom. onCreate reads the extras, takes username and msisdn only when redirect_from
 * is "Mutasi", sets up the toolbar, launches login if no session is logged in, and then shows the
 * fragment.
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

import app.binding4.ErrorPanelBinding;

import app.common3.ConsentManager;

import app.obnelor.pay.ActivationFragment;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;

import app.res8.ViewResIds;

public class ObneLorInputPinActivity extends AppCompatActivity {

    private static final Logger log = LoggerFactory.getLogger(ObneLorInputPinActivity.class);

    private ErrorPanelBinding binding;
    private AppPreferences session;
    private ConsentManager tracker;
    /**
     * imei starts as an empty string, but onCreate overwrites it with getStringExtra, which
     * returns null when the extra is absent. showPinFragment treats null and empty the same way.
     */
    private String imei = "", phoneNumber, username, msisdn, redirectFrom;

    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onLoginResult(result)
    );

    private void finishIfNotOk(Activity activity, int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            activity.finish();
        }
    }

    private void showPinFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ActivationFragment inputPinFragment = (ActivationFragment) fragmentManager.findFragmentByTag("obnelor_input_pin");

        if (inputPinFragment == null) {
            // For example, createIntent(ctx, "p", "x") takes this branch. An imei of null or ""
            // falls to the redirect branch, which gets username and msisdn only if redirect_from
            // was "Mutasi".
            if(imei != null && !imei.equals("")){
                ActivationFragment fragment = ActivationFragment.newInstanceForImei(
                        phoneNumber,
                        imei
                );
                fragmentManager.beginTransaction().replace(ViewResIds.fragmentContainer, fragment, "obnelor_input_pin").commit();
            }else{
                ActivationFragment fragment = ActivationFragment.newInstanceForRedirect(
                        username,
                        msisdn,
                        redirectFrom
                );
                fragmentManager.beginTransaction().replace(ViewResIds.fragmentContainer, fragment, "obnelor_input_pin").commit();
            }

        }
    }

    private void onLoginResult(ActivityResult result) {
        finishIfNotOk(this, result.getResultCode());
    }

    /**
     * createIntent writes no "redirect_from", "username" or "msisdn". An intent built here
     * therefore gives a null redirectFrom, and with an empty imei the redirect fragment receives
     * null username and msisdn.
     */
    public static Intent createIntent(Context context, String phoneNumber, String imei) {
        Intent intent = new Intent();
        intent.setClass(context, ObneLorInputPinActivity.class);
        intent.putExtra("imei", imei);
        intent.putExtra("phoneNumber", phoneNumber);
        return intent;
    }

    private void launchLogin(Activity activity) {
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        resultLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ErrorPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent != null) {
            imei = intent.getStringExtra("imei");
            phoneNumber = intent.getStringExtra("phoneNumber");
            redirectFrom = intent.getStringExtra("redirect_from");
            try{
                // When "redirect_from" is absent, redirectFrom is null and equals throws
                // NullPointerException, which the catch absorbs. In that case, and for any value
                // other than "Mutasi", username and msisdn stay null.
                if(redirectFrom.equals("Mutasi")){
                    username = intent.getStringExtra("username");
                    msisdn = intent.getStringExtra("msisdn");
                }
            }catch (Exception e){
                // redirect_from may be missing
            }

        }

        setSupportActionBar(binding.includedBar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("PIN ObneLor Mobile");

        session = AppPreferences.create(getApplication());
        tracker = new ConsentManager(this);

        if (!session.isLoggedIn()) {
            launchLogin(this);
        }

        showPinFragment();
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
