/*
 * Full-screen camera screen that returns one report photo with its coordinates to the caller,
 * taken either with the camera or from the image picker. Both paths end in returnResult, which
 * sets RESULT_OK with the photo URI, latitude, longitude and a source tag, then finishes.
 * GalleryLocationViewModel holds the shared state: the device location, a flag that blocks a
 * second capture while one is saving, and the flash index. It also inspects gallery images and
 * posts a result that onExifResult turns into a return or an error dialog. Back and close go to
 * the app's home screen.
 */
package id.go.evrazo.smartcity.jaki.laporan.newreport;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import binding.CameraCaptureBinding;

import com.otaliastudios.cameraview.CameraListener;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;

import app.image.options.DrawableIds;
import app.image.options.StyleIds;

import app.pkb.dialog.ConfirmDialog;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.feature.FeatureProvider;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import id.go.evrazo.smartcity.jaki.common.model.LatLong;

import app.model.ImageInfo;
import app.model.UploadResult;

import java.io.File;

import app.report2.LocationFragment2;

import app.resource.Drawables;

import app.reportpreview.ResolutionSelector;

import app.common3.CacheInitializer;
import app.common3.ToastUtils;

import app.laporan.viewmodel2.GalleryLocationViewModel;

public class CaptureImageLaporanActivity extends AppCompatActivity {

    private static final Logger LOG = LoggerFactory.getLogger(CaptureImageLaporanActivity.class);

    private CameraCaptureBinding binding;
    private GalleryLocationViewModel viewModel;
    /**
     * Headless fragment found by tag; it is created once and kept across recreation.
     */
    private LocationFragment2 activityData;

    /**
     * True only when the intent carries the action set by createIntent.
     */
    private boolean isNewReportAction;
    private Analytics helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CameraCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupClickListeners();

        viewModel = new ViewModelProvider(this).get(GalleryLocationViewModel.class);
        // Observed with this activity as owner, so gallery results arrive only while it is at
        // least started and stop after it is destroyed.
        viewModel.getLocationResult().observe(this, this::onExifResult);

        isNewReportAction = "id.go.evrazo.smartcity.jaki.ACTION_NEW_REPORT".equals(getIntent().getAction());

        setupCamera();
        setupActivityData();

        helper = AnalyticsFactory.create(this);
    }

    private void setupClickListeners() {
        binding.captureButton.setOnClickListener(this::onCameraClick);
        binding.flashButton.setOnClickListener(this::onFlashClick);
        binding.galleryButton.setOnClickListener(this::onGalleryClick);
        binding.galleryButton.setOnLongClickListener(this::onGalleryLongClick);
        binding.closeButton.setOnClickListener(this::onBackClick);
    }

    /**
     * With the lifecycle owner set, the CameraView library opens and closes the camera along with
     * this activity's lifecycle, so no manual start or stop is needed.
     */
    protected void setupCamera() {
        binding.cameraView.setLifecycleOwner(this);
        binding.cameraView.setPictureSize(new ResolutionSelector());
        binding.cameraView.addCameraListener(new PictureCallback());
    }

    private void setupActivityData() {
        FragmentManager fm = getSupportFragmentManager();
        activityData = (LocationFragment2) fm.findFragmentByTag("capture_activity_data");
        if (activityData == null) {
            activityData = LocationFragment2.newInstance();
            fm.beginTransaction().add(activityData, "capture_activity_data").commit();
        }
    }

    /**
     * Runs the default back handling and then goBack, so back ends on the home intent.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goBack();
    }

    /**
     * The cast requires the Application class to implement FeatureProvider; the home intent comes
     * from its navigator.
     */
    protected void goBack() {
        Intent intent = ((FeatureProvider) getApplication()).getNavigator().getHomeIntent(this);
        startActivity(intent);
        finish();
    }

    protected void openGallery() {
        Intent intent = ImagePickerActivity.createIntent(this);
        galleryLauncher.launch(intent);
    }

    /**
     * The view model advances the index before it is read. Index 0 selects flash off, 1 on and 2
     * auto, each with a matching icon; any other value leaves both the flash and the icon
     * unchanged.
     */
    protected void toggleFlash() {
        viewModel.advanceImageIndex();
        int curIndex = viewModel.getImageIndex();
        switch (curIndex) {
            case 0:
                binding.flashButton.setImageResource(R.drawable.flash_off);
                binding.cameraView.setFlash(Flash.OFF);
                break;
            case 1:
                binding.flashButton.setImageResource(R.drawable.flash_on);
                binding.cameraView.setFlash(Flash.ON);
                break;
            case 2:
                binding.flashButton.setImageResource(Drawables.flash_auto);
                binding.cameraView.setFlash(Flash.AUTO);
                break;
            default:
                break;
        }
    }

    /**
     * A null result is only logged. On success, the image URI and location from the result's
     * ImageInfo are returned with source "gallery"; otherwise the result's message is shown in an
     * acknowledge dialog.
     */
    private void onExifResult(UploadResult result) {
        if (result == null) {
            LOG.debug("exif result is null");
            return;
        }
        if (result.isSuccess()) {
            ImageInfo imageInfo = result.getExifImageInfo();
            returnResult(imageInfo.getUri(), imageInfo.getLocation(), "gallery");
        } else {
            showGalleryMessage(result.getMessage());
        }
    }

    private void showGalleryMessage(String message) {
        FragmentManager fm = getSupportFragmentManager();
        ConfirmDialog.createAcknowledge(this, message)
                .show(fm, "gallery_message");
    }

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(new StartActivityForResult(), this::onGalleryResult);

    private void onGalleryResult(ActivityResult result) {
        Intent data = result.getData();
        // Ignored unless getResultCode() equals RESULT_OK and an intent came back.
        if (result.getResultCode() == RESULT_OK && data != null) {
            viewModel.inspectImage(data.getData());
            LOG.debug("Result from gallery: {}", data.getData());
        }
    }

    /**
     * Switches the camera between front and back facing; it takes no picture.
     */
    private void takePicture() {
        binding.cameraView.toggleFacing();
    }

    private void onCameraClick(View v) {
        startCapture();
    }

    /**
     * Returning true consumes the long press, so the gallery click does not also fire.
     */
    private boolean onGalleryLongClick(View view) {
        takePicture();
        return true;
    }

    private void onFlashClick(View view) {
        toggleFlash();
    }

    private void onGalleryClick(View view) {
        openGallery();
    }

    private void onBackClick(View view) {
        goBack();
    }

    /**
     * Runs when the CameraView save finishes, and stops at once if the activity is already
     * finishing. A null file means saving failed: the in-progress flag is cleared so another
     * capture can start, and a toast is shown. Otherwise the view model's current location becomes
     * the LatLong, the flag is cleared and the file URI is returned with source "camera".
     */
    private void onPhotoCaptured(File photoFile) {
        if (isFinishing()) {
            LOG.debug("Cancel task, activity is finishing");
            return;
        }

        if (photoFile == null) {
            viewModel.setLocationConfirmed(false);
            ToastUtils.showMessageFor(this, R.string.photo_not_saved, Toast.LENGTH_LONG);
            return;
        }
        Location location = viewModel.getLocation();
        LatLong point = new LatLong(location.getLatitude(), location.getLongitude());
        Uri fileUri = Uri.fromFile(photoFile);
        viewModel.setLocationConfirmed(false);
        returnResult(fileUri, point, "camera");
    }

    /**
     * Receives the captured picture from CameraView and writes it into a new cache file.
     */
    class PictureCallback extends CameraListener {

        private void onFileSaved(File file) {
            onPhotoCaptured(file);
        }

        @Override
        public void onPictureTaken(PictureResult result) {
            LOG.debug("Picture taken, saving image");
            // If no file can be made, a toast is shown and the in-progress flag is never set, so
            // the user can press capture again.
            File file = CacheInitializer.createImageFile(CaptureImageLaporanActivity.this);
            if (file == null) {
                ToastUtils.showMessage(CaptureImageLaporanActivity.this, R.string.file_create_failed);
                return;
            }

            // Set before the asynchronous save, so startCapture refuses further presses until
            // onPhotoCaptured clears the flag.
            viewModel.setLocationConfirmed(true);
            result.toFile(file, this::onFileSaved);
        }
    }

    /**
     * Applies two guards in order. Without a usable location there is no capture, and while a
     * capture is still saving a message is shown instead of calling takePicture again.
     */
    public void startCapture() {
        if (!viewModel.isLocationUsable()) {
            ToastUtils.showMessageFor(this, R.string.location_not_ready, Toast.LENGTH_LONG);
            return;
        }

        if (viewModel.isLocationConfirmed()) {
            ToastUtils.showMessageFor(this, R.string.capture_in_progress, Toast.LENGTH_LONG);
            return;
        }

        LOG.debug("Build model: {}", Build.MODEL);

        binding.cameraView.takePicture();
    }

    /**
     * The URI is stored as a string under "photo", the coordinates under "latitude" and
     * "longitude", and the source under "EXTRA_IMAGE_SOURCE". The two callers pass either "camera"
     * or "gallery" as the source.
     */
    public void returnResult(Uri path, LatLong point, String source) {
        LOG.debug("Photo URI: {}", path);
        Intent intent = new Intent();
        intent.putExtra(CAMERA_TEMPORARY_IMAGE, path.toString());
        intent.putExtra("latitude", point.getLatitude());
        intent.putExtra("longitude", point.getLongitude());
        intent.putExtra("EXTRA_IMAGE_SOURCE", source);
        setResult(RESULT_OK, intent);
        finish();
    }

    private static final String CAMERA_TEMPORARY_IMAGE = "photo";

    /**
     * Sets the new-report action, which onCreate checks to set isNewReportAction.
     */
    public static final Intent createIntent(Context context) {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_NEW_REPORT");
        intent.setClass(context, CaptureImageLaporanActivity.class);
        return intent;
    }
}
