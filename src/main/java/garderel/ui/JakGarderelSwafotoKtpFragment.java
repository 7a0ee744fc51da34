/*
 * Runs the step that captures a selfie holding the KTP. onCreate restores a JakGarderelId,
 * preferring saved state over the arguments. When the view is created, the fragment either shows
 * the stored selfie URL or starts a camera-permission check that leads to a capture activity. Both
 * activity launchers feed handleCaptureResult, which writes the selfie and facing extras into the
 * JakGarderelId and reloads the thumbnail. The hosting activity must implement SwafotoKtpCallback;
 * it hears when the selfie is saved together with a NIK, or when capture ends with no selfie
 * stored. Saving the id to instance state keeps captured values across recreation.
 */
package garderel.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.image.options.DrawableIds;
import app.common3.ImageLoader;
import app.ui.binding5.ThumbPairStripBinding;

import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.jakkependudukan.JakGarderelCapturePermissionActivity;
import id.go.evrazo.smartcity.jaki.jakkependudukan.JakGarderelCaptureSwafotoKtpActivity;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelId;

public class JakGarderelSwafotoKtpFragment extends Fragment {
    private ThumbPairStripBinding binding;

    private JakGarderelId jakGarderelId;
    /**
     * Photo URL used for the full-screen preview. displayPhoto reads getUrlSwafotoIdentity
     * instead, so both are assigned together in onViewCreated and handleCaptureResult.
     */
    private String photoPath;

    /**
     * Assigned only in onViewCreated, from the hosting activity.
     */
    private SwafotoKtpCallback callback;

    /**
     * Opens the selfie capture activity; its result goes to onSwafotoResult.
     */
    private final ActivityResultLauncher<Intent> swafotoLauncher;

    /**
     * Opens the permission activity; its result goes to onPermissionResult.
     */
    private final ActivityResultLauncher<Intent> permissionLauncher;

    /**
     * Stores the id under "jakGarderelId", the key that onCreate and onSaveInstanceState also use.
     */
    public static JakGarderelSwafotoKtpFragment newInstance(JakGarderelId jakGarderelId) {
        Bundle args = new Bundle();
        args.putSerializable("jakGarderelId", jakGarderelId);
        JakGarderelSwafotoKtpFragment fragment = new JakGarderelSwafotoKtpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both launchers are registered during construction because the activity-result API rejects
     * registration once the fragment has started.
     */
    public JakGarderelSwafotoKtpFragment() {
        swafotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSwafotoResult);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPermissionResult);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (savedInstanceState != null) {
            jakGarderelId = (JakGarderelId) savedInstanceState.getSerializable("jakGarderelId");
        }

        // A saved "jakGarderelId" takes priority. The arguments are read only when nothing was
        // restored, and a new JakGarderelId is built from them.
        if (jakGarderelId == null && bundle != null) {
            final JakGarderelId idGarderel = (JakGarderelId) bundle.getSerializable("jakGarderelId");
            jakGarderelId = new JakGarderelId(idGarderel);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the id makes the restore branch in onCreate win after recreation, so a selfie
        // captured since creation is not reset from the arguments.
        outState.putSerializable("jakGarderelId", jakGarderelId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ThumbPairStripBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupWindow();
        // The hosting activity must implement SwafotoKtpCallback, or this cast throws
        // ClassCastException.
        callback = (SwafotoKtpCallback) requireActivity();

        // photoPath is taken from the URL stored when the view is created. Later captures update
        // it.
        if (jakGarderelId.getUrlSwafotoIdentity() != null) {
            photoPath = jakGarderelId.getUrlSwafotoIdentity();
        }

        // Right image opens the full-screen view, right button confirms, left button starts a new
        // capture, and left image goes back.
        binding.rightImage.setOnClickListener(this::onPhotoClick);
        binding.rightButton.setOnClickListener(this::onRetakeClick);
        binding.leftButton.setOnClickListener(this::onCaptureClick);
        binding.leftImage.setOnClickListener(this::onBackClick);

        // With a stored selfie the thumbnail shows at once; without one, capture starts
        // automatically when the view is created.
        if (photoPath != null) {
            displayPhoto();
        } else {
            requestCapturePermission();
        }
    }

    private void onPhotoClick(View view) {
        // Nothing opens until a selfie path is known.
        if (photoPath != null) {
            startActivity(ImageFullActivity.newIntent(requireActivity(), photoPath));
        }
    }

    private void onRetakeClick(View view) {
        // The right button saves the current data; a new capture is started from the left button.
        confirmData();
    }

    private void onCaptureClick(View view) {
        requestCapturePermission();
    }

    private void onBackClick(View view) {
        requireActivity().onBackPressed();
    }

    private void requestCapturePermission() {
        // With camera permission granted, the selfie capture opens directly; otherwise the
        // permission activity runs first, and its result decides whether capture follows.
        if (JakGarderelCapturePermissionActivity.hasCameraPermission(requireActivity())) {
            launchSwafotoCapture();
        } else {
            Intent intent = JakGarderelCapturePermissionActivity.createIntent(requireActivity());
            permissionLauncher.launch(intent);
        }
    }

    private void onPermissionResult(ActivityResult result) {
        // Only RESULT_OK continues to capture; any other code counts as a failed capture.
        if (result.getResultCode() == Activity.RESULT_OK) {
            launchSwafotoCapture();
        } else {
            onCaptureFailed();
        }
    }

    private void onSwafotoResult(ActivityResult result) {
        // A RESULT_OK result without a data Intent is also treated as a failure.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            handleCaptureResult(result.getData());
        } else {
            onCaptureFailed();
        }
    }

    private void onCaptureFailed() {
        // onSwafotoMissing fires only when no selfie was ever stored; a cancelled retake after an
        // earlier capture keeps the old one.
        if (jakGarderelId != null && jakGarderelId.getUrlSwafotoIdentity() == null) {
            callback.onSwafotoMissing();
        }
    }

    private void handleCaptureResult(@NonNull Intent data) {
        // Each extra is applied only when present, so a result with only "photo" leaves the stored
        // facing value untouched, and the reverse.
        final String photo = data.getStringExtra("photo");
        final String reverseSelfie = data.getStringExtra("isFacingSwafoto");

        if (photo != null) {
            jakGarderelId.setUrlSwafotoIdentity(photo);
            photoPath = photo;
        }
        if (reverseSelfie != null) {
            jakGarderelId.setUrlSwafotoIdentityFacing(reverseSelfie);
        }

        // The thumbnail is reloaded from jakGarderelId rather than from the local photo variable.
        displayPhoto();
    }

    private void setupWindow() {
        Window window = requireActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar turns white. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first because the
        // color is painted only with that flag set.
        window.setStatusBarColor(getResources().getColor(android.R.color.white));
    }

    private void launchSwafotoCapture() {
        final Intent captureIntent = JakGarderelCaptureSwafotoKtpActivity.createIntent(requireActivity());
        swafotoLauncher.launch(captureIntent);
    }

    private void displayPhoto() {
        final String uri = jakGarderelId.getUrlSwafotoIdentity();
        final int defaultImageRes = DrawableIds.placeholder_image;
        ImageLoader.loadUri(binding.rightImage, Uri.parse(uri), defaultImageRes);
    }

    private void confirmData() {
        // Saving needs both a NIK and a stored selfie URL; if either is null, the click does
        // nothing.
        if (jakGarderelId.getNik() != null && jakGarderelId.getUrlSwafotoIdentity() != null) {
            FragmentManager fragmentManager = getParentFragmentManager();
            // The pop is queued before the callback, so the host receives the id while this
            // fragment is already being removed.
            fragmentManager.popBackStack();
            callback.onSwafotoSaved(jakGarderelId);
        }
    }

    /**
     * Implemented by the hosting activity. onSwafotoSaved receives the updated id, and
     * onSwafotoMissing fires when capture ends with no selfie stored.
     */
    public interface SwafotoKtpCallback {
        void onSwafotoSaved(JakGarderelId jakGarderelId);
        void onSwafotoMissing();
    }
}
