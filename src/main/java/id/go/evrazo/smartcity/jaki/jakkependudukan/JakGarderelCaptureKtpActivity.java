/*
 * Full-screen camera that takes one photo and returns it to the caller. onCreate inflates the
 * layout, gets the step view model, wires the buttons and attaches a PictureCallback to the
 * CameraView. A capture click ends in onPictureTaken, which creates a cache file, records which
 * lens took the shot in imageSource and writes the picture asynchronously. handleCapturedFile then
 * gets the written file, and finishWithResult packs its URI and the lens text into the result
 * Intent and finishes with RESULT_OK. Failures show a toast and leave the camera open.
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

import app.ui.binding5.CameraControlsBinding;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import res.StringRes;

import app.common3.CacheInitializer;
import app.common3.ToastUtils;

import app.cyraria.GarderelStepViewModel;

public class JakGarderelCaptureKtpActivity extends AppCompatActivity {

    /**
     * setClass makes the Intent explicit, so this class handles it whatever the action string
     * says.
     */
    public static final Intent createIntent(Context context) {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_NEW_REPORT");
        intent.setClass(context, JakGarderelCaptureKtpActivity.class);
        return intent;
    }

    private static final Logger logger = LoggerFactory.getLogger(JakGarderelCaptureKtpActivity.class);

    private CameraControlsBinding binding;

    /**
     * It is obtained from ViewModelProvider, so its step survives configuration changes such as
     * rotation.
     */
    private GarderelStepViewModel viewModel;
    /**
     * Written in onPictureTaken before the file is saved, then read by finishWithResult once
     * saving completes.
     */
    public String imageSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = CameraControlsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.white));
        setTitle(" ");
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
     * Pops a platform fragment when one is stacked; otherwise it runs the default back action,
     * which finishes the activity.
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
            // A null file means no cache file could be made, so the shot is dropped and the camera
            // stays open for another try.
            File cacheFile = CacheInitializer.createImageFile(JakGarderelCaptureKtpActivity.this);
            if (cacheFile == null) {
                ToastUtils.showMessage(JakGarderelCaptureKtpActivity.this, StyleIds.cannotCreateFile);
                return;
            }

            // The facing enum's text is compared with the facingFront string. Only an exact match
            // counts as front, and any other text is recorded as facingBack.
            if(!result.getFacing().toString().equals(getString(StringRes.facingFront)))  imageSource = getString(StringRes.facingBack);
            else imageSource = getString(StringRes.facingFront);

            // The picture is written asynchronously, and handleFile receives the file, or null
            // when writing failed.
            result.toFile(cacheFile, this::handleFile);
        }

        private void handleFile(File file) {
            handleCapturedFile(file);
        }

    }

    private void handleCapturedFile(File file) {
        // Saving can complete after the user has left, and a result set on a finishing activity
        // would be pointless, so the file is ignored.
        if (isFinishing()) {
            logger.debug("Cancel task, activity is finishing");
            return;
        }
        if (file == null) {
            ToastUtils.showMessageFor(JakGarderelCaptureKtpActivity.this, StyleIds.imageSaveFailed, Toast.LENGTH_LONG);
            return;
        }

        Uri uri = Uri.fromFile(file);
        finishWithResult(uri, "camera", imageSource);
    }


    private void onFlashClicked(View view) {
        updateFlashMode();
    }

    protected void updateFlashMode() {
        // The model is advanced before the step is read, so even the first click acts on the value
        // nextStep produces. Example: a new step of 1 shows flashOn and sets Flash.ON, 0 shows
        // flashOff and sets Flash.OFF, and any other value changes nothing.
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
     * "photo" carries the file URI as text, "EXTRA_IMAGE_SOURCE" carries the source argument, and
     * "isFacingSwafoto" carries the lens text held in the imageSource field.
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
        // Binding to this lifecycle lets CameraView open and close the camera along with the
        // activity, so no manual start or stop is needed.
        binding.camera.setLifecycleOwner(this);
        binding.camera.setPictureSize(new ResolutionSelector());
        binding.camera.addCameraListener(new JakGarderelCaptureKtpActivity.PictureCallback());
    }

}
