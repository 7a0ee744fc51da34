/*
 * Full-screen camera for one capture, laid out with an overlay binding, that returns the photo to
 * whoever started it. onCreate builds the view, gets the step view model and registers a
 * PictureCallback on cameraView. Taking a picture leads to onPictureTaken, which allocates a cache
 * file, records the lens in imageSource and writes the image in the background. handleCapturedFile
 * then receives the file, and finishWithResult returns its URI with the lens text under RESULT_OK.
 * A file that cannot be made or written ends in a toast, and the screen stays open.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.reportpreview.ResolutionSelector;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;

import app.image.options.DrawableIds;
import app.image.options.StyleIds;

import app.ui.binding5.CameraOverlayBinding;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import res.StringRes;

import app.common3.CacheInitializer;
import app.common3.ToastUtils;

import app.cyraria.GarderelStepViewModel;

public class JakGarderelCaptureSwafotoKtpActivity extends AppCompatActivity {

    /**
     * setClass makes this an explicit Intent, so the action string plays no part in choosing the
     * target.
     */
    public static final Intent createIntent(Context context) {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_NEW_REPORT");
        intent.setClass(context, JakGarderelCaptureSwafotoKtpActivity.class);
        return intent;
    }

    private static final Logger logger = LoggerFactory.getLogger(JakGarderelCaptureSwafotoKtpActivity.class);

    private CameraOverlayBinding binding;

    /**
     * It comes from ViewModelProvider, so its step outlives activity recreation such as a
     * rotation.
     */
    private GarderelStepViewModel viewModel;

    /**
     * Filled by onPictureTaken ahead of the write and consumed by finishWithResult after the write
     * completes.
     */
    public String imageSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = CameraOverlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupWindow();
        this.viewModel = new ViewModelProvider(this)
                .get(GarderelStepViewModel.class);
        binding.logo.setOnClickListener(this::onBackClicked);
        bindClickListeners();
        setupCamera();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackNavigation();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pops the platform fragment back stack when it has entries; otherwise it falls back to the
     * default back action, which finishes this activity.
     */
    protected void handleBackNavigation() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) fragmentManager.popBackStack();
        else super.onBackPressed();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    class PictureCallback extends CameraListener {

        @Override
        public void onPictureTaken(PictureResult result) {
            logger.debug("Picture taken, saving image");
            File cacheFile = CacheInitializer.createImageFile(JakGarderelCaptureSwafotoKtpActivity.this);
            // No cache file could be created, so this shot is abandoned and the user can capture
            // again.
            if (cacheFile == null) {
                ToastUtils.showMessage(JakGarderelCaptureSwafotoKtpActivity.this, StyleIds.cannotCreateFile);
                return;
            }

            // Only a facing text exactly equal to the facingFront string is treated as front; any
            // other value is stored as facingBack.
            if (!result.getFacing().toString().equals(getString(StringRes.facingFront)))
                imageSource = getString(StringRes.facingBack);
            else imageSource = getString(StringRes.facingFront);

            // The image is saved asynchronously, and handleFile is later given the saved file, or
            // null on a write error.
            result.toFile(cacheFile, this::handleFile);
        }

        private void handleFile(File file) {
            handleCapturedFile(file);
        }

    }

    private void handleCapturedFile(File file) {
        // The save may finish after the user has already left, and setting a result on a finishing
        // activity would be pointless, so the file is ignored.
        if (isFinishing()) {
            logger.debug("Cancel task, activity is finishing");
            return;
        }
        if (file == null) {
            ToastUtils.showMessageFor(JakGarderelCaptureSwafotoKtpActivity.this, StyleIds.imageSaveFailed, Toast.LENGTH_LONG);
            return;
        }

        Uri uri = Uri.fromFile(file);
        finishWithResult(uri, "camera", imageSource);
    }


    private void onFlashClicked(View view) {
        updateFlashMode();
    }

    protected void updateFlashMode() {
        // The step is advanced first and then read, so the switch sees the updated value. Example:
        // a step of 1 sets the flashOn icon and Flash.ON, a step of 0 sets flashOff and Flash.OFF,
        // and other values leave both unchanged.
        viewModel.nextStep();
        int step = viewModel.getStep();
        switch (step) {
            case 0: {
                binding.switchCameraButton.setImageResource(DrawableIds.flashOff);
                binding.cameraView.setFlash(Flash.OFF);
                break;
            }
            case 1: {
                binding.switchCameraButton.setImageResource(DrawableIds.flashOn);
                binding.cameraView.setFlash(Flash.ON);
                break;
            }
        }
    }

    private void onCaptureClicked(View view) {
        takePicture();
    }

    public void takePicture() {
        binding.cameraView.takePicture();
    }

    private void onSwitchCameraClicked(View view) {
        switchCamera();
    }

    private void switchCamera() {
        binding.cameraView.toggleFacing();
    }


    private void bindClickListeners() {
        binding.captureButton.setOnClickListener(this::onCaptureClicked);
        binding.switchCameraButton.setOnClickListener(this::onFlashClicked);
        binding.flashButton.setOnClickListener(this::onSwitchCameraClicked);
    }

    /**
     * Three extras are set: "photo" with the URI text, "EXTRA_IMAGE_SOURCE" with the source
     * argument and "isFacingSwafoto" with the lens text from the imageSource field.
     */
    public void finishWithResult(Uri uri, String source, String imageSourceString) {
        logger.debug("Photo URI: {}", uri);
        Intent intent = new Intent();
        intent.putExtra("photo", uri.toString());
        intent.putExtra("EXTRA_IMAGE_SOURCE", source);
        intent.putExtra("isFacingSwafoto", imageSource);
        setResult(RESULT_OK, intent);
        finish();
    }


    protected void setupCamera() {
        // Binding cameraView to this lifecycle makes it open and release the camera together with
        // the activity.
        binding.cameraView.setLifecycleOwner(this);
        binding.cameraView.setPictureSize(new ResolutionSelector());
        binding.cameraView.addCameraListener(new JakGarderelCaptureSwafotoKtpActivity.PictureCallback());
    }


    /**
     * Blanks the title and paints the status bar white; the system bar background flag is required
     * for setStatusBarColor to take effect.
     */
    private void setupWindow() {
        setTitle(" ");
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.white));
    }

}
