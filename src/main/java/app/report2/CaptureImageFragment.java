/*
 * Drives the photo step of a new report. On first display it checks camera permission, location
 * access and disclosure consent; if any is missing it launches a permission screen, and otherwise
 * it opens the capture activity. A capture's photo path, coordinates and image source are written
 * into the fragment's own NewReportParam, which survives recreation, and the photo is then
 * previewed. Next hands that param to the host activity through CaptureListener. When no photo is
 * taken and none was kept before, the host is told the step was skipped. Retake and retry both
 * restart the permission check.
 */
package app.report2;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.common3.ConsentManager;
import app.common3.ImageLoader;
import app.common3.LocationPermissions;

import app.image.options.DrawableIds;

import app.ui.binding4.CaptureImageBinding;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.CaptureImageLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.CaptureLaporanPermissionActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;

public class CaptureImageFragment extends Fragment {

    private static final Logger logger = LoggerFactory.getLogger(CaptureImageFragment.class);

    private CaptureImageBinding binding;
    /**
     * The hosting activity, cast in onViewCreated; the activity must implement CaptureListener.
     */
    private CaptureListener host;
    /**
     * Report draft built in onCreate, from saved state or from the arguments, and updated by each
     * accepted capture.
     */
    private NewReportParam reportParam;
    private ConsentManager sessionManager;

    /**
     * Accepts a capture only when the photo path and image source are present and both coordinates
     * are non-zero. A result at exactly 0.0 latitude or longitude counts as missing, and any
     * earlier photo stays in place.
     */
    private void handleCaptureResult(Intent data) {
        String photoLocation = data.getStringExtra("photo");
        double latitude = data.getDoubleExtra("latitude", 0.0);
        double longitude = data.getDoubleExtra("longitude", 0.0);
        String imageFrom = data.getStringExtra("EXTRA_IMAGE_SOURCE");
        if (photoLocation != null && imageFrom != null && latitude != 0.0 && longitude != 0.0) {
            reportParam.setImageFrom(imageFrom);
            reportParam.setLocalPhotoLocation(photoLocation);
            reportParam.setLatitude(latitude);
            reportParam.setLongitude(longitude);
        }
        // Decides on the param, not the intent, so a rejected result still shows a photo kept from
        // before instead of skipping.
        if (reportParam.getLocalPhotoLocation() != null) {
            showPhoto();
        } else {
            onNoPhoto();
        }
    }

    private void onCameraResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK
                && result.getData() != null) {
            handleCaptureResult(result.getData());
        } else {
            onNoPhoto();
        }
    }

    /**
     * Runs after the permission screen; any result other than RESULT_OK ends the same way as a
     * cancelled capture.
     */
    private void onPermissionResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            openCamera();
        } else {
            onNoPhoto();
        }
    }

    private void onPhotoClicked(View view) {
        String photo = reportParam.getLocalPhotoLocation();
        if (photo != null) {
            startActivity(ImageFullActivity.newIntent(requireActivity(), photo));
        }
    }

    private void onNextClicked(View view) {
        submitPhoto();
    }

    private void onRetakeClicked(View view) {
        checkPermissions();
    }

    private void onRetryClicked(View view) {
        checkPermissions();
    }

    /**
     * Skips only when no photo has ever been stored, so cancelling a retake keeps the earlier
     * photo and does not notify the host. The null check covers calls made before onCreate has
     * built the param.
     */
    private void onNoPhoto() {
        if (reportParam == null) {
            return;
        }
        String photo = reportParam.getLocalPhotoLocation();
        if (photo == null) {
            host.onCaptureSkipped();
        }
    }

    /**
     * All three checks must pass for the camera to open directly; the consent check looks up the
     * "report.create" disclosure.
     */
    private void checkPermissions() {
        if (CaptureLaporanPermissionActivity.hasCameraAndLocationPermission(requireActivity())
                && LocationPermissions.hasLocationAccess(requireContext())
                && sessionManager.isDisclosed("report.create")) {
            openCamera();
        } else {
            Intent intent = CaptureLaporanPermissionActivity.createIntent(requireActivity());
            permissionLauncher.launch(intent);
        }
    }

    public interface CaptureListener {
        void onCaptureNext(NewReportParam newReportParam);

        void onCaptureSkipped();
    }

    /**
     * On first creation the arguments are the only source of the param, so the fragment should be
     * built through this factory; onCreate reads the same "reportParam" key.
     */
    public static CaptureImageFragment newInstance(NewReportParam param) {
        Bundle args = new Bundle();
        args.putSerializable("reportParam", param);

        CaptureImageFragment fragment = new CaptureImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openCamera() {
        Intent intent = CaptureImageLaporanActivity.createIntent(requireActivity()); /* returns photo, latitude, longitude and image source */
        cameraLauncher.launch(intent);
    }

    private void showPhoto() {
        String photo = reportParam.getLocalPhotoLocation();
        ImageLoader.loadUri(binding.photoImage, Uri.parse(photo), R.drawable.image_placeholder);
    }

    private void submitPhoto() {
        host.onCaptureNext(reportParam);
    }

    /**
     * Both launchers are field initializers, so they are registered during construction, which
     * AndroidX requires before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);
    private final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPermissionResult);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new ConsentManager(requireActivity().getApplication());
        // Saved state takes priority over the arguments, so a recreated fragment keeps the photo
        // and coordinates captured before recreation.
        if (savedInstanceState != null) {
            reportParam = (NewReportParam) savedInstanceState.getSerializable("reportParam");
        }
        if (reportParam == null) {
            NewReportParam param = (NewReportParam) getArguments().getSerializable("reportParam");
            // A new NewReportParam is built from the argument so that captures update this
            // fragment's own instance.
            reportParam = new NewReportParam(param);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = CaptureImageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the same key that onCreate reads back.
        if (reportParam != null) {
            outState.putSerializable("reportParam", reportParam);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        host = (CaptureListener) getActivity();

        binding.photoImage.setOnClickListener(this::onPhotoClicked);
        binding.nextButton.setOnClickListener(this::onNextClicked);
        binding.retakeButton.setOnClickListener(this::onRetakeClicked);
        binding.retryButton.setOnClickListener(this::onRetryClicked);

        // A stored photo, for example one restored after recreation, is shown again instead of
        // reopening the camera.
        if (reportParam.getLocalPhotoLocation() != null) {
            showPhoto();
        } else {
            checkPermissions();
        }
    }

}
