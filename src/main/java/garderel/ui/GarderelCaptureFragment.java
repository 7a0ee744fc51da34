/*
 * Takes a selfie (swafoto) for a JakGarderelId and shows a preview of it. The user can then submit
 * it, retake it or go back. The id is restored from saved state or copied from the arguments, and
 * it is saved again on every state save. When the view is created, the fragment either shows an
 * existing swafoto or starts capture. Capture goes through a camera permission activity when the
 * permission is missing and then through the swafoto activity, and the result either updates the
 * id and the preview or tells the host that capture was discarded. On submit, which needs both a
 * nik and a swafoto, the fragment pops itself and hands the id to the host activity through
 * CaptureCallback.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.ui.binding5.ThumbPairPanelBinding;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.jakkependudukan.JakGarderelCapturePermissionActivity;
import id.go.evrazo.smartcity.jaki.jakkependudukan.JakGarderelCaptureSwafotoActivity;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelId;

/**
 * JakGarderel Capture Fragment
 *
 * @see JakGarderelCapturePermissionActivity
 * @see JakGarderelCaptureSwafotoActivity
 */
public class GarderelCaptureFragment extends Fragment {
    private ThumbPairPanelBinding binding;

    /**
     * This mirrors the id's swafoto path and controls whether tapping the preview opens it
     * fullscreen. It is null until a photo exists.
     */
    private String photoPath;

    /**
     * This is the working id that capture results write into. It is put into the saved state so
     * that a taken swafoto survives recreation.
     */
    private JakGarderelId garderelId;

    /**
     * Both launchers are registered in field initializers because registerForActivityResult must
     * be called before the fragment is created. A later call throws IllegalStateException.
     */
    private final ActivityResultLauncher<Intent> photoLauncher = registerForActivityResult(
            new StartActivityForResult(),
            this::onPhotoResult
    );

    private final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new StartActivityForResult(),
            this::onPermissionResult
    );

    /**
     * This is the host activity, cast in onViewCreated, so the activity must implement
     * CaptureCallback or a ClassCastException is thrown.
     */
    private CaptureCallback listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Saved state takes priority over the arguments, so a swafoto taken before recreation is
        // not replaced by the original argument value.
        if (savedInstanceState != null) {
            garderelId = (JakGarderelId) savedInstanceState.getSerializable("jakGarderelId");
        }

        // The arguments must carry an id under this key, as newInstance puts it there, because
        // onViewCreated dereferences garderelId without a null check.
        if (garderelId == null && args != null) {
            // Create copy
            JakGarderelId data = (JakGarderelId) args.getSerializable("jakGarderelId");
            garderelId = new JakGarderelId(data);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key is the same one onCreate reads on recreation. It is also the key used for the
        // arguments, but the saved state is checked first.
        outState.putSerializable("jakGarderelId", garderelId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = ThumbPairPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupStatusBar();

        // The host is looked up here rather than in onAttach, so it is only available after the
        // view exists. Every callback path runs after this point.
        listener = (CaptureCallback) requireActivity();

        // This seeds photoPath from a restored or passed-in swafoto, so the fullscreen tap works
        // without taking a new photo.
        if (garderelId.getSwafoto() != null) {
            photoPath = garderelId.getSwafoto();
        }

        // Events

        binding.rightImage.setOnClickListener(this::openPhotoFullscreen);

        // The right button submits, the left button retakes the photo, and the left image acts as
        // the back action.
        binding.rightButton.setOnClickListener(this::onSubmitClick);
        binding.leftButton.setOnClickListener(this::onRetakeClick);
        binding.leftImage.setOnClickListener(this::onBackClick);

        // A photo that already exists is previewed instead of starting capture again, so
        // recreating the fragment does not relaunch the camera.
        if (photoPath != null) {
            showPhotoPreview();
        } else {
            startCapture();
        }
    }

    /**
     * Setup status bar colors
     */
    private void setupStatusBar() {
        Window window = requireActivity().getWindow();
        // setStatusBarColor only has an effect when the window draws the system bar backgrounds,
        // so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.white));
    }

    /**
     * This reads the path from garderelId, which saveCaptureResult updates, not from the photoPath
     * field. It expects a swafoto to be set, because Uri.parse throws on null.
     */
    private void showPhotoPreview() {
        String photoPath = garderelId.getSwafoto();
        Uri uri = Uri.parse(photoPath);
        ImageLoader.loadUri(binding.rightImage, uri, DrawableIds.placeholder);
    }

    private void openPhotoFullscreen(View sender) {
        // photoPath is null before any capture, so a tap does nothing until a photo exists.
        if (photoPath != null) {
            Intent intent = ImageFullActivity.newIntent(requireActivity(), photoPath);
            startActivity(intent);
        }
    }

    private void onSubmitClick(View sender) {
        submitData();
    }

    private void onRetakeClick(View sender) {
        startCapture();
    }

    private void onBackClick(View sender) {
        requireActivity().onBackPressed();
    }

    private void discardCapture() {
        // The host is told about the discard only when the id still has no swafoto. A cancelled
        // retake keeps the earlier photo on screen and does not notify.
        if (garderelId != null) {
            if (garderelId.getSwafoto() == null) {
                listener.onCaptureDiscarded();
            }
        }
    }

    /**
     * Start image capture
     */
    private void startCapture() {
        Activity activity = requireActivity();

        // When the permission is missing, the permission activity is launched, and its RESULT_OK
        // leads through onPermissionResult to the same launchSwafotoCapture call.
        if (JakGarderelCapturePermissionActivity.hasCameraPermission(activity)) {
            launchSwafotoCapture();
        } else {
            // Check permissions
            Intent permission = JakGarderelCapturePermissionActivity.createIntent(activity);
            permissionLauncher.launch(permission);
        }
    }

    /**
     * Launch capture activity
     *
     * @see JakGarderelCaptureSwafotoActivity
     */
    private void launchSwafotoCapture() {
        Intent capture = JakGarderelCaptureSwafotoActivity.createIntent(requireActivity());
        photoLauncher.launch(capture);
    }

    private void onPhotoResult(ActivityResult result) {
        Intent data = result.getData();
        // Both a RESULT_OK code and a non-null data intent are required. A cancelled capture or a
        // missing intent goes to discardCapture instead.
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            saveCaptureResult(data);
        } else {
            discardCapture();
        }
    }

    /**
     * Process swafoto capture result
     *
     * @param data intent result data
     * @see JakGarderelCaptureSwafotoActivity
     */
    private void saveCaptureResult(Intent data) {
        // The keys "photo" and "isFacingSwafoto" must match the extras set by the capture
        // activity.
        String swafoto = data.getStringExtra("photo");
        String swafotoFacing = data.getStringExtra("isFacingSwafoto");

        // Each extra is applied only when present, so a missing extra leaves the earlier value in
        // garderelId unchanged.
        if (swafoto != null) {
            garderelId.setSwafoto(swafoto);
            photoPath = swafoto;
        }
        if (swafotoFacing != null) {
            garderelId.setSwafotoFacing(swafotoFacing);
        }

        showPhotoPreview();
    }

    private void onPermissionResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            launchSwafotoCapture();
        } else {
            discardCapture();
        }
    }

    /**
     * Send data to parent
     */
    private void submitData() {
        // Submitting needs both a nik and a swafoto. If either is missing, the tap is ignored
        // without any feedback.
        if (garderelId.getNik() == null) {
            return;
        }
        if (garderelId.getSwafoto() == null) {
            return;
        }
        // Close current capture
        getParentFragmentManager().popBackStack();
        // Return data to parent
        listener.onCaptureComplete(garderelId);
    }

    /**
     * The key "jakGarderelId" must match the key that onCreate reads. The id is stored as
     * Serializable.
     */
    public static GarderelCaptureFragment newInstance(JakGarderelId jakGarderelId) {
        Bundle args = new Bundle();
        args.putSerializable("jakGarderelId", jakGarderelId);

        GarderelCaptureFragment fragment = new GarderelCaptureFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Implemented by the host activity. onCaptureComplete follows a successful submit, and
     * onCaptureDiscarded follows a failed capture or permission request while no swafoto exists
     * yet.
     */
    public interface CaptureCallback {
        /**
         * Receive capture result
         *
         * @param data JakGarderelId data
         */
        void onCaptureComplete(JakGarderelId data);

        /**
         * Receive capture cancellation
         */
        void onCaptureDiscarded();
    }

}
