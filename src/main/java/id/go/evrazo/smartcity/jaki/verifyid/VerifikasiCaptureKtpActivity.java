package id.go.evrazo.smartcity.jaki.verifyid;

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

import app.common3.CacheInitializer;
import app.common3.ToastUtils;
import app.image.options.DrawableIds;
import app.image.options.StyleIds;
import app.res2.StringRes;
import app.verifyid.VerifikasiIdViewModel;

import binding.CameraScreenBinding;

import com.otaliastudios.cameraview.CameraListener;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;

import image.ResolutionPicker;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Full-screen camera for the identity card photo; the saved image is returned through the activity
 * result.
 */
public class VerifikasiCaptureKtpActivity extends AppCompatActivity {

    /**
     * Set on each capture before the file is written, and read when the result intent is built.
     */
    public String imageSource;

    private static final Logger LOGGER =
                  LoggerFactory.getLogger(VerifikasiCaptureKtpActivity.class);

    private VerifikasiIdViewModel viewModel;
    private CameraScreenBinding binding;


    /**
     * The explicit class decides which screen opens; the action string only labels the intent.
     */
    public static final Intent createIntent(Context context) {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_NEW_REPORT");
        intent.setClass(context, VerifikasiCaptureKtpActivity.class);
        return intent;
    }

    /**
     * Setup user interface event listeners.
     */
    private void setupListeners() {
        binding.captureButton.setOnClickListener(this::onCloseClick);
        binding.switchButton.setOnClickListener(this::onFlashClick);
        binding.flashButton.setOnClickListener(this::onSwitchClick);
    }

    /**
     * White status bar.
     */
    private void setupStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.white));
    }

    private void switchCamera() {
        binding.cameraView.toggleFacing();
    }

    /**
     * Cancels click action and closes the screen.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }


    private void onCloseClick(View view) {
        releaseCamera();
    }


    private void onFlashClick(View view) {

        toggleFlash();
    }

    private void onSwitchClick(View view) {
        switchCamera();
    }

    public void releaseCamera() {
        binding.cameraView.takePicture();
        binding.cameraView.setFlash(Flash.OFF);
    }

    /**
     * Toggle flash mode.
     */
    protected void toggleFlash() {
        // The index is advanced before it is read, so the first tap acts on the value after the
        // increment. The index is held in the ViewModel and survives a configuration change.
        viewModel.nextIndex();

        int index = viewModel.getIndex();
        // Only 0 and 1 are handled; any other index leaves both the icon and the flash mode
        // unchanged.
        switch (index) {
            case 0:
                binding.switchButton.setImageResource(DrawableIds.flashOffIcon);
                binding.cameraView.setFlash(Flash.OFF);
                break;

            case 1:
                binding.switchButton.setImageResource(DrawableIds.flashOnIcon);
                binding.cameraView.setFlash(Flash.TORCH);
                break;

            default:
                break;
        }
    }


    /**
     * Handle completed photo result.
     * @param photoUri URI of the photo just taken.
     */
    public void finishWithResult(Uri photoUri, String source, String isFacingIdentity) {
        // photoUri must not be null, because toString below would throw. handlePhotoFile only
        // calls this with a non-null file.
        LOGGER.info("Photo URI: {}", photoUri);

        Intent intent = new Intent();
        // These extra keys form the result contract read by the caller. The selfie screen uses
        // "isFacingSwafoto" where this one uses "isFacingIdentity".
        intent.putExtra("photo", photoUri.toString());
        intent.putExtra("EXTRA_IMAGE_SOURCE", source);
        intent.putExtra("isFacingIdentity", isFacingIdentity);
        // The result is set before finish so that it is delivered with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Setup and configure the camera objects.
     */
    protected void setupCamera() {
        // Set the activity as lifecycle owner
        binding.cameraView.setLifecycleOwner(this);
        binding.cameraView.setPictureSize(new ResolutionPicker());
        binding.cameraView.addCameraListener(new PhotoCaptureListener());
    }

    /**
     * Return back to the previous activity in the stack.
     */
    protected void navigateBack() {
        // Uses the platform fragment manager, not the support one. Only entries on that stack are
        // popped before the activity itself closes.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CameraScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupStatusBar();

        // Obtained before setupListeners, so a flash tap always finds a ViewModel. It is scoped to
        // this activity.
        viewModel = new ViewModelProvider(this)
                .get(VerifikasiIdViewModel.class);

        binding.overlayImage
                .setOnClickListener(this::onBackClick);

        setupListeners();
        setupCamera();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is consumed here; other items fall through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    class PhotoCaptureListener extends CameraListener {
        @Override
        public void onPictureTaken(PictureResult result) {
            LOGGER.debug("Picture taken, saving image");

            // A null file means no cache file could be created. The capture is dropped, and
            // imageSource keeps its previous value.
            File file = CacheInitializer.createImageFile(VerifikasiCaptureKtpActivity.this);
            if (file == null) {
                ToastUtils.showMessage(VerifikasiCaptureKtpActivity.this, StyleIds.saveFailedMessage);
                return;
            }

            // Any value other than the camera label is recorded as the gallery label.
            String imageSourceCam = result.getFacing().toString();
            if (!imageSourceCam.equals(getString(StringRes.sourceCameraLabel))) {
                imageSource = getString(StringRes.sourceGalleryLabel);
            } else {
                imageSource = getString(StringRes.sourceCameraLabel);
            }

            // The picture is written asynchronously, so the callback may arrive after the user has
            // left the screen.
            result.toFile(file, photoFile -> forwardFile(VerifikasiCaptureKtpActivity.this, photoFile));
        }

        private static void forwardFile(VerifikasiCaptureKtpActivity activity, File file) {
            activity.handlePhotoFile(file);
        }
    }

    private void handlePhotoFile(File file) {
        // The save callback can arrive after finish(). Returning here avoids a toast or a second
        // setResult on a closing screen.
        if (isFinishing()) {
            LOGGER.debug("Cancel task, activity is finishing");
            return;
        }

        // A null file means the picture could not be written. The screen stays open so the user
        // can capture again.
        if (file == null) {
            ToastUtils.showMessageFor(this, StyleIds.photoFailedMessage, Toast.LENGTH_LONG);
        } else {
            finishWithResult(Uri.fromFile(file), "camera",imageSource);
        }
    }
}
