/*
 * Runs capture of a KTP photo. On first view it either shows an already stored photo or checks
 * camera permission and starts the capture activity, using two activity-result launchers. Capture
 * results update this fragment's VerifikasiId and reload the preview. A denied permission or empty
 * capture tells the host listener only while no photo is stored. The host activity must implement
 * KtpCaptureListener, because it is cast in onViewCreated. The VerifikasiId comes from saved state
 * first and otherwise from the argument.
 */
package verifyid3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import binding.ItemBinding;

import app.common3.ImageLoader;

import app.image.options.DrawableIds;

import app.res2.StringRes;

import id.go.evrazo.smartcity.jaki.verifyid.VerifikasiCaptureKtpActivity;
import id.go.evrazo.smartcity.jaki.verifyid.VerifikasiCapturePermissionActivity;
import id.go.evrazo.smartcity.jaki.verifyid.model.VerifikasiId;

public class KtpCaptureFragment extends Fragment {

    /**
     * Result launchers must be registered before the fragment is started, which is why both are
     * field initializers rather than set up in onViewCreated.
     */
    private final ActivityResultLauncher<Intent> ktpLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onPhotoResult);

    private final ActivityResultLauncher<Intent> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onPermissionResult);

    public interface KtpCaptureListener {
        void onKtpSubmitted(VerifikasiId verifikasi);

        void onKtpCancelled();
    }

    private ItemBinding binding;
    private KtpCaptureListener listener;
    private VerifikasiId verifikasi;
    private FragmentManager fragmentManager;

    /**
     * The capture activity returns string extras "photo" and "isFacingIdentity"; each is applied
     * only when present, so a missing extra keeps the value already in verifikasi.
     */
    private void handleCaptureResult(@NonNull Intent data) {
        String photoPath = data.getStringExtra("photo");
        String isFacingIdentity = data.getStringExtra("isFacingIdentity");

        if (photoPath != null) {
            verifikasi.setFotoKtp(photoPath);
        }
        if (isFacingIdentity != null) {
            verifikasi.setIsFacingIdentity(isFacingIdentity);
        }
        showKtpPhoto();
    }

    /**
     * A non-OK result code and an OK result without data are both treated as cancellation.
     */
    private void onPhotoResult(@NonNull ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK &&
                result.getData() != null) {
            handleCaptureResult(result.getData());
        } else {
            notifyCancelled();
        }
    }

    private void onPermissionResult(@NonNull ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            launchKtpCamera();
        } else {
            notifyCancelled();
        }
    }

    /**
     * The handler wired to descriptionText submits the current photo; it does not start a new
     * capture.
     */
    private void onRetakeClick(View view) {
        submitKtp();
    }

    private void onCaptureClick(View view) {
        checkPermissionAndCapture();
    }

    private void onBackClick(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * Cancellation reaches the host only when no photo is stored yet, so backing out of a second
     * capture keeps the first photo and the host hears nothing.
     */
    private void notifyCancelled() {
        if (verifikasi != null && verifikasi.getFotoKtp() == null) {
            listener.onKtpCancelled();
        }
    }

    /**
     * Both branches end at launchKtpCamera: directly when permission is held, or through
     * onPermissionResult after the permission activity returns OK.
     */
    private void checkPermissionAndCapture() {
        if (VerifikasiCapturePermissionActivity.hasCameraPermission(requireActivity())) {
            launchKtpCamera();
        } else {
            Intent intent = VerifikasiCapturePermissionActivity.createIntent(requireActivity());
            permissionLauncher.launch(intent);
        }
    }

    /**
     * The VerifikasiId goes under "verifikasiId", the same key onCreate reads and
     * onSaveInstanceState writes.
     */
    public static KtpCaptureFragment newInstance(@Nullable VerifikasiId verifikasi) {
        Bundle args = new Bundle();
        args.putSerializable("verifikasiId", verifikasi);

        KtpCaptureFragment fragment = new KtpCaptureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupStatusBar() {
        Window window = requireActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.white));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle data = getArguments();

        // Saved state is checked before arguments, so a photo captured before recreation survives;
        // the argument is used only when nothing was saved.
        if (savedInstanceState != null) {
            verifikasi = (VerifikasiId) savedInstanceState.getSerializable("verifikasiId");
        }

        if (verifikasi == null && data != null) {
            verifikasi = new VerifikasiId((VerifikasiId) data.getSerializable("verifikasiId"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("verifikasiId", verifikasi);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    private void launchKtpCamera() {
        Intent intent = VerifikasiCaptureKtpActivity.createIntent(requireActivity());
        ktpLauncher.launch(intent);
    }

    private void showKtpPhoto() {
        String path = verifikasi.getFotoKtp();
        Uri uri = Uri.parse(path);

        ImageLoader.loadUri(binding.avatarImage, uri, DrawableIds.PLACEHOLDER);
    }

    /**
     * The result carries only the photo path and facing flag in a new VerifikasiId. The back stack
     * popped is this fragment's child FragmentManager, assigned in onViewCreated; the listener is
     * called after the pop.
     */
    private void submitKtp() {
        VerifikasiId result = new VerifikasiId();
        result.setFotoKtp(verifikasi.getFotoKtp());
        result.setIsFacingIdentity(verifikasi.getIsFacingIdentity());
        fragmentManager.popBackStack();
        listener.onKtpSubmitted(result);
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(StringRes.KTP_CAPTURE_TITLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupStatusBar();

        // Throws ClassCastException if the host activity does not implement KtpCaptureListener.
        listener = (KtpCaptureListener) requireActivity();
        fragmentManager = getChildFragmentManager();

        binding.descriptionText.setOnClickListener(this::onRetakeClick);
        binding.nameText.setOnClickListener(this::onCaptureClick);
        binding.iconImage.setOnClickListener(this::onBackClick);

        // When the view is recreated with a stored photo, the preview is shown again instead of
        // reopening the camera.
        if (verifikasi.getFotoKtp() != null) {
            showKtpPhoto();
        } else {
            checkPermissionAndCapture();
        }
    }
}
