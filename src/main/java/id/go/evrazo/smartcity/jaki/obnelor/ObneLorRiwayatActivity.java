/*
 * Shows the payment transaction history in a TransactionHistoryFragment. createIntentWithList
 * passes an already-loaded list together with the username, msisdn and password. createBasicIntent
 * passes the username, msisdn and a source tag, and no list. onCreate reads every extra (any that
 * is absent becomes null), adds the fragment, and launches login when no session exists, finishing
 * unless login succeeds. The source extra decides where back and Up lead: when it is null, the
 * home intent is started before finishing; otherwise the screen only finishes and returns to its
 * caller.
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
import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;

import app.res8.StringResIds;
import app.res8.ViewResIds;

import java.io.Serializable;
import java.util.List;

import app.obnelor.pay.TransactionHistoryFragment;

import account.storage.AppPreferences;

import app.common3.ConsentManager;

public class ObneLorRiwayatActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(ObneLorRiwayatActivity.class);

    private OfflineBannerBinding binding;

    private AppPreferences session;

    /**
     * Each of these is null when its extra is absent. createBasicIntent leaves riwayatList and
     * password null, and createIntentWithList leaves source null.
     */
    private List<ListRiwayat> riwayatList;
    private String username;
    private String msisdn;
    private String password;
    private String source;

    private ConsentManager permissionHelper;
    /**
     * Registered as a field initializer because ActivityResult launchers must be registered before
     * the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this::onLoginResult);

    /**
     * Any result other than RESULT_OK, such as cancelling login, closes the history screen.
     */
    private void finishIfCanceled(Activity activity, int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            activity.finish();
        }
    }

    private void showRiwayatFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The tag lookup prevents a second fragment after recreation, because the FragmentManager
        // restores the tagged one.
        TransactionHistoryFragment fragment = (TransactionHistoryFragment)fragmentManager.findFragmentByTag("obnelor_riwayat");
        if (fragment == null) {

                // The list and password are passed as read, so they are null when the basic intent
                // started this screen.
                fragment = TransactionHistoryFragment.newInstance(username, msisdn, password, riwayatList);

                fragmentManager.beginTransaction()
                        .replace(ViewResIds.fragmentContainer, fragment, "obnelor_riwayat")
                        .commit();

        }
    }

    private void onLoginResult(androidx.activity.result.ActivityResult result) {
        finishIfCanceled(this, result.getResultCode());
    }

    /**
     * The cast requires the list's runtime class to implement Serializable, as ArrayList does;
     * otherwise a ClassCastException is thrown here.
     */
    public static Intent createIntentWithList(Context context, String username, String msisdn, String password, List<ListRiwayat> riwayat) {
        Intent intent = new Intent();

        intent.setClass(context, ObneLorRiwayatActivity.class);

        intent.putExtra("list_riwayat", (Serializable) riwayat);
        intent.putExtra(("username"), username);
        intent.putExtra("msisdn", msisdn);
        intent.putExtra("password", password);

        return intent;
    }

    /**
     * No source is set by createIntentWithList, so only this factory can give back and Up the
     * plain-finish behaviour, and only when source is non-null.
     */
    public static Intent createBasicIntent(Context context, String username, String msisdn, String source) {
        Intent intent = new Intent();

        intent.setClass(context, ObneLorRiwayatActivity.class);

        intent.putExtra(("username"), username);
        intent.putExtra("msisdn", msisdn);
        intent.putExtra("source", source);

        return intent;
    }

    private void launchLogin(Activity activity) {
        Intent intent = LoginOptionActivity.createResultIntent(activity);
        loginLauncher.launch(intent);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // A null source means no caller is expected to be waiting, so home is opened before
        // finishing.
        if (source == null) {
            Intent intent = ((FeatureProvider)getApplication()).getNavigator().getHomeIntent(this);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = OfflineBannerBinding.inflate(getLayoutInflater());
        Intent intent = getIntent();

        if (intent != null){
            // This is an unchecked cast of the serialized extra. It yields null when list_riwayat
            // was not supplied.
            riwayatList = (List<ListRiwayat>) intent.getSerializableExtra("list_riwayat");
            username = intent.getStringExtra("username");
            msisdn = intent.getStringExtra("msisdn");
            password = intent.getStringExtra("password");
            source = intent.getStringExtra("source");
        }

        setContentView(binding.getRoot());

        setSupportActionBar(binding.includedBar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(StringResIds.historyTitle);

        binding.contentLayout.setVisibility(View.GONE);

        session = AppPreferences.create(getApplication());
        permissionHelper = new ConsentManager(this);

        // Login is launched but onCreate continues, so the history fragment is added beneath it.
        if (!session.isLoggedIn()) {
            launchLogin(this);
        }

        showRiwayatFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The same source rule as back applies here.
            if (source == null) {
                Intent intent = ((FeatureProvider)getApplication()).getNavigator().getHomeIntent(this);
                startActivity(intent);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
