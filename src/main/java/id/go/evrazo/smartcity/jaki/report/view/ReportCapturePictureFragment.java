/*
 * Holds capture-screen state (flash mode, saving flag) and keeps a recent device location while
 * the screen is resumed. It then sends a photo and its location either to the category-selection
 * screen or back to the caller as a result. Location updates start in `onResume` after a GPS check
 * and stop in `onPause` and `onDestroy`. The callback stores the newest fix, which
 * `hasUserLocation` accepts only while it is under five minutes old. Gallery picks are read by
 * `MetadataReaderTask` on a thread pool, and its result either goes to `handleNextAction` with the
 * EXIF location or is shown in a dialog.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;
import id.go.evrazo.smartcity.jaki.common.model.deprecated.GpsLocation;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.report.NewReportSelectCategoryActivity;
import id.go.evrazo.smartcity.jaki.report.ReportCapturePermissionActivity;
import id.go.evrazo.smartcity.jaki.report.model.ExifImageInfo;
import id.go.evrazo.smartcity.jaki.report.model.ExifReadResult;
import id.go.evrazo.smartcity.jaki.report.model.NewReportParam;
import id.go.evrazo.smartcity.jaki.report.task.MetadataReaderTask;
import id.go.evrazo.smartcity.jaki.utils.GpsUtil;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportCapturePictureFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(ReportCapturePictureFragment.class);

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_AUTO = 2;
    /**
     * 5 × 60 × 1000 = 300000 ms, i.e. five minutes.
     */
    private static final long MAX_LOCATION_TIME = 5 * 60 * 1000L;

    /**
     * Cycles `FLASH_OFF` → `FLASH_ON` → `FLASH_AUTO` → `FLASH_OFF` through `toggleFlash`.
     */
    private int flashState;
    private boolean saving;

    private FusedLocationProviderClient providerClient;
    private MetadataReaderTask metadataReaderTask;
    private Location currentUserLocation;

    /**
     * Each delivery replaces the stored location with the last fix in the batch; earlier fixes in
     * the same result are discarded.
     */
    private LocationCallback locationCallback = new LocationCallback() {

        @Override
        public void onLocationResult(LocationResult locationResult) {
            currentUserLocation = locationResult.getLastLocation();
            logger.debug("Location updated: {}", locationResult);
        }
    };

    public static ReportCapturePictureFragment newInstance() {
        Bundle args = new Bundle();
        // Instantiates the `_` subclass so its lifecycle overrides run; the arguments bundle is
        // empty.
        ReportCapturePictureFragment fragment = new ReportCapturePictureFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so flash state, saving flag, last location and
        // any running metadata task survive a rotation.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // `removeLocationUpdate` does nothing if `providerClient` was never created.
        removeLocationUpdate();
    }

    public void toggleFlash() {
        // Example: from `FLASH_AUTO` (2) the increment gives 3, which exceeds 2, so the state
        // wraps to `FLASH_OFF` (0).
        flashState++;
        if (flashState > FLASH_AUTO) {
            flashState = FLASH_OFF;
        }
    }

    public int getFlashState() {
        return flashState;
    }

    public boolean isSaving() {
        return saving;
    }

    public void setSaving(boolean saving) {
        this.saving = saving;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without the required permissions the host activity is closed right after a toast.
        if (!ReportCapturePermissionActivity.hasRequiredPermission(getActivity())) {
            ToastUtil.showToast(getActivity(), R.string.message_report_photo_permission_rationale);
            getActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        logger.debug("Pause location update");
        removeLocationUpdate();
    }

    @Override
    public void onResume() {
        super.onResume();
        logger.debug("Start location update");
        checkGpsAndGetLocation();
    }

    public void showNextScreen(Uri uri, GpsLocation gpsLocation, String imageSource) {
        NewReportParam param = new NewReportParam();
        // Both `uri` and `gpsLocation` must be non-null, since they are dereferenced without
        // checks.
        param.setLocalPhotoLocation(uri.toString());
        param.setLatitude(gpsLocation.getLatitude());
        param.setLongitude(gpsLocation.getLongitude());
        param.setImageFrom(imageSource);
        Intent nextIntent = NewReportSelectCategoryActivity.newIntent(getActivity(), param);
        startActivity(nextIntent);
    }

    public void inspectGalleryImageAndNext(Uri imageUri) {
        logger.debug("Inspecting gallery image: {}", imageUri);
        // Allows one metadata read at a time; a second pick made while one is loading is ignored,
        // not queued.
        if (metadataReaderTask != null && metadataReaderTask.isLoading()) {
            logger.debug("Still loading");
            return;
        }

        int maxAgeHours = getResources().getInteger(R.integer.max_picture_age_hour);
        // The task receives the application, the image, the allowed age in hours and a method
        // reference that calls back into `onExifReadResult`.
        metadataReaderTask = new MetadataReaderTask(getActivity().getApplication(), imageUri, maxAgeHours, this::onExifReadResult);
        metadataReaderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void onExifReadResult(ExifReadResult readResult) {
        if (readResult.isSuccess()) {
            ExifImageInfo exifImageInfo = readResult.getExifImageInfo();
            // The source tag `"gallery"` travels with the photo to the next screen or to the
            // caller's result.
            handleNextAction(exifImageInfo.getUri(), exifImageInfo.getLocation(), "gallery");
        } else {
            showMessage(readResult.getMessage());
        }
    }

    private void showMessage(String message) {
        DialogFragment dialog = MessageDialogFragment.newInstance(message);
        dialog.show(getFragmentManager(), "gallery_message");
    }

    public boolean hasUserLocation() {
        if (currentUserLocation == null) {
            return false;
        }

        long locationTime = currentUserLocation.getTime();
        long curr = System.currentTimeMillis();
        // Example: a fix taken 360000 ms ago fails (360000 ≥ 300000), while one taken 120000 ms
        // ago passes; a fix time ahead of the clock gives a negative difference and also passes.
        boolean usable = curr - locationTime < MAX_LOCATION_TIME;
        logger.debug("location usable: {}, location time: {}, curr time: {}", usable, locationTime, curr);
        return usable;
    }

    public Location getCurrentUserLocation() {
        return currentUserLocation;
    }

    public void handleNextAction(Uri photoUri, GpsLocation location, String imageFrom) {
        logger.debug("Photo URI: {}", photoUri);
        String action = getActivity().getIntent().getAction();
        // The launching intent must carry a non-null action, since switching on a null `String`
        // throws `NullPointerException`; any action other than the two cases throws
        // `IllegalStateException`.
        switch (action) {
            case "id.go.evrazo.smartcity.jaki.ACTION_NEW_REPORT":
                showNextScreen(photoUri, location, imageFrom);
                break;
            case "id.go.evrazo.smartcity.jaki.ACTION_GET_IMAGE_WITH_LOCATION":
                // The caller reads the photo URI string, latitude, longitude and image source from
                // these extras after `RESULT_OK`.
                Intent intent = new Intent();
                intent.putExtra("photo", photoUri.toString());
                intent.putExtra("latitude", location.getLatitude());
                intent.putExtra("longitude", location.getLongitude());
                intent.putExtra("EXTRA_IMAGE_SOURCE", imageFrom);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            default:
                throw new IllegalStateException("Unhandled Action: " + action);
        }
    }

    private void checkGpsAndGetLocation() {

        // With no GPS provider enabled the screen closes, so no location request is made.
        if (!GpsUtil.isAnyGpsEnabled(getActivity())) {
            ToastUtil.showToast(getActivity(), R.string.message_gps_not_active, Toast.LENGTH_LONG);
            getActivity().finish();
            return;
        }

        // A new client is fetched on every resume and replaces the previous reference.
        providerClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // Passing a null looper delivers callbacks on the calling thread's looper; the completion
        // listener is tied to the activity and only logs.
        providerClient.requestLocationUpdates(TurnOnGpsSettingActivity.getLocationRequest(), locationCallback, null)
                .addOnCompleteListener(getActivity(), task -> logger.debug("Request location ok"));

        logger.debug("Location registered");
    }

    private void removeLocationUpdate() {
        // Null until the first resume that passed the GPS check.
        if (providerClient != null) {
            providerClient.removeLocationUpdates(locationCallback);
        }
    }

}
