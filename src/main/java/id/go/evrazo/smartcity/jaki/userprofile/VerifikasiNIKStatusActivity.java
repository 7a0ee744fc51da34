/*
 * Shows the NIK verification status for a profile passed in the launch intent. onCreate reads the
 * profile and keepActivity flag and maps the profile's verification status to a
 * VerifikasiStatusType. That single type then drives the title, which fragment fills the
 * container, and whether a close menu appears. New and in-progress states use
 * VerifikasiNIKStatusFragment; pending, failed and transfer-failed use NikStatusFragment, which
 * also receives keepActivity. Close and the up arrow both just finish the activity.
 */
package id.go.evrazo.smartcity.jaki.userprofile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.binding7.CoordinatorToolbarFourthBinding;
import app.resources5.ColorIds;
import app.resources5.MiscIds;
import app.resources5.StringIds;
import app.resources5.ViewIds;

import userprofile.ui.NikStatusFragment;

import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyData;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.userprofile.model.VerifikasiStatusType;
import id.go.evrazo.smartcity.jaki.userprofile.view.VerifikasiNIKStatusFragment;

public class VerifikasiNIKStatusActivity extends AppCompatActivity {
    private static final Logger logger = LoggerFactory.getLogger(VerifikasiNIKStatusActivity.class);

    private CoordinatorToolbarFourthBinding binding;

    /**
     * Set once in onCreate before any use; onCreateOptionsMenu relies on it being resolved by
     * then.
     */
    private VerifikasiStatusType statusType;
    private VerifyIdProfile verifyProfile;
    private boolean keepActivity;

    /**
     * Packs the profile and keepActivity flag under the keys onCreate reads back; the profile
     * travels as a Serializable extra.
     */
    public static Intent newIntent(Context context, VerifyIdProfile verifyId, boolean keepActivity) {
        Intent intent = new Intent();
        intent.putExtra("keepActivity", keepActivity);
        intent.putExtra("verifyId", verifyId);
        intent.setClass(context, VerifikasiNIKStatusActivity.class);
        return intent;
    }

    /**
     * Covers every VerifikasiStatusType value: new and in-progress get an empty title, and the
     * other three share the verification status title.
     */
    private void updateTitle(VerifikasiStatusType statusType) {
        switch (statusType) {
            case STATUS_NEW:
            case STATUS_ON_PROGRESS:
                setTitle("");
                break;
            case STATUS_PENDING:
            case STATUS_FAILED:
            case STATUS_TRANSFER_FAILED:
                setTitle(getString(StringIds.verificationStatusTitle));
                break;
        }
    }

    private void showStatusFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Skips everything if a fragment with this tag already exists, so recreation keeps the
        // restored one instead of replacing it.
        if(fragmentManager.findFragmentByTag("verifikasinik_status") == null) {
            switch (statusType) {
                case STATUS_NEW:
                    fragmentManager
                            .beginTransaction()
                            .replace(
                                    ViewIds.fragmentContainer,
                                    VerifikasiNIKStatusFragment.newInstance(VerifikasiNIKStatusFragment.Status.STATUS_NEW, verifyProfile),
                                    "verifikasinik_status")
                            .commit();
                    break;
                case STATUS_ON_PROGRESS:
                    fragmentManager
                            .beginTransaction()
                            .replace(
                                    ViewIds.fragmentContainer,
                                    VerifikasiNIKStatusFragment.newInstance(VerifikasiNIKStatusFragment.Status.STATUS_ON_PROGRESS, verifyProfile),
                                    "verifikasinik_status")
                            .commit();
                    break;
                case STATUS_PENDING:
                case STATUS_FAILED:
                case STATUS_TRANSFER_FAILED:
                    // These three states share one fragment, which receives the resolved
                    // statusType itself along with keepActivity.
                    fragmentManager
                            .beginTransaction()
                            .replace(ViewIds.fragmentContainer, NikStatusFragment.newInstance(statusType, verifyProfile, keepActivity), "verifikasinik_status")
                            .commit();
                    break;
            }
        }
    }

    /**
     * Maps the profile's verification status to a screen state, and statuses without a case stay
     * STATUS_NEW. For example, MIGRATION_REQUESTED gives STATUS_ON_PROGRESS and
     * VERIFICATION_SUSPENDED gives STATUS_PENDING.
     */
    private VerifikasiStatusType resolveStatusType(VerifyIdProfile verifyId) {
        VerifikasiStatusType type = VerifikasiStatusType.STATUS_NEW;
        switch (verifyId.getVerificationStatus()) {
            case VERIFICATION_SUSPENDED:
                type = VerifikasiStatusType.STATUS_PENDING;
                break;
            case REJECTED:
                // With no verification data or fewer than two history entries there is nothing to
                // compare, so a rejection counts as a plain failure.
                if(verifyId.getVerificationData() == null || verifyId.getVerificationData().getHistories().size() < 2) {
                    type = VerifikasiStatusType.STATUS_FAILED;
                } else {
                    VerifyData.History prevHistory = verifyId.getVerificationData().getHistories().get(1);
                    // Only when the second history entry (index 1) has the status
                    // permohonan-pindah-akun, ignoring case, does a rejection become
                    // STATUS_TRANSFER_FAILED.
                    if(prevHistory.getStatus().equalsIgnoreCase("permohonan-pindah-akun")) {
                        type = VerifikasiStatusType.STATUS_TRANSFER_FAILED;
                    } else {
                        type = VerifikasiStatusType.STATUS_FAILED;
                    }
                }
                break;
            case PROCESSED:
            case MIGRATION_REQUESTED:
                type = VerifikasiStatusType.STATUS_ON_PROGRESS;
                break;
        }

        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CoordinatorToolbarFourthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        verifyProfile = (VerifyIdProfile)getIntent().getSerializableExtra("verifyId");
        keepActivity = getIntent().getBooleanExtra("keepActivity", false);

        // Order matters: statusType must be resolved before the title and fragment are set,
        // because both switch on it.
        statusType = resolveStatusType(verifyProfile);
        updateTitle(statusType);
        showStatusFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only failed and pending states inflate the close menu; the others leave the menu empty
        // and still return the superclass result.
        switch (statusType) {
            case STATUS_NEW:
            case STATUS_ON_PROGRESS:
            case STATUS_TRANSFER_FAILED:
                break;
            case STATUS_FAILED:
            case STATUS_PENDING:
                getMenuInflater().inflate(MiscIds.statusMenu, menu);
                // Takes the close item as the first entry in statusMenu and recolours its title
                // with a span covering the whole string.
                MenuItem item = menu.getItem(0);
                SpannableString spanString = new SpannableString(getString(StringIds.closeMenuTitle));
                spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, ColorIds.menuTitleColor)), 0, spanString.length(), 0);
                item.setTitle(spanString);
                break;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Close finishes the activity without setting a result; other items go to the default
        // handling.
        if(item.getItemId() == ViewIds.closeItem) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation finishes this activity instead of going to a parent activity.
        finish();
        return true;
    }
}
