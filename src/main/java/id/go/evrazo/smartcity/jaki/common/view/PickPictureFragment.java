/*
 * UI-less helper that gets an image from either the camera or a content picker, asking for the
 * matching runtime permission first. pickFromGallery and captureFromCamera check the permission
 * and request it if needed, and the flow resumes in onRequestPermissionsResult. The chosen flow
 * starts an activity for result, and onActivityResult passes the Uri and a source code to a
 * Listener. That Listener is the target fragment or, failing that, the host activity. For camera
 * captures the output Uri is created before launch and kept in a field that is also saved in
 * instance state, because the result is read from that field rather than from the returned intent.
 */
package id.go.evrazo.smartcity.jaki.common.view;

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

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.utils.DeviceUtil;
import id.go.evrazo.smartcity.jaki.utils.TempPhotoFileUtil;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PickPictureFragment extends Fragment {

    /**
     * Source codes passed with the Uri to Listener.onImageSelected; only CAMERA and GALLERY are
     * sent by this class.
     */
    public static final int SOURCE_UNKNOWN = 0;
    public static final int SOURCE_CAMERA = 1;
    public static final int SOURCE_GALLERY = 2;
    /**
     * Authority passed to FileProvider.getUriForFile; it has to match a FileProvider declared for
     * the app or the lookup fails.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "id.go.evrazo.smartcity.jaki.fileprovider";
    /**
     * Request codes for startActivityForResult, told apart in onActivityResult.
     */
    public static final int REQUEST_CODE_CAMERA = 6;
    public static final int REQUEST_CODE_GALLERY = 7;
    /**
     * Permission request codes, told apart in onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION_CAMERA = 10;
    public static final int REQUEST_PERMISSION_FILE = 20;
    private static final Logger logger = LoggerFactory.getLogger(PickPictureFragment.class);

    /**
     * Output location of the pending camera capture; set in takePicture and read in
     * onActivityResult.
     */
    private Uri uri;

    private static final String STATE_URI = "state_uri";

    public static PickPictureFragment newInstance() {
        Bundle args = new Bundle();

        PickPictureFragment fragment = new PickPictureFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retention keeps uri across rotation, and the saved-state restore covers recreation after
        // the process was killed.
        setRetainInstance(true);
        // Restores only when the field is empty, so a retained value takes precedence.
        if (uri == null && savedInstanceState != null) {
            uri = savedInstanceState.getParcelable(STATE_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_URI, uri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        logger.debug("onRequestPermissionsResult");
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA:
                // On grant the request resumes via mayTakePicture, so the camera-presence check
                // still runs.
                if (isGranted(grantResults)) {
                    mayTakePicture();
                } else {
                    ToastUtil.showToast(getActivity(), R.string.error_camera_permission_denied);
                }
                return;
            case REQUEST_PERMISSION_FILE:
                if (isGranted(grantResults)) {
                    pickPicture();
                } else {
                    ToastUtil.showToast(getActivity(), R.string.error_file_permission_denied);
                }
                return;
            default:
                // do nothing
        }
    }

    /**
     * Only the first result is checked, since every request here asks for a single permission.
     */
    private boolean isGranted(int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    public void pickFromGallery() {
        checkPermissionAndPickPicture();
    }

    private void checkPermissionAndPickPicture() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Requested on the fragment so the answer comes back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_FILE);
        } else {
            pickPicture();
        }
    }

    private void pickPicture() {
        Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the picker to items that can be opened as a stream, and the
        // type accepts any image subtype.
        getIntent.addCategory(Intent.CATEGORY_OPENABLE);
        getIntent.setType("image/*");

        try {
            // With no app able to handle the intent, the user gets a long toast instead of a
            // crash.
            startActivityForResult(getIntent, REQUEST_CODE_GALLERY);
        } catch (ActivityNotFoundException exception) {
            ToastUtil.showToast(getActivity(), R.string.message_no_suitable_app, Toast.LENGTH_LONG);
        }
    }

    public void captureFromCamera() {
        checkPermissionAndTakePicture();
    }

    private void checkPermissionAndTakePicture() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
        } else {
            mayTakePicture();
        }
    }

    private void mayTakePicture() {
        if (DeviceUtil.hasCamera(getActivity())) {
            takePicture();
        } else {
            showMessage(getString(R.string.message_camera_not_found));
        }
    }

    private void showMessage(String message) {
        MessageDialogFragment.newInstance(message).show(getFragmentManager(), "profile_info");
    }

    private void takePicture() {
        // A null file is reported as storage not writable and stops the flow before uri is
        // changed.
        File file = TempPhotoFileUtil.createUniqueFile(getActivity());
        if (file == null) {
            ToastUtil.showToast(getActivity(), R.string.message_can_not_write_sdcard);
            return;
        }

        // From Lollipop on, the camera app receives a FileProvider content Uri; older versions get
        // a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            uri = FileProvider.getUriForFile(getActivity(), FILE_PROVIDER_AUTHORITY, file);
        } else {
            uri = Uri.fromFile(file);
        }

        logger.debug("Preparing image using: {}", uri);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera app write the image to uri, which is why the camera branch
        // below reads the field.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
        } catch (ActivityNotFoundException exception) {
            ToastUtil.showToast(getActivity(), R.string.message_no_suitable_app);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        logger.debug("onActivityResult()");
        // Cancelled or failed results end here without notifying the listener.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                // The gallery result carries the picked item as the returned intent's data.
                logger.debug("Result from gallery: {}", data.getData());
                onImageSelected(data.getData(), SOURCE_GALLERY);
                break;
            case REQUEST_CODE_CAMERA:
                // Uses the stored uri, which may have been restored from saved state.
                onImageSelected(uri, SOURCE_CAMERA);
                break;
            default:
                // do nothing
        }
    }

    private void onImageSelected(Uri uri, int source) {
        logger.debug("Selected image: {}", uri);
        getListener().onImageSelected(uri, source);
    }

    private Listener getListener() {
        // The target fragment takes precedence over the activity; returns null when neither
        // implements Listener.
        if (getTargetFragment() instanceof Listener) {
            return (Listener) getTargetFragment();
        } else if (getActivity() instanceof Listener) {
            return (Listener) getActivity();
        }

        return null;
    }

    public interface Listener {
        void onImageSelected(Uri uri, int source);
    }
}
