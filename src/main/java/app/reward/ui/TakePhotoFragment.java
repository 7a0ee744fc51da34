/*
 * Runs a camera preview and returns one captured photo to the calling activity. A capture click
 * goes to cameraView.takePicture; PictureTakenListener then writes the picture to a cache file
 * and, once it is written, savePhotoResult packs it as a StructPhotoInfo result and finishes the
 * activity. The savingPhoto flag is shared by capturePhoto and the listener, so a second capture
 * cannot start while a write is pending.
 */
package app.reward.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructPhotoInfo;

import java.io.File;

import app.common3.CacheInitializer;
import app.common3.ToastUtils;
import app.res7.TextResIds;
import app.ui.binding10.CameraBinding;

public class TakePhotoFragment extends Fragment {

    private static final Logger LOG = LoggerFactory.getLogger(TakePhotoFragment.class);

    private CameraBinding binding;

    // true while a taken picture is being saved; further captures are refused meanwhile
    private boolean savingPhoto;

    private void onCaptureClick(View ignored) {
        capturePhoto();
    }

    /**
     * Holds savingPhoto true from the start of the file write until the result has been handed
     * back or the write has failed.
     */
    class PictureTakenListener extends CameraListener {

        @Override
        public void onPictureTaken(PictureResult result) {
            LOG.debug("Picture taken, saving image");
            File photoFile = CacheInitializer.createImageFile(requireActivity());
            // No file could be created: the user is told and savingPhoto stays false, so capture
            // can be retried.
            if (photoFile == null) {
                ToastUtils.showMessage(requireActivity(), TextResIds.photoFileFailed);
                return;
            }
            // Set before the asynchronous write starts so taps arriving during it hit the guard in
            // capturePhoto.
            savingPhoto = true;
            result.toFile(photoFile, this::finishSaving);
        }

        private void finishSaving(File photoFile) {
            // A null file from the write callback is handled as a failed save; the flag is cleared
            // so a new capture is allowed.
            if (photoFile == null) {
                savingPhoto = false;
                ToastUtils.showMessage(requireActivity(), TextResIds.photoFileFailed);
                return;
            }
            // saving image is done
            TakePhotoFragment.this.savePhotoResult(photoFile);
            savingPhoto = false;
        }
    }

    public static TakePhotoFragment newInstance() {
        Bundle args = new Bundle();
        TakePhotoFragment fragment = new TakePhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void savePhotoResult(File photoFile) {
        StructPhotoInfo oData = new StructPhotoInfo();
        oData.setPhotoName(photoFile.getName());
        oData.setPhotoUri(Uri.fromFile(photoFile).toString());

        Intent intent = new Intent();
        // The "data" key is the one UploadStructFragment.onCameraResult reads the StructPhotoInfo
        // from.
        intent.putExtra("data", oData);

        Activity activity = requireActivity();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void capturePhoto() {
        if (savingPhoto) {
            ToastUtils.showMessageFor(requireActivity(), TextResIds.photoStillSaving, Toast.LENGTH_LONG);
        } else {
            binding.cameraView.takePicture();
        }
    }

    public void toggleFlash() {
        // OFF and AUTO both switch to ON; any other mode switches to OFF, so repeated calls
        // alternate between ON and OFF.
        if (binding.cameraView.getFlash() == Flash.OFF || binding.cameraView.getFlash() == Flash.AUTO) {
            binding.cameraView.setFlash(Flash.ON);
            Toast.makeText(requireActivity(), TextResIds.flashOn, Toast.LENGTH_SHORT).show();

        } else {
            binding.cameraView.setFlash(Flash.OFF);
            Toast.makeText(requireActivity(), TextResIds.flashOff, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle ignored) {
        binding = CameraBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lets the camera view open and close the camera along with this fragment's lifecycle.
        binding.cameraView.setLifecycleOwner(this);
        // IdealResolutionSelector keeps the last size, in ascending width, that is non-square with
        // long side at most 1280 and ratio at most 2; from 640x480, 1280x720 and 1920x1080 it
        // picks 1280x720.
        binding.cameraView.setPictureSize(new IdealResolutionSelector());
        binding.cameraView.addCameraListener(new PictureTakenListener());
        binding.captureButton.setOnClickListener(this::onCaptureClick);
    }

}
