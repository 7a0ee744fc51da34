/*
 * Screen for taking a struct photo and uploading it, sharing an activity-scoped view model with
 * the rest of the flow. If the view model holds no photo when the view is created, it asks for
 * camera permission and starts the camera activity, whose result is shown and stored; tapping the
 * title then uploads it or, if an upload already exists, hands that to the host. Upload state
 * arrives through renderState and UploadStructDispatcher, and a finished upload is passed on to
 * the host activity.
 */
package app.reward.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import id.go.evrazo.smartcity.jaki.pajak.reward.JakRewardTakePhotoActivity;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructInfo;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructPhotoInfo;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.UploadedStructPhoto;

import java.util.Map;

import app.common3.ImageLoader;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;
import app.image.options.DrawableIds;
import app.pkb.dialog.InfoDialog;
import app.res7.TextResIds;
import app.reward.state.PhotoUploadResult;
import app.reward.viewmodel.StructViewModel;
import app.reward.viewmodel.StructViewModelContract;
import app.ui.binding10.ImageStatusBinding;

/**
 * Takes and uploads the photo of a struct; the hosting activity must implement {@link StructFlowListener}.
 * Upload updates are received through {@link #renderState(PhotoUploadResult)}.
 */
public class UploadStructFragment extends Fragment implements UploadStructView {

    private static final Logger LOG = LoggerFactory.getLogger(UploadStructFragment.class);

    private StructFlowListener host;

    private StructViewModelContract viewModel;

    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the fragment is created; replies go to onPermissionResult.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Same registration rule; camera results arrive at onCameraResult.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher;

    private ImageStatusBinding binding;

    private void onPermissionResult(Map<String, Boolean> results) {
        // The camera opens only when every requested permission, here just CAMERA, was granted;
        // otherwise a long toast explains the refusal.
        if (PermissionUtils.allGranted(results)) {
            launchCamera();
        } else {
            ToastUtils.showMessageFor(requireActivity(), TextResIds.cameraPermissionDenied, Toast.LENGTH_LONG);
        }
    }

    private void onCameraResult(ActivityResult oResult) {
        Intent oIntent = oResult.getData();
        // A cancelled or empty result leaves the current photo and the title's enabled state
        // unchanged.
        if (oResult.getResultCode() == Activity.RESULT_OK && oIntent != null) {
            StructPhotoInfo oData = (StructPhotoInfo) oIntent.getSerializableExtra("data");
            LOG.debug("Result: {}", oData);
            displayPhoto(oData);

            // allow upload photo by clicking the title
            binding.titleText.setEnabled(true);
        }
    }

    private void onTakePhotoClick(View ignored) {
        onUploadClick();
    }

    private void onCameraButtonClick(View ignored) {
        requestCameraPermission();
    }

    private void onInfoClick(View ignored) {
        showPhotoPreview();
    }

    public static UploadStructFragment newInstance() {
        Bundle oBundle = new Bundle();
        UploadStructFragment oFrag = new UploadStructFragment();
        oFrag.setArguments(oBundle);
        return oFrag;
    }

    // an already uploaded photo is handed to the host instead of being uploaded again
    private void onUploadClick() {
        StructInfo oRequest = viewModel.getStructInfo();
        UploadedStructPhoto oUploaded = oRequest.getStructPhoto();
        // Any stored uploaded photo takes precedence; displayPhoto clears it each time a photo is
        // displayed, so the displayed photo is the one uploaded next.
        if (oRequest.getStructPhoto() != null) {
            host.showUploadedPhoto(oUploaded);
            return;
        }

        StructPhotoInfo oPhoto = viewModel.getStructPhoto();
        // With no photo in the view model the tap does nothing; the title is only enabled once a
        // photo exists.
        if (oPhoto != null) {
            viewModel.uploadStructPhoto(oPhoto);
        }
    }

    private void requestCameraPermission() {
        // With CAMERA already granted the camera opens at once; otherwise the system prompt runs
        // first and onPermissionResult continues.
        if (PermissionUtils.hasPermission(requireContext(), Manifest.permission.CAMERA)) {
            launchCamera();
        } else {
            permissionLauncher.launch(new String[]{Manifest.permission.CAMERA});
        }
    }

    private void showPhotoPreview() {
        StructPhotoInfo oPhoto = viewModel.getStructPhoto();
        // Tapping the preview frame before any photo exists does nothing.
        if (oPhoto != null) {
            UrlInfoFragment.newInstance(oPhoto.getPhotoUri(), getString(TextResIds.structPhotoTitle))
                    .show(getParentFragmentManager(), "struct_image");
        }
    }

    // ###########################################################
    // ###                      Launcher
    // ###########################################################

    private void launchCamera() {
        // The reply comes back to onCameraResult, which reads a StructPhotoInfo under the "data"
        // extra.
        Intent intent = JakRewardTakePhotoActivity.createIntent(requireActivity());
        cameraLauncher.launch(intent);
    }

    private void displayPhoto(StructPhotoInfo photo) {
        // Also runs when the view is recreated with a stored photo, so an earlier upload is
        // dropped then too and the next title tap uploads again.
        viewModel.getStructInfo().setStructPhoto(null);
        viewModel.setStructPhoto(photo);
        ImageLoader.loadNoCache(binding.icon, photo.getPhotoUri(), DrawableIds.placeholder);
    }

    @Override
    public void renderState(PhotoUploadResult state) {
        UploadStructDispatcher.dispatch(this, state);
    }

    @Override
    public void setLoading(boolean display) {
        // Child 1 of the switcher is shown while progress is true, child 0 otherwise.
        binding.switcher.setDisplayedChild(display ? 1 : 0);
    }

    @Override
    public void showInfoDialog(String error) {
        InfoDialog.newInstance(error).show(getParentFragmentManager(), "upload_struct_info");
    }

    // ###########################################################
    // ###                      Overrides
    // ###########################################################

    public UploadStructFragment() {
        // permission result launcher
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);

        // camera result launcher
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle ignored) {
        binding = ImageStatusBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        Activity oActivity = requireActivity();
        // Reapplied on every resume rather than once.
        oActivity.setTitle(TextResIds.titleStructUpload);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host activity must implement StructFlowListener; otherwise this cast throws
        // ClassCastException.
        host = (StructFlowListener) requireActivity();
        // Scoped to the activity, so the photo and struct info are shared with that activity's
        // other fragments and survive this fragment's recreation.
        viewModel = new ViewModelProvider(requireActivity()).get(StructViewModel.class);

        binding.titleText.setOnClickListener(this::onTakePhotoClick);
        binding.subtitleText.setOnClickListener(this::onCameraButtonClick);
        binding.frame.setOnClickListener(this::onInfoClick);
        // The title stays disabled until a photo exists, which blocks uploading without one.
        binding.titleText.setEnabled(false);

        // Tied to the view lifecycle; LiveData delivers the latest upload state, if any, once
        // observing starts.
        viewModel.getUploadState().observe(getViewLifecycleOwner(), this::renderState);

        StructPhotoInfo oPhoto = viewModel.getStructPhoto();
        if (oPhoto != null) {
            displayPhoto(oPhoto);
            // allow upload photo by clicking the title
            binding.titleText.setEnabled(true);

        } else {
            // No stored photo: the camera flow starts as soon as the screen appears.
            requestCameraPermission();
        }

    }

    @Override
    public void showUploadedPhoto(UploadedStructPhoto data) {
        // A finished upload goes straight to the host, the same call onUploadClick makes for an
        // existing upload.
        host.showUploadedPhoto(data);
    }
}
