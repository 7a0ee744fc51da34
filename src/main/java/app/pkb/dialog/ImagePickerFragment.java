/*
 * Takes a photo or picks a gallery image, then sends the image URI and its source, "camera" or
 * "gallery", to the parent fragment manager under the key set by setResultKey. pickImage and
 * takePhoto check the needed permission first and request it through a launcher when it is
 * missing. Once access is granted, they open the gallery or camera intent. For the camera, a file
 * URI is created beforehand and kept in a ViewModel and in the saved state, because the capture
 * result carries no URI.
 */
package app.pkb.dialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common3.CacheInitializer;
import app.common3.ContextUtils;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.feature.FeatureProviders;

import app.image.options.StyleIds;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import java.io.File;

public class ImagePickerFragment extends Fragment {

    private static final Logger LOG = LoggerFactory.getLogger(ImagePickerFragment.class);

    private ImageViewModel viewModel;

    /**
     * Launchers are registered in field initializers, so they exist before the fragment is
     * created, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(
            new RequestPermission(), this::onCameraPermissionResult);

    private final ActivityResultLauncher<String> storagePermissionLauncher = registerForActivityResult(
            new RequestPermission(), this::onStoragePermissionResult);

    private final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new StartActivityForResult(), this::onGalleryResult);

    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new StartActivityForResult(), this::onCameraResult);

    /**
     * Packs the URI and source label under the keys dispatchResult reads, and publishes them under
     * the key stored in the arguments.
     */
    private void deliverImage(Uri imageUri, String type) {
        LOG.info("Selected image: {}: {}", type, imageUri);

        Bundle result = new Bundle();
        result.putParcelable("response.uri", imageUri);
        result.putString("response.type", type);

        String resultKey = getArguments().getString("resultKey");
        getParentFragmentManager().setFragmentResult(resultKey, result);
    }

    private void showInfoDialog(String description) {
        InfoDialog dialog = InfoDialog.newInstance(description);
        dialog.show(getParentFragmentManager(), "profile_info");
    }

    /**
     * Opens the gallery at once when access is already granted; otherwise
     * onStoragePermissionResult opens it if the request is granted.
     */
    private void pickFromGallery() {
        if (hasStoragePermission()) {
            openGallery();
        } else {
            storagePermissionLauncher.launch(storagePermission());
        }
    }

    private void captureFromCamera() {
        if (hasCameraPermission()) {
            openCamera();
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    /**
     * Android 13 (TIRAMISU) and later use the image-specific media permission, and older versions
     * use external storage read access. hasStoragePermission makes the same choice.
     */
    private String storagePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
    }

    public interface ImageResultListener {
        void onImageSelected(Uri imageUri, String type);
    }

    /**
     * The request key handed to the listener is not read; only the bundle is.
     */
    public static FragmentResultListener createResultListener(ImageResultListener listener) {
        return (s, bundle) -> dispatchBundle(listener, s, bundle);
    }

    /**
     * Calls the listener for any bundle, passing null for a key that is absent.
     */
    public static void dispatchResult(Bundle bundle, ImageResultListener listener) {
        listener.onImageSelected(bundle.getParcelable("response.uri"), bundle.getString("response.type"));
    }

    private static void dispatchBundle(ImageResultListener listener, String s, Bundle bundle) {
        dispatchResult(bundle, listener);
    }

    /**
     * Handles result of permission for camera.
     *
     * @param result the request result
     */
    private void onCameraPermissionResult(Boolean result) {
        // True from the permission contract means granted. A denial shows a toast and does not ask
        // again.
        if (result) {
            openCamera();
        } else {
            ToastUtils.showMessage(requireActivity(), StyleIds.cameraPermissionDenied);
        }
    }

    /**
     * Handles result of permission for storage (i.e., for gallery).
     *
     * @param result the request result
     */
    private void onStoragePermissionResult(Boolean result) {
        if (result) {
            openGallery();
        } else {
            ToastUtils.showMessage(requireActivity(), StyleIds.storagePermissionDenied);
        }
    }

    /**
     * Handles result from gallery selection.
     *
     * @param result the gallery result
     */
    private void onGalleryResult(ActivityResult result) {
        Intent data = result.getData();

        // Any other result code, such as a cancel, delivers nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            LOG.debug("Result from gallery: {}", data.getData());
            deliverImage(data.getData(), "gallery");
        }
    }

    private void onCameraResult(ActivityResult result) {
        // Uses the URI stored before the camera launched, because the capture intent writes to
        // that file rather than returning a URI.
        if (result.getResultCode() == Activity.RESULT_OK) {
            deliverImage(viewModel.getImageUri(), "camera");
        }
    }

    private void openCamera() {
        // Devices without a camera get an info dialog instead of the capture intent.
        if (ContextUtils.hasCamera(getActivity())) {
            launchCamera();
        } else {
            showInfoDialog(getString(StyleIds.cameraUnavailable));
        }
    }

    /**
     * Constructs picker fragment.
     */
    public static ImagePickerFragment newInstance() {
        // An empty arguments bundle gives setResultKey somewhere to write.
        Bundle args = new Bundle();

        ImagePickerFragment fragment = new ImagePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openGallery() {
        // GET_CONTENT with the openable category asks only for image content that can be opened as
        // a stream.
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        gallery.setType("image/*");

        // When no app can handle the intent, the user sees a long toast instead of the picker.
        try {
            galleryLauncher.launch(gallery);
        } catch (ActivityNotFoundException error) {
            ToastUtils.showMessageFor(requireActivity(), StyleIds.noAppFound, Toast.LENGTH_LONG);
        }
    }

    private void launchCamera() {
        // create Intent to take a picture and return control to the calling application
        File imageFile = CacheInitializer.createImageFile(requireActivity());
        // A null file means the cache file could not be created, so the camera is not opened.
        if (imageFile == null) {
            ToastUtils.showMessage(requireActivity(), StyleIds.imageFileError);
            return;
        }

        // FileProvider.getUriForFile needs a provider registered under this package-based
        // authority.
        String authority = requireActivity().getPackageName() + ".provider";

        Uri uri = FileProvider.getUriForFile(requireActivity(), authority, imageFile);
        // Stored before launch so onCameraResult can find the file; onSaveInstanceState also
        // writes it out in case the fragment is recreated while the camera app runs.
        viewModel.setImageUri(uri);

        LOG.debug("Preparing image using: {}", uri);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to this URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        try {
            cameraLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMessage(requireActivity(), StyleIds.noAppFound);
        }
    }

    public void takePhoto() {
        captureFromCamera();
    }

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasStoragePermission() {
        boolean hasPermission;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission = PermissionUtils.hasPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            hasPermission = PermissionUtils.hasPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        return hasPermission;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ImageViewModel.class);
        // The ViewModel survives configuration changes but not process death, so the saved URI is
        // restored only when the ViewModel comes back empty.
        if (savedInstanceState != null && viewModel.getImageUri() == null) {
            viewModel.setImageUri(savedInstanceState.getParcelable("pendingImageUri"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("pendingImageUri", viewModel.getImageUri());
    }

    public void pickImage() {
        pickFromGallery();
    }

    /**
     * Needs the bundle set by newInstance; deliverImage later reads this key.
     */
    public void setResultKey(String resultKey) {
        getArguments().putString("resultKey", resultKey);
    }

    /**
     * Holds the pending camera URI between launching the capture intent and receiving its result.
     */
    public static class ImageViewModel extends ViewModel {
        private Uri imageUri;

        public Uri getImageUri() {
            return imageUri;
        }

        public void setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
        }
    }
}
