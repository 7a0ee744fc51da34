/*
 * Camera screen that captures a single photo and hands it back through the activity result.
 * setupCamera attaches a PictureCallback, and the capture button's click reaches onPictureTaken.
 * That method prepares a cache file, stores the lens text in imageSource and starts an
 * asynchronous write. When the write completes, handleCapturedFile turns the file into a URI and
 * finishWithResult returns it with RESULT_OK and closes the screen. Failure to create or write the
 * file only shows a toast, so the user can try again.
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

import app.ui.binding5.CameraPreviewBinding;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import res.StringRes;

import app.common3.CacheInitializer;
import app.common3.ToastUtils;

import app.cyraria.GarderelStepViewModel;

public class JakGarderelCaptureSwafotoActivity extends AppCompatActivity {

    /**
     * The action string is only descriptive, because setClass fixes this class as the target.
     */
    public static final Intent createIntent(Context context) {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_NEW_REPORT");
        intent.setClass(context, JakGarderelCaptureSwafotoActivity.class);
        return intent;
    }

    private static final Logger logger = LoggerFactory.getLogger(JakGarderelCaptureSwafotoActivity.class);

    private CameraPreviewBinding binding;

    /**
     * It comes from ViewModelProvider, so the flash step is retained across rotation and other
     * recreations.
     */
    private GarderelStepViewModel viewModel;
    /**
     * onPictureTaken sets it before the write starts, and finishWithResult reads it after the
     * write ends.
     */
    public String imageSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = CameraPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupWindow();
        this.viewModel = new ViewModelProvider(this)
                .get(GarderelStepViewModel.class);
        binding.logo.setOnClickListener(this::onBackClicked);
        bindClickListeners();
        setupCamera();
    }

    private void setupWindow () {
        setTitle(" ");
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.white));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackNavigation();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A stacked platform fragment is popped first; with an empty stack the default back action
     * finishes the activity.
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
            File cacheFile = CacheInitializer.createImageFile(JakGarderelCaptureSwafotoActivity.this);
            // The cache file could not be created, so the picture is discarded and the camera
            // stays usable.
            if (cacheFile == null) {
                ToastUtils.showMessage(JakGarderelCaptureSwafotoActivity.this, StyleIds.cannotCreateFile);
                return;
            }

            // The enum's text must equal the facingFront string exactly to be recorded as front;
            // every other value, including a case difference, is recorded as facingBack.
            if (!result.getFacing().toString().equals(getString(StringRes.facingFront)))
                imageSource = getString(StringRes.facingBack);
            else imageSource = getString(StringRes.facingFront);

            // Writing is asynchronous, and handleFile gets the saved file, or null if saving
            // failed.
            result.toFile(cacheFile, this::handleFile);
        }

        private void handleFile(File file) {
            handleCapturedFile(file);
        }

    }

    private void handleCapturedFile(File file) {
        // The callback may arrive after the activity began closing, so no result is set then.
        if (isFinishing()) {
            logger.debug("Cancel task, activity is finishing");
            return;
        }
        if (file == null) {
            ToastUtils.showMessageFor(JakGarderelCaptureSwafotoActivity.this, StyleIds.imageSaveFailed, Toast.LENGTH_LONG);
            return;
        }

        Uri uri = Uri.fromFile(file);
        finishWithResult(uri, "camera", imageSource);
    }


    private void onFlashClicked(View view) {
        updateFlashMode();
    }

    protected void updateFlashMode() {
        // nextStep runs before getStep, so the value acted on is the one after the change.
        // Example: if the step reads 1, the icon becomes flashOn and the flash turns ON. If it
        // reads 0, both switch to off. Any other number leaves them as they were.
        viewModel.nextStep();
        int step = viewModel.getStep();
        switch (step) {
            case 0: {
                binding.switchButton.setImageResource(DrawableIds.flashOff);
                binding.camera.setFlash(Flash.OFF);
                break;
            }
            case 1: {
                binding.switchButton.setImageResource(DrawableIds.flashOn);
                binding.camera.setFlash(Flash.ON);
                break;
            }
        }
    }

    private void onCaptureClicked(View view) {
        takePicture();
    }

    public void takePicture() {
        binding.camera.takePicture();
    }

    private void onSwitchCameraClicked(View view) {
        switchCamera();
    }

    private void switchCamera() {
        binding.camera.toggleFacing();
    }


    private void bindClickListeners() {
        binding.captureButton.setOnClickListener(this::onCaptureClicked);
        binding.switchButton.setOnClickListener(this::onFlashClicked);
        binding.flashButton.setOnClickListener(this::onSwitchCameraClicked);
    }

    /**
     * The result Intent holds the URI string under "photo", the source argument under
     * "EXTRA_IMAGE_SOURCE" and the lens text from the imageSource field under "isFacingSwafoto".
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
        // With this activity as lifecycle owner, CameraView opens the camera when the activity
        // resumes and closes it when it pauses.
        binding.camera.setLifecycleOwner(this);
        binding.camera.setPictureSize(new ResolutionSelector());
        binding.camera.addCameraListener(new JakGarderelCaptureSwafotoActivity.PictureCallback());
    }

}
