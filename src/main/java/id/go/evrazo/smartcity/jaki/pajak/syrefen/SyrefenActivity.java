/*
 * Runs the E-SPPT screens in one fragment container. It picks the first fragment from the mode
 * extra and moves between steps as the fragments call the SyrefenNavigator methods, passing the
 * DlSpptData to each step. Each later step goes on the back stack, so back walks the steps in
 * reverse. In the two edit modes, the step that would move on hands the data back as the activity
 * result instead.
 */
package id.go.evrazo.smartcity.jaki.pajak.syrefen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.syrefen.ui.DlSpptFormFragment;
import app.syrefen.ui.SpptEmailFragment;
import app.syrefen.ui.SpptStatusFragment;
import app.syrefen.ui.SyrefenDownloaderFragment;
import app.syrefen.ui.SyrefenNavigator;
import app.syrefen.ui.SyrefenSummaryFragment;
import app.syrefen.ui.SyrefenWebViewFragment;
import app.ui.binding10.FrameBinding2;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.DlSpptData;

import pajakres.PajakIds;

/**
 * E-SPPT (the PBB tax bill) download. The download flow runs the NOP form, the downloader form,
 * the summary, the terms and then the request; the summary opens this activity again, for a
 * result, to edit the NOP or the downloader. The history mode lists the downloads of an account.
 */
public class SyrefenActivity extends AppCompatActivity implements SyrefenNavigator {

    /**
     * These are the values of the mode extra; any other value, null included, runs the download
     * flow.
     */
    private static final String MODE_DOWNLOAD = "download";
    private static final String MODE_HISTORY = "history";
    private static final String MODE_EDIT_NOP = "editNop";
    private static final String MODE_EDIT_DOWNLOADER = "editDownloader";

    private FrameBinding2 binding;
    /**
     * Read from the intent on every onCreate, recreation included, because the navigator callbacks
     * decide by it.
     */
    private String mode;

    /**
     * Starts a download with only the NOP and the account's username, which is kept as the data's
     * email.
     */
    public static Intent newDownloadIntent(Context context, String nop, String username) {
        DlSpptData data = new DlSpptData();
        data.setNop(nop);
        data.setEmail(username);

        Intent intent = new Intent();
        intent.setClass(context, SyrefenActivity.class);
        intent.putExtra("mode", MODE_DOWNLOAD);
        intent.putExtra("data", data);
        return intent;
    }

    public static Intent newHistoryIntent(Context context, String username) {
        Intent intent = new Intent();
        intent.setClass(context, SyrefenActivity.class);
        intent.putExtra("mode", MODE_HISTORY);
        intent.putExtra("email", username);
        return intent;
    }

    /**
     * Both edit intents are meant for a result: returnData sends the edited data back under the
     * data extra.
     */
    public static Intent createEditNopIntent(Context context, DlSpptData data) {
        Intent intent = new Intent();
        intent.setClass(context, SyrefenActivity.class);
        intent.putExtra("mode", MODE_EDIT_NOP);
        intent.putExtra("data", data);
        return intent;
    }

    public static Intent createEditDownloaderIntent(Context context, DlSpptData data) {
        Intent intent = new Intent();
        intent.setClass(context, SyrefenActivity.class);
        intent.putExtra("mode", MODE_EDIT_DOWNLOADER);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FrameBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The mode is set before the early return so a recreated activity still has it. The
        // restored fragment manager already holds the current step and the back stack, so adding
        // the first step again would put a second one on top.
        mode = getIntent().getStringExtra("mode");
        if (savedInstanceState != null) {
            return;
        }

        DlSpptData data = (DlSpptData) getIntent().getSerializableExtra("data");
        Fragment first;
        if (MODE_HISTORY.equals(mode)) {
            first = SpptEmailFragment.newInstance(getIntent().getStringExtra("email"));
        } else if (MODE_EDIT_NOP.equals(mode)) {
            first = DlSpptFormFragment.newInstanceInEditMode(data, true);
        } else if (MODE_EDIT_DOWNLOADER.equals(mode)) {
            first = SyrefenDownloaderFragment.newInstanceWithMode(data, true);
        } else {
            first = DlSpptFormFragment.newInstance(data);
        }
        // The first step is not on the back stack, so back from it leaves the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(PajakIds.fragmentContainer, first)
                .commit();
    }

    private void showStep(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(PajakIds.fragmentContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Ends an edit mode: it sets RESULT_OK with the data under data, then finish returns to the
     * caller.
     */
    private void returnData(DlSpptData data) {
        Intent intent = new Intent();
        intent.putExtra("data", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** The NIK check ended without a result to go on with: the downloader form stays. */
    @Override
    public void onCheckCompleted() {
    }

    @Override
    public void onDataUpdated(DlSpptData data) {
        // In edit-NOP mode the form is the only step, so saving it returns the data; otherwise the
        // flow goes on to the downloader form.
        if (MODE_EDIT_NOP.equals(mode)) {
            returnData(data);
        } else {
            showStep(SyrefenDownloaderFragment.newInstance(data));
        }
    }

    @Override
    public void onDownloadRequested(DlSpptData data) {
        if (MODE_EDIT_DOWNLOADER.equals(mode)) {
            returnData(data);
        } else {
            showStep(SyrefenSummaryFragment.newInstance(data));
        }
    }

    @Override
    public void onEditRequested(DlSpptData data) {
        showStep(SyrefenWebViewFragment.newInstance(data));
    }

    @Override
    public void onCloseConfirmed(DlSpptData data) {
        showStep(SpptStatusFragment.newInstance(data));
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The NOP form, downloader form and summary leave two entries. Back then shows the
        // downloader form, then the NOP form, and a third back finishes the activity.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
