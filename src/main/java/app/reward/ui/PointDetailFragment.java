/*
 * Shows one point-history entry's detail and its struct photo, and lets the user open the photo
 * full screen or save it to the gallery. The item arrives through arguments, and a fragment-scoped
 * view model loads its detail and then its photo file. Detail results go through
 * PointDetailDispatcher into the PointDetailView methods here. Download results go to bindPhoto,
 * which rewires the two layout click listeners. Saving runs on the feature provider's executor and
 * reports its outcome back through the provider's handler.
 */
package app.reward.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointDetail;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointHistoryItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.common3.ImageLoader;
import app.common3.PermissionUtils;
import app.common3.TextFormatter;
import app.common3.ToastUtils;

import app.pkb.dialog.ExitDialog;

import app.feature.FeatureProvider;
import app.feature.FeatureProviders;

import app.session2.MediaSaver;

import app.ui.binding10.OrderDetailBinding;

import rewardres.R;

import app.reward.state.FileResult;
import app.reward.state.PointDetailResult;

import app.reward.viewmodel.PointHistoryViewModel;
import app.reward.viewmodel.PointHistoryViewModelContract;

public class PointDetailFragment extends Fragment implements PointDetailView {
    /**
     * Set in onCreateView; every view access goes through it, so the methods that use it need the
     * view to exist.
     */
    private OrderDetailBinding binding;
    private PointHistoryItem pointItem;
    private PointHistoryViewModelContract viewModel;
    /**
     * Executor and handler come from the feature provider in onViewCreated; saving runs on the
     * executor and reports back via the handler.
     */
    private ExecutorService executor;
    private Handler handler;
    private android.app.Application application;
    private SimpleDateFormat dateFormat;

    // Collects file access permission
    private final ActivityResultLauncher<String[]> photoPicker = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            this::onPermissionResult
    );

    /**
     * The refresh spinner and the header are inverses: while loading, the header is removed from
     * the layout (GONE), and it is shown again once loading stops.
     */
    @Override
    public void showLoading(boolean loading) {
        binding.refreshLayout.setRefreshing(loading);
        binding.headerLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the item under "data", the key onCreate reads back; it travels in the argument Bundle
     * via putSerializable.
     */
    public static PointDetailFragment newInstance(PointHistoryItem pointItem) {
        Bundle args = new Bundle();
        args.putSerializable("data", pointItem);

        PointDetailFragment fragment = new PointDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pointItem = (PointHistoryItem) requireArguments().getSerializable("data");
        // Produces the timestamp part of gallery names such as STRUCT_yyyy-MM-dd_HHmmss.JPG; the
        // fixed English locale keeps the output independent of the device locale.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'_'HHmmss", Locale.ENGLISH);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OrderDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Wiring order is collaborators, then click listeners, then observers, and only then the first
     * load, so the load's states reach observers that are already attached.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Get necessary data
        viewModel = new ViewModelProvider(this).get(PointHistoryViewModel.class);
        application = requireActivity().getApplication();
        FeatureProvider provider = FeatureProviders.getFeatureProvider(application);

        executor = provider.getExecutorService();
        handler = provider.getHandler();

        // Setup view
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // These first listeners only show the generic error snackbar, or finish the activity for
        // badgeImage; bindPhoto replaces the two layout listeners once a download result arrives.
        binding.detailsLayout.setOnClickListener(this::onInfoClick);
        binding.summaryLayout.setOnClickListener(this::onHelpClick);
        binding.badgeImage.setOnClickListener(this::onBackClick);

        // Handle events
        viewModel.getDetailState().observe(getViewLifecycleOwner(), this::onStateChanged);
        // showDetail requests a download each time it runs, so every detail load, refreshes
        // included, leads here.
        viewModel.getDownloadState().observe(getViewLifecycleOwner(), this::bindPhoto);

        // Perform first load
        viewModel.loadPointDetail(pointItem);
    }

    @Override
    public void showDetail(PointDetail pointDetail) {
        binding.dateText.setText(pointDetail.getLabel());
        binding.discountText.setText(pointDetail.getStructNumber());
        binding.totalText.setText(pointDetail.getStructDate());
        binding.noteText.setText(pointDetail.getUploadDate());
        binding.summaryText.setText(pointDetail.getTransactionNominal());
        binding.statusText.setText(pointDetail.getTaxNominal());
        binding.headerTitle.setText(pointDetail.getAddress());
        binding.footerText.setText(pointDetail.getVerificationDate());
        binding.quantityText.setText(pointDetail.getStatusLabel());

        // The reward banner appears only for ACCEPTED with a non-null point; for example, ACCEPTED
        // with a null point and WAITING with 50 points both hide it.
        boolean hasPoint = pointDetail.getPoint() != null && pointDetail.getStatus() == PointDetail.Status.ACCEPTED;
        Integer point = pointDetail.getPoint();
        binding.emptyLayout.setVisibility(hasPoint ? View.VISIBLE: View.GONE);

        if (hasPoint) {
            binding.emptyText.setText(getString(R.string.jakreward_order_label_congrats, point.toString()));
        }

        Context context = requireContext();
        // Colours the status label with the success, waiting or failed colour, and black for any
        // other status value.
        switch (pointDetail.getStatus()) {
            case ACCEPTED:
                binding.quantityText.setTextColor(ContextCompat.getColor(context, R.color.jakreward_order_success));
                break;
            case WAITING:
                binding.quantityText.setTextColor(ContextCompat.getColor(context, R.color.jakreward_order_waiting));
                break;
            case REJECTED:
                binding.quantityText.setTextColor(ContextCompat.getColor(context, R.color.jakreward_order_failed));
                break;
            default:
                binding.quantityText.setTextColor(ContextCompat.getColor(context, android.R.color.black));
                break;

        }

        String rejectReason = pointDetail.getRejectionReason();

        // The rejection box is visible only when TextFormatter.isEmpty says the reason is
        // non-empty; the text is set either way.
        binding.actionsLayout.setVisibility(
                TextFormatter.isEmpty(rejectReason) ? View.GONE : View.VISIBLE);
        binding.priceText.setText(rejectReason);

        // Load struct photo
        viewModel.downloadFile(pointDetail.getStructId());
    }

    @Override
    public void onStateChanged(PointDetailResult res) {
        PointDetailDispatcher.dispatchState(this, res);
    }

    @Override
    public void showInfoDialog(String message) {
        ExitDialog.newInstance(message).show(getParentFragmentManager(), "jakreward_point_detail_info");
    }

    /**
     * On success, the file is loaded as a file URI without caching; summaryLayout then opens it
     * full screen and detailsLayout saves it to the gallery. On error, the placeholder is shown
     * and both layouts show the download error. A result with both data and error runs both
     * branches, and the error listeners win because they are set last.
     */
    private void bindPhoto(FileResult result) {
        if (result.hasData()) {
            Uri uri = Uri.fromFile(result.getData());
            String uriText = uri.toString();

            ImageLoader.loadNoCache(binding.thumbnailImage,
                    uriText,
                    common.R.drawable.image_placeholder);

            binding.summaryLayout.setOnClickListener(v -> onFullImageClick(uriText, v));
            binding.detailsLayout.setOnClickListener(this::onRetakeClick);
        }

        if (result.hasError()) {
            binding.thumbnailImage.setImageResource(common.R.drawable.image_placeholder);
            binding.summaryLayout.setOnClickListener(v -> onImageClick(result, v));
            binding.detailsLayout.setOnClickListener(v -> onImageLongClick(result, v));
        }
    }

    private void onFullImageClick(String uri, View view) {
        showFullImage(uri);
    }

    private void onRetakeClick(View view) {
        captureStructPhoto();
    }

    private void onImageClick(FileResult result, View view) {
        showMessage(result.getErrorMessage());
    }

    private void onImageLongClick(FileResult result, View view) {
        showMessage(result.getErrorMessage());
    }

    private void onBackClick(View view) {
        requireActivity().finish();
    }

    /**
     * Refresh has no separate path; it re-issues the initial load for the stored item.
     */
    private void onRefresh() {
        viewModel.loadPointDetail(pointItem);
    }

    private void onInfoClick(View v) {
        showMessage(null);
    }

    private void onHelpClick(View view) {
        showMessage(null);
    }

    /**
     * On SDKs above P the save starts straight away. Older versions need WRITE_EXTERNAL_STORAGE,
     * which is requested through the launcher when missing; its callback resumes the save.
     */
    private void captureStructPhoto() {
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            viewModel.getDownloadedFile(this::savePhotoAsync);
        } else {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                photoPicker.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            } else {
                viewModel.getDownloadedFile(this::savePhotoAsync);
            }
        }
    }

    /**
     * Continues only when PermissionUtils.allGranted accepts the grants. Otherwise a long toast
     * shows the gallery-permission text and nothing is saved.
     */
    private void onPermissionResult(Map<String, Boolean> grants) {
        if (PermissionUtils.allGranted(grants)) {
            viewModel.getDownloadedFile(this::savePhotoAsync);
        } else {
            ToastUtils.showMessageFor(requireActivity(), R.string.jakreward_permission_gallery_required, Toast.LENGTH_LONG);
        }
    }

    /**
     * Moves the gallery save onto the background executor so it does not run on the calling
     * thread.
     */
    private void savePhotoAsync(File file) {
        executor.submit(() -> saveImageToGallery(file));
    }

    /**
     * The timestamp is taken at save time, so two saves within the same second get the same
     * display name. Only onSaveResult, posted through the handler, touches the toast and the
     * views.
     */
    private void saveImageToGallery(File file) {
        String time = dateFormat.format(System.currentTimeMillis());
        String filename = String.format("STRUCT_%s.JPG", time);

        android.app.Application app = application;
        boolean res = MediaSaver.saveFileToGallery(app, "image/jpeg", file, filename);

        handler.post(() -> onSaveResult(res));
    }

    private void onSaveResult(boolean result) {
        int textId = result ? R.string.jakreward_success_saving_photo : R.string.jakreward_failed_saving_photo;
        Toast.makeText(application, textId, Toast.LENGTH_SHORT).show();

        binding.detailsLayout.setEnabled(true);
    }

    /**
     * Shows UrlInfoFragment with the file URI and the struct photo title through the parent
     * fragment manager, tagged "struct_image_full".
     */
    private void showFullImage(String photoUri) {
        UrlInfoFragment
                .newInstance(photoUri, getString(R.string.jakreward_struct_photo_title))
                .show(getParentFragmentManager(), "struct_image_full");
    }

    /**
     * A null message falls back to the generic error text; onInfoClick and onHelpClick rely on
     * this by passing null.
     */
    private void showMessage(String message) {
        if (message == null) {
            message = getString(R.string.jakreward_generic_error);
        }

        Snackbar.make(binding.getRoot(), message,
                        BaseTransientBottomBar.LENGTH_SHORT)
                .show();
    }
}
