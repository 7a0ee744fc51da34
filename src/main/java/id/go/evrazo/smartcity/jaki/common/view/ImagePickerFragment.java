/*
 * Shows gallery images in a two-column grid and reports the tapped one to the host activity
 * through Listener. Loading is handed to an ImagePickerPresenter, which calls back into showImage,
 * showEmptyMessage, showProgress and showMessage; swipe-to-refresh asks it to refresh. Each resume
 * checks the storage permissions, plus media location from Android 10, and starts the presenter
 * only if they are held; otherwise it requests them and, if they are still missing afterwards,
 * shows a toast and finishes the activity. recyclerView and swipeRefreshLayout must be bound
 * before onActivityCreated, which uses them.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.ImagePickerAdapter;
import id.go.evrazo.smartcity.jaki.common.interactor.GalleryImagePickerInteractor;
import id.go.evrazo.smartcity.jaki.common.model.ImagePickerItem;
import id.go.evrazo.smartcity.jaki.common.presenter.ImagePickerPresenter;
import id.go.evrazo.smartcity.jaki.common.presenter.ImagePickerPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ImagePickerFragment extends Fragment implements ImagePickerView {
    /**
     * Used both as the grid's span count and to split the screen width per image.
     */
    private static final int COLUMNS = 2;

    private static final int REQ_PERM = 39;
    /**
     * Upper bound in pixels on the width handed to the adapter.
     */
    private static final int ABSOLUTE_MAX_WIDTH = 800;

    private Listener listener;

    private ImagePickerPresenter presenter;

    protected RecyclerView recyclerView;
    protected TextView noDataView;
    protected SwipeRefreshLayout swipeRefreshLayout;

    private int maxImageWidth;

    public static ImagePickerFragment newInstance() {
        Bundle args = new Bundle();

        ImagePickerFragment fragment = new ImagePickerFragment_();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per instance, before any view callback can reach it.
        presenter = providePresenter();
    }

    /**
     * Overridable so a test can supply a different presenter.
     */
    @VisibleForTesting
    protected ImagePickerPresenter providePresenter() {
        Application application = getActivity().getApplication();
        GalleryImagePickerInteractor interactor = new GalleryImagePickerInteractor(application);
        return new ImagePickerPresenterImpl(application, this, interactor);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement Listener, or this cast throws ClassCastException.
        listener = (Listener)getActivity();

        // Example: a 1080 px wide screen gives 540 px per column, under the cap; an 1800 px screen
        // gives 900, cut down to 800.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        maxImageWidth = screenWidth / COLUMNS;

        maxImageWidth = Math.min(ABSOLUTE_MAX_WIDTH, maxImageWidth);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), COLUMNS));
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());
    }

    private void startLoad() {
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so presenter.start can run each time the fragment resumes.
        checkPermissions();
    }

    private void checkPermissions() {
        if (hasRequiredPermission(getActivity())) {
            startLoad();
        } else {
            // EasyPermissions shows the rationale text when needed, and the result arrives in
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, getString(R.string.message_permission_required_photo), REQ_PERM, getPermissions());
        }
    }

    private String[] getPermissions() {
        // Android 10 (Q) and later also need ACCESS_MEDIA_LOCATION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION};
        } else {
            return new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    private boolean hasRequiredPermission(Activity activity) {
        return EasyPermissions.hasPermissions(activity, getPermissions());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores requestCode and re-checks the real permission state; if it is still missing, the
        // picker's activity is closed.
        if (hasRequiredPermission(getActivity())) {
            startLoad();
        } else {
            ToastUtil.showToast(getActivity(), R.string.message_permission_required_photo);
            getActivity().finish();
        }
    }

    @Override
    public void showImage(List<ImagePickerItem> photos) {
        noDataView.setVisibility(View.GONE);
        // A new adapter replaces the previous list on each call, and taps report only the photo,
        // not its position.
        ImagePickerAdapter adapter = new ImagePickerAdapter(photos, maxImageWidth, (photo, position) -> listener.onImageSelected(photo));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmptyMessage(String message) {
        noDataView.setVisibility(View.VISIBLE);
        noDataView.setText(message);
    }

    @Override
    public void showProgress(boolean load) {
        swipeRefreshLayout.setRefreshing(load);
    }

    @Override
    public void showMessage(String message) {
        // When the fragment is not resumed the message is dropped, so no dialog is shown from a
        // paused state.
        if (isResumed()) {
            MessageDialogFragment.newInstance(message).show(getFragmentManager(), "image_picker_message");
        }
    }

    @SuppressWarnings("unused")
    public interface Listener {
        void onImageSelected(ImagePickerItem photo);
    }
}
