/*
 * Lets the user take a photo with the camera or pick one from a gallery picker, and returns it
 * with a latitude and longitude as the activity result. Camera shots are saved to a cache file and
 * tagged with the location held by GalleryLocationViewModel. Gallery picks are handed to the view
 * model, whose result LiveData drives onExifResult. Both paths end in finishWithPhoto, and the
 * view model's loading flag blocks a second capture while a file is still being written.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import id.go.evrazo.smartcity.jaki.common.model.LatLong;
import id.go.evrazo.smartcity.jaki.laporan.newreport.ImagePickerActivity;

import java.io.File;

import app.common3.CacheInitializer;
import app.common3.ToastUtils;

import app.report.reason.LocationUpdateFragment;

import app.gallery.GalleryLocationViewModel;

import app.pkb.dialog.ConfirmDialog;

import app.image.options.DrawableIds;
import app.image.options.StyleIds;

import app.model.ImageInfo;
import app.model.UploadResult;

import app.reportpreview.ResolutionSelector;

import app.resource.Drawables;
import app.resource.Ids;

import app.ui.binding4.CameraScreenBinding;

import com.otaliastudios.cameraview.CameraListener;

public class ReportCaptureImageActivity extends AppCompatActivity {
    private static final Logger log = LoggerFactory.getLogger(ReportCaptureImageActivity.class);

    private CameraScreenBinding binding;
    private LocationUpdateFragment captureData;
    private GalleryLocationViewModel viewModel;

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(new StartActivityForResult(), this::onGalleryResult);

    /**
     * Tapping the overlay takes a picture and the capture button cycles the flash mode. The switch
     * button opens the gallery picker, and long-pressing it flips between the front and back
     * camera.
     */
    private void setupClickListeners() {
        binding.overlayView.setOnClickListener(this::onCaptureClick);
        binding.captureButton.setOnClickListener(this::onFlashClick);
        binding.switchButton.setOnClickListener(this::onGalleryClick);
        binding.switchButton.setOnLongClickListener(this::onGalleryLongPress);
    }

    /**
     * Only toggles between the front and back camera; the preview keeps running.
     */
    private void stopCamera() {
        binding.cameraView.toggleFacing();
    }

    /**
     * Refuses to shoot until the view model reports a usable location, because handleCapturedFile
     * reads that location to tag the photo. It also refuses while an earlier picture is still
     * being saved, since loading stays true from onPictureTaken until handleCapturedFile clears
     * it.
     */
    public void startCamera() {
        if (!viewModel.isLocationUsable()) {
            ToastUtils.showMessageFor(this, R.string.location_not_ready, Toast.LENGTH_LONG);

            return;
        }
        if (viewModel.isLoading()) {
            ToastUtils.showMessageFor(this, R.string.capture_in_progress, Toast.LENGTH_LONG);
            return;
        }
        log.debug("Build model: {}", Build.MODEL);

        binding.cameraView.takePicture();
    }

    /**
     * Advances the view model's attempt counter and maps it to a flash mode: 0 is off, 1 is on and
     * 2 is auto. Any other value leaves both the icon and the flash unchanged.
     */
    protected void toggleFlash() {

        viewModel.nextAttempt();
        switch (viewModel.getAttempts()) {
            case 0:
                binding.captureButton.setImageResource(R.drawable.flash_off);
                binding.cameraView.setFlash(Flash.OFF);
                break;
            case 1:
                binding.captureButton.setImageResource(R.drawable.flash_on);
                binding.cameraView.setFlash(Flash.ON);
                break;
            case 2:

                binding.captureButton.setImageResource(Drawables.flashAuto);
                binding.cameraView.setFlash(Flash.AUTO);
                break;
        }
    }

    protected void openGallery() {
        Intent intent = ImagePickerActivity.createIntent(this);
        galleryLauncher.launch(intent);
    }

    /**
     * Binding to this lifecycle opens and closes the camera with the activity. PictureSaveListener
     * receives each shot.
     */
    protected void setupCamera() {
        binding.cameraView.setLifecycleOwner(this);
        binding.cameraView.setPictureSize(new ResolutionSelector());

        binding.cameraView.addCameraListener(new PictureSaveListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CameraScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        setupClickListeners();

        setSupportActionBar((Toolbar) findViewById(Ids.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String title = "Feedback Laporan";

        setTitle(title);

        viewModel = new ViewModelProvider(this).get(GalleryLocationViewModel.class);
        viewModel.getResult().observe(this, this::onExifResult);

        setupCamera();

        restoreCaptureData();
    }

    private void restoreCaptureData() {
        FragmentManager fm = getSupportFragmentManager();
        captureData = (LocationUpdateFragment) fm.findFragmentByTag("capture_activity_data");
        if (captureData == null) {
            captureData = LocationUpdateFragment.newInstance();
            fm.beginTransaction().add(captureData, "capture_activity_data").commit();
        }
    }

    /**
     * Only a RESULT_OK result that carries a data intent is processed. The picked URI goes to
     * inspectImage, and its outcome returns through the observed LiveData into onExifResult.
     * Cancelled picks leave the camera screen open.
     */
    private void onGalleryResult(ActivityResult result) {
        Intent intent = result.getData();

        if (result.getResultCode() == RESULT_OK && intent != null) {

            viewModel.inspectImage(intent.getData());
            log.debug("Result from gallery: {}", intent.getData());
        }
    }

    private void onCaptureClick(View view) {
        startCamera();
    }

    private void onFlashClick(View view) {
        toggleFlash();
    }

    private void onGalleryClick(View view) {
        openGallery();
    }

    private boolean onGalleryLongPress(View view) {
        stopCamera();
        return true;
    }

    public static final Intent createIntent(Context context) {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_GET_IMAGE_WITH_LOCATION");
        intent.setClass(context, ReportCaptureImageActivity.class);

        return intent;
    }

    private void showGalleryMessage(String message) {
        ConfirmDialog.createAcknowledge(this, message).show(getSupportFragmentManager(), "gallery_message");
    }

    /**
     * A null value is only logged. On success, the URI and location of the inspected image are
     * returned with the source "gallery". On failure, the view model's message appears in an
     * acknowledge dialog and the user stays here.
     */
    private void onExifResult(UploadResult imageInfo) {

        if (imageInfo == null) {
            log.debug("exif result is null");
            return;
        }

        if (imageInfo.isSuccess()) {
            ImageInfo exifImage = imageInfo.getExifImageInfo();
            finishWithPhoto(exifImage.getUri(), exifImage.getLocation(), "gallery");
        } else {
            showGalleryMessage(imageInfo.getMessage());
        }
    }

    /**
     * Returns early if the activity is finishing, so no result is set after the user has left. A
     * null file means saving failed: loading is cleared so another capture is allowed, and a toast
     * is shown. Otherwise the current view model location is copied into a LatLong and the file
     * URI is returned with the source "camera".
     */
    private void handleCapturedFile(File output) {
        if (isFinishing()) {
            log.debug("Cancel task, activity is finishing");
            return;
        }
        if (output == null) {
            viewModel.setLoading(false);
            ToastUtils.showMessageFor(this, R.string.photo_not_saved, Toast.LENGTH_LONG);
            return;
        }

        final Location location = viewModel.getLocation();

        final LatLong locationData = new LatLong(location.getLatitude(), location.getLongitude());

        final Uri photoUri = Uri.fromFile(output);

        viewModel.setLoading(false);
        finishWithPhoto(photoUri, locationData, "camera");
    }

    /**
     * The URI is stored as a string, so a caller must parse it back. The coordinates go under
     * "latitude" and "longitude", and "EXTRA_IMAGE_SOURCE" holds the source label.
     */
    public void finishWithPhoto(Uri uri, LatLong location, String sourceName) {
        log.debug("Photo URI: {}", uri);
        Intent result = new Intent();
        result.putExtra("photo", uri.toString());
        result.putExtra("latitude", location.getLatitude());
        result.putExtra("longitude", location.getLongitude());
        result.putExtra("EXTRA_IMAGE_SOURCE", sourceName);
        setResult(RESULT_OK, result);
        finish();
    }

    class PictureSaveListener extends CameraListener {

        @Override
        public void onPictureTaken(PictureResult result) {
            log.debug("Picture taken, saving image");

            // The cache file is created first. If that fails, loading is never set, so capture
            // stays available.
            final File output = CacheInitializer.createImageFile(ReportCaptureImageActivity.this);
            if (output == null) {
                ToastUtils.showMessage(ReportCaptureImageActivity.this, R.string.file_create_failed);

                return;
            }

            viewModel.setLoading(true);

            // toFile writes asynchronously and passes the file to the callback, or null when
            // writing failed. handleCapturedFile treats null as a save error.
            result.toFile(output, file -> {
                onFileSaved(file);
            });
        }

        private void onFileSaved(File file) {
            handleCapturedFile(file);
        }
    }

}
