/*
 * Records a short video with the device camera app and sends it to an email app as an attachment.
 * A capture click runs a chain of callbacks: an optional disclosure screen, then a runtime
 * permission request, then the video capture intent. Each result arrives through one of the three
 * launchers registered in the constructor. The returned URI is checked, then sent with a mail
 * intent aimed at one package, falling back to an intent without a package. The layout pairs a top
 * area with a bottom sheet holding a text fragment, and the sheet's peek height is sized after the
 * first layout.
 */
package id.go.evrazo.smartcity.jaki.mailvideo;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.common3.ConsentManager;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;

import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import mailvideores.MailVideoIds;
import mailvideores.MailVideoLayouts;
import mailvideores.MailVideoStrings;

import ui.fragment.TextFragment;

public class MailVideoActivity extends AppCompatActivity {
    private static final Logger logger = LoggerFactory.getLogger(MailVideoActivity.class);

    private final ActivityResultLauncher<Intent> disclosureLauncher;
    private final ActivityResultLauncher<String[]> permissionLauncher;
    private final ActivityResultLauncher<Intent> videoLauncher;

    private ViewGroup topContainer;
    private ViewGroup bottomContainer;

    private ConsentManager consentManager;

    /**
     * The launchers are registered in the constructor because registerForActivityResult must be
     * called before the activity reaches STARTED; each result callback continues the capture
     * chain.
     */
    public MailVideoActivity() {
        this.disclosureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onDisclosureResult);

        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionResult);

        this.videoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onVideoResult);
    }

    /**
     * Grows the sheet's peek height to fill the space the top container leaves after subtracting
     * the bottom container, and never shrinks it. Example: top 1200 px, bottom 400 px and current
     * peek 300 give maxPeek 800, so the peek becomes 800; when the bottom is at least as tall as
     * the top, maxPeek is zero or less and nothing changes.
     */
    private void adjustSheetPeek() {
        View sheet = findViewById(MailVideoIds.bottomSheet);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);

        int topHeight = topContainer.getHeight();
        int bottomHeight = bottomContainer.getHeight();

        // maximum space for peek
        int currentPeek = behavior.getPeekHeight();
        int maxPeek = topHeight - bottomHeight;

        if (currentPeek < maxPeek && maxPeek > 0) {
            behavior.setPeekHeight(maxPeek);
        }
    }

    /**
     * The tag lookup keeps a recreated activity from adding a second fragment, since the fragment
     * manager restores the earlier one by itself.
     */
    private void addMailFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        TextFragment fragment = (TextFragment) fragmentManager.findFragmentByTag("mail_video");

        if (fragment == null) {
            fragment = TextFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(MailVideoIds.bottomSheet, fragment, "mail_video")
                    .commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(MailVideoLayouts.activityMailVideo);
        getWindow().setStatusBarColor(0xFF317CB6);

        consentManager = new ConsentManager(this);

        findViewById(MailVideoIds.captureButton).setOnClickListener(this::onCaptureClick);
        findViewById(MailVideoIds.closeButton).setOnClickListener(this::onCloseClick);

        topContainer = findViewById(MailVideoIds.topContainer);
        bottomContainer = findViewById(MailVideoIds.bottomContainer);

        addMailFragment();
        // Posted so the heights are read after the first layout pass; read directly in onCreate
        // they would still be zero.
        topContainer.post(this::adjustSheetPeek);
    }

    private void checkPermissionAndCapture() {
        if (hasPermissions()) {
            captureVideo();
        } else {
            permissionLauncher.launch(requiredPermissions());
        }
    }

    /**
     * The consent key here must equal the one passed to markDisclosed in onDisclosureResult, or
     * the disclosure would be shown on every click.
     */
    private void launchDisclosureOrCapture() {
        String disclosure = getString(MailVideoStrings.disclosureMessage);
        if (consentManager.needsDisclosure("mailvideo.main", disclosure,
                requiredPermissions())) {
            Intent intent = DisclosureActivity.newIntent(this, disclosure);
            disclosureLauncher.launch(intent);
        } else {
            checkPermissionAndCapture();
        }
    }

    /**
     * EXTRA_EMAIL takes an array, hence the one-element recipient array. setFlags replaces any
     * other flags with the read grant, which lets the receiving app open the content URI.
     */
    private Intent buildEmailIntent(Uri videoUri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/octet-stream");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(MailVideoStrings.emailSubject));
        intent.putExtra(Intent.EXTRA_TEXT, getString(MailVideoStrings.emailBody));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(MailVideoStrings.emailRecipient) });
        intent.putExtra(Intent.EXTRA_STREAM, videoUri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * From API 33 media reads need READ_MEDIA_VIDEO in place of READ_EXTERNAL_STORAGE; the same
     * array feeds the disclosure check, the permission request and hasPermissions.
     */
    private String[] requiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[] { Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO };
        }
        return new String[] { Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE };
    }

    /**
     * A null URI or a file URI rejected by isUnsafeFileUri ends with a toast and a warning; any
     * other URI goes on to email.
     */
    private void handleVideoUri(Uri videoUri) {
        if (videoUri == null || isUnsafeFileUri(videoUri)) {
            ToastUtils.showMessageFor(this, MailVideoStrings.invalidVideo, Toast.LENGTH_LONG);
            logger.warn("not valid URI");
        } else {
            sendViaGmail(videoUri);
        }
    }

    private boolean hasPermissions() {
        return PermissionUtils.hasAllPermissions(this, requiredPermissions());
    }

    /**
     * From API 24 the platform can throw FileUriExposedException when a file URI leaves the app in
     * an intent, so such URIs are refused before sending; content URIs pass.
     */
    private boolean isUnsafeFileUri(Uri uri) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && ContentResolver.SCHEME_FILE.equals(uri.getScheme());
    }

    /**
     * A cancelled or declined disclosure ends the chain silently and leaves consent unrecorded, so
     * the next click shows the disclosure again.
     */
    private void onDisclosureResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            consentManager.markDisclosed("mailvideo.main");
            checkPermissionAndCapture();
        }
    }

    /**
     * The granted map is not read; all permissions are checked again as a whole, so a partial
     * grant is treated as a denial.
     */
    private void onPermissionResult(Map<String, Boolean> result) {
        if (hasPermissions()) {
            captureVideo();
        } else {
            ToastUtils.showMessage(this, MailVideoStrings.permissionDenied);
        }
    }

    /**
     * A non-OK result and an OK result without a data intent are both treated as no recording.
     */
    private void onVideoResult(ActivityResult result) {
        Intent data = result.getData();
        boolean hasData = data != null;
        if (result.getResultCode() == RESULT_OK && hasData) {
            handleVideoUri(data.getData());
        } else {
            ToastUtils.showMessageFor(this, MailVideoStrings.videoNotRecorded, Toast.LENGTH_LONG);
        }
    }

    private void onCaptureClick(View view) {
        launchDisclosureOrCapture();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Unlike sendViaGmail the intent has no package, so any app that handles the send action may
     * receive it; if none does, the no-email toast is shown.
     */
    private void sendViaChooser(Uri videoUri) {
        Intent intent = buildEmailIntent(videoUri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMessageFor(this, MailVideoStrings.noEmailApp, Toast.LENGTH_LONG);
        }
    }

    /**
     * Targets one mail app by package; if it is not installed, startActivity throws and the same
     * URI is retried through sendViaChooser.
     */
    private void sendViaGmail(Uri videoUri) {
        Intent intent = buildEmailIntent(videoUri);
        intent.setPackage("com.google.android.gm");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            sendViaChooser(videoUri);
        }
    }

    /**
     * Asks the camera app for at most 15 seconds of video with quality value 0; the result returns
     * to onVideoResult.
     */
    private void captureVideo() {
        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        try {
            videoLauncher.launch(videoIntent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMessageFor(this, MailVideoStrings.noCameraApp, Toast.LENGTH_LONG);
        }
    }
}
