/*
 * Shows gallery images in a two-column grid and loads them only once the storage or media
 * permissions for the running Android version are granted. The public checkPermissionsAndLoad
 * either starts the view model at once or launches a permission request; its callback loads the
 * images or finishes the activity. The fragment-scoped view model publishes ImagePickerState, and
 * ImagePickerStateBinder turns it into setLoading, showImages, showEmptyMessage or showError.
 * Swipe-to-refresh reloads, and a tapped image is forwarded to the host activity through
 * ImageSelectionListener.
 */
package app.report2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common3.PermissionUtils;
import app.common3.ToastUtils;
import app.laporan.viewmodel2.ImagePickerContract;
import app.laporan.viewmodel2.ImagePickerViewModel;
import app.picker.ImagePickerAdapter;
import app.picker2.ImagePickerState;
import app.resource.Ids;
import app.resource.ResourceIds;
import app.resource.Styles;

import id.go.evrazo.smartcity.jaki.common.model.ImagePickerItem;

import app.pkb.dialog.ConfirmDialog;

import java.util.List;
import java.util.Map;

/**
 * Gallery Picker View
 */
public class ImagePickerFragment extends Fragment implements ImagePickerView {

    private static final Logger log = LoggerFactory.getLogger(ImagePickerFragment.class);

    private SwipeRefreshLayout swipeRefresh;

    private RecyclerView recyclerView;

    private TextView emptyText;

    /**
     * The host activity, cast in onViewStateRestored; clicks are forwarded to it.
     */
    private ImageSelectionListener listener;

    private ImagePickerContract viewModel;

    /**
     * Cell width in pixels handed to each new adapter: half the screen width, capped at 800,
     * computed in onViewStateRestored.
     */
    private int spanWidth;

    public interface ImageSelectionListener {
        public void onImageSelected(ImagePickerItem imageItem);
    }

    public ImagePickerFragment() {
    }

    /**
     * API 33 and up asks for READ_MEDIA_IMAGES, API 29 to 32 for READ_EXTERNAL_STORAGE, and both
     * add ACCESS_MEDIA_LOCATION so the GPS metadata in images is not redacted. Below 29 only
     * storage access is requested.
     */
    private String[] requiredPermissions() {
        final String[] permissions;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    // Access lat-lon (GPS) from image
                    Manifest.permission.ACCESS_MEDIA_LOCATION
            };
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        // Access lat-lon (GPS) from image
                        Manifest.permission.ACCESS_MEDIA_LOCATION
                };
            } else {
                permissions = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
            }
        }

        return permissions;
    }

    private boolean hasPermissions(Activity context) {
        return PermissionUtils.hasAllPermissions(context, requiredPermissions());
    }

    /**
     * The per-permission map is only logged; the decision re-checks the whole required set, so if
     * any one permission is denied the user sees a toast and the activity finishes.
     */
    private void onPermissionResult(Map<String, Boolean> results) {
        log.debug("Result: {}", results);

        if (hasPermissions(requireActivity())) {
            loadImages();
        } else {
            ToastUtils.showMessage(requireActivity(), ResourceIds.storagePermissionDenied);

            requireActivity().finish();
        }
    }

    private void onRefresh() {
        // Pull-to-refresh calls loadImages on the view model, whereas the first load goes through
        // start().
        viewModel.loadImages();
    }

    private void onImageClicked(ImagePickerItem itemData, int position) {
        listener.onImageSelected(itemData);
    }

    /**
     * registerForActivityResult must run before the fragment is created, which is why it sits in a
     * field initializer rather than in a lifecycle method.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ImagePickerFragment.
     */
    public static ImagePickerFragment newInstance() {
        Bundle args = new Bundle();

        ImagePickerFragment fragment = new ImagePickerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void loadImages() {
        viewModel.start();
    }

    @Override
    public void renderState(ImagePickerState state) {
        ImagePickerStateBinder.bindImagePickerState(this, state);
    }

    @Override
    public void setLoading(boolean progress) {
        swipeRefresh.setRefreshing(progress);
    }

    @Override
    public void showImages(List<ImagePickerItem> imagePickerItems) {
        emptyText.setVisibility(View.GONE);

        // Every delivery builds a new adapter from the list and replaces the previous one;
        // spanWidth must already be computed by then.
        ImagePickerAdapter adapter = new ImagePickerAdapter(imagePickerItems, spanWidth, this::onImageClicked);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(String errorMessage) {
        // The dialog is shown only while the fragment is resumed, so errors that arrive at other
        // times are dropped instead of being shown after the state is saved.
        if (isResumed()) {
            ConfirmDialog.createAcknowledge(requireActivity(), errorMessage).show(getParentFragmentManager(), "image_picker_message");
        }
    }

    public void checkPermissionsAndLoad() {
        // If everything is already granted the images load at once; otherwise onPermissionResult
        // decides after the system prompt.
        if (hasPermissions(getActivity())) {
            loadImages();
        } else {
            log.info("Requesting permissions..");

            permissionLauncher.launch(requiredPermissions());
        }
    }

    @Override
    public void showEmptyMessage(String message) {
        // The empty message shows the text view, and showImages hides it again.
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(Styles.imagePickerFragment, container, false);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the picker state lives and ends with it.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);

        viewModel = viewModelProvider.get(ImagePickerViewModel.class);

        this.swipeRefresh = view.findViewById(Ids.pickerSwipeRefresh);
        this.recyclerView = view.findViewById(Ids.pickerRecyclerView);
        this.emptyText = view.findViewById(Ids.pickerEmptyText);

        // Two columns, matching spanWidth being half the screen width.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        swipeRefresh.setOnRefreshListener(this::onRefresh);

        viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // The cast fails with ClassCastException if the host does not implement
        // ImageSelectionListener.
        this.listener = (ImageSelectionListener) getActivity();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;

        // For example, a screen 1080 px wide gives 540, and one 2000 px wide gives 1000, which is
        // capped to 800.
        spanWidth = screenWidth / 2;
        spanWidth = Math.min(800, spanWidth);
    }
}
