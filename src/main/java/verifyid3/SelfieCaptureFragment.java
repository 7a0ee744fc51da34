/*
 * Captures the selfie photo for verification, following the same flow as the KTP capture screen.
 * It restores its VerifikasiId, then either shows a stored selfie or checks permission and starts
 * the capture activity, storing the returned path and facing flag. The photoPath field caches the
 * current selfie path so that tapping the photo opens it full screen. Submitting passes a new
 * VerifikasiId holding only the selfie fields to the host activity, which must implement
 * SelfieCaptureListener.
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

import binding.SelfieCaptureBinding;

import app.common3.ImageLoader;

import app.image.options.DrawableIds;

import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.verifyid.VerifikasiCapturePermissionActivity;
import id.go.evrazo.smartcity.jaki.verifyid.VerifikasiCaptureSwafotoActivity;
import id.go.evrazo.smartcity.jaki.verifyid.model.VerifikasiId;

public class SelfieCaptureFragment extends Fragment {

    /**
     * Both launchers are field initializers because registration must happen before the fragment
     * is started.
     */
    private final ActivityResultLauncher<Intent> photoLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onPhotoResult);
    private final ActivityResultLauncher<Intent> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onPermissionResult);

    private SelfieCaptureBinding binding;
    private SelfieCaptureListener listener;
    private VerifikasiId verifikasi;
    private String photoPath;

    private FragmentManager fragmentManager;

    public interface SelfieCaptureListener {
        void onSubmit(VerifikasiId verifikasi);

        void onCancelled();
    }

    /**
     * The local photoPath shadows the field, so the field is set explicitly through
     * this.photoPath; otherwise onPhotoClick would keep opening the previous image.
     */
    private void handleCaptureResult(@NonNull Intent data) {
        String photoPath = data.getStringExtra("photo");
        String isFacingSwafoto = data.getStringExtra("isFacingSwafoto");

        if (photoPath != null) {
            verifikasi.setFotoSelfie(photoPath);
            this.photoPath = photoPath;
        }
        if (isFacingSwafoto != null) {
            verifikasi.setIsFacingSwafoto(isFacingSwafoto);
        }

        showPhoto();
    }

    /**
     * A non-OK code and an OK result without data both count as cancellation.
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
            launchSwafotoCamera();
        } else {
            notifyCancelled();
        }
    }

    /**
     * Does nothing until photoPath is set in onViewCreated or by a capture.
     */
    private void onPhotoClick(View view) {
        if (photoPath != null) {
            startActivity(ImageFullActivity.newIntent(requireActivity(), photoPath));
        }
    }

    /**
     * The retake button submits the current selfie; it does not start a new capture.
     */
    private void onRetakeClick(View view) {
        submitVerification();
    }

    private void onCaptureClick(View view) {
        checkPermissionAndCapture();
    }

    private void onBackClick(View view) {
        requireActivity().onBackPressed();
    }


    /**
     * Notify listener when capture cancelled.
     */
    private void notifyCancelled() {
        // Fires only while no selfie is stored, so cancelling a second capture keeps the earlier
        // photo silently.
        if (verifikasi != null && verifikasi.getFotoSelfie() == null) {
            listener.onCancelled();
        }
    }

    /**
     * Check permission and launch camera.
     */
    private void checkPermissionAndCapture() {
        // Without permission, the permission activity runs first; its OK result reaches
        // launchSwafotoCamera through onPermissionResult.
        if (VerifikasiCapturePermissionActivity.hasCameraPermission(requireActivity())) {
            launchSwafotoCamera();
        } else {
            Intent intent = VerifikasiCapturePermissionActivity.createIntent(requireActivity());
            permissionLauncher.launch(intent);
        }
    }

    /**
     * Stored under "verifikasiId", the key read in onCreate and written in onSaveInstanceState.
     */
    public static SelfieCaptureFragment newInstance(@Nullable VerifikasiId verifikasi) {
        Bundle args = new Bundle();
        args.putSerializable("verifikasiId", verifikasi);

        SelfieCaptureFragment fragment = new SelfieCaptureFragment();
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

        // Saved state takes precedence, so a selfie taken before recreation is kept; the argument
        // is used only when nothing was saved.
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
        binding = SelfieCaptureBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * Launch camera.
     */
    private void launchSwafotoCamera() {
        Intent intent = VerifikasiCaptureSwafotoActivity.createIntent(requireActivity());
        photoLauncher.launch(intent);
    }

    /**
     * Display selfie photo.
     */
    private void showPhoto() {
        String path = verifikasi.getFotoSelfie();
        Uri uri = Uri.parse(path);

        ImageLoader.loadUri(binding.photoView, uri, DrawableIds.PLACEHOLDER);
    }

    /**
     * Submit selfie verification.
     */
    private void submitVerification() {
        // The result holds only the selfie path and facing flag. popBackStack here uses the parent
        // manager, so it removes the top entry, which is "fragment_selfie_ktp" when this screen
        // was opened from the instruction screen.
        VerifikasiId result = new VerifikasiId();
        result.setFotoSelfie(verifikasi.getFotoSelfie());
        result.setIsFacingSwafoto(verifikasi.getIsFacingSwafoto());
        fragmentManager.popBackStack();
        listener.onSubmit(result);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupStatusBar();
        listener = (SelfieCaptureListener) requireActivity();
        // This screen uses the parent FragmentManager, while KtpCaptureFragment uses its child
        // manager.
        fragmentManager = getParentFragmentManager();

        // photoPath is seeded from the restored VerifikasiId so that the photo click and the check
        // below see an existing selfie.
        if (verifikasi.getFotoSelfie() != null) {
            photoPath = verifikasi.getFotoSelfie();
        }

        binding.photoView.setOnClickListener(this::onPhotoClick);

        binding.retakeButton.setOnClickListener(this::onRetakeClick);

        binding.captureButton.setOnClickListener(this::onCaptureClick);

        binding.backButton.setOnClickListener(this::onBackClick);

        // A stored selfie is shown; otherwise capture starts immediately on view creation.
        if (photoPath != null) {
            showPhoto();
        } else {
            checkPermissionAndCapture();
        }
    }
}
