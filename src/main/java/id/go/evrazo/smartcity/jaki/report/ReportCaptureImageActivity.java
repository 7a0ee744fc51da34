/*
 * Runs the camera screen for a report photo. It shows a Fotoapparat preview and lets the user take
 * a picture, switch flash mode or pick an image from the gallery, then hands the result to a
 * ReportCapturePictureFragment. That fragment is added without a view under a fixed tag and holds
 * the shared state this activity consults: the user's current location, the saving flag and the
 * flash state. It also decides the next step for a photo. A capture is refused until a location is
 * known and no earlier capture is still saving. The layout's views and click handlers are bound by
 * ReportCaptureImageActivity_, which both intent factories target.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.ImagePickerActivity;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.model.deprecated.GpsLocation;
import id.go.evrazo.smartcity.jaki.report.view.ReportCapturePictureFragment;
import id.go.evrazo.smartcity.jaki.utils.ResolutionSelector;
import id.go.evrazo.smartcity.jaki.utils.TempPhotoFileUtil;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.selector.FlashSelectorsKt;
import io.fotoapparat.view.CameraView;

import java.io.File;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportCaptureImageActivity extends AppCompatActivity {

    /**
     * Assigned from the layout by ReportCaptureImageActivity_ during setContentView, which happens
     * before Fotoapparat is built in onCreate.
     */
    protected CameraView cameraView;
    protected ImageView imageView;
    protected ImageButton flashButton;

    private Fotoapparat fotoapparat;

    private static final Logger logger = LoggerFactory.getLogger(ReportCaptureImageActivity.class);

    /**
     * Request code matched in onActivityResult to recognise the gallery pick.
     */
    private static final int REQUEST_CODE_GALLERY = 137;

    private Analytics analytics;

    private ReportCapturePictureFragment fragment;

    public static final Intent newCreateReportIntent(Context context) {
        // Both factories target the subclass so that view binding and click wiring take place;
        // they differ only in the intent action.
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_NEW_REPORT");
        intent.setClass(context, ReportCaptureImageActivity_.class);
        return intent;
    }

    public static final Intent newGetPhotoIntent(Context context) {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_GET_IMAGE_WITH_LOCATION");
        intent.setClass(context, ReportCaptureImageActivity_.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the camera is built, because setContentView is what assigns cameraView
        // in the subclass, and into(cameraView) needs it.
        setContentView(R.layout.activity_new_report_capture);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.app_name);
        initFragment();

        // The preview fills the view with center cropping, and ResolutionSelector picks the photo
        // resolution.
        fotoapparat = Fotoapparat
                .with(this)
                .into(cameraView)
                .previewScaleType(ScaleType.CenterCrop)
                .photoResolution(new ResolutionSelector())
                .build();

        analytics = Analytics.newInstance(this);
        analytics.trackShowFeature(R.string.analytics_feature_report_new_capture);
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // A fragment already registered under this tag, for instance after the activity is
        // recreated, is reused instead of a second one being added.
        fragment = (ReportCapturePictureFragment) fm.findFragmentByTag("capture_activity_data");

        if (fragment == null) {
            fragment = ReportCapturePictureFragment.newInstance();
            // The commit is asynchronous, so the new fragment may not be attached yet when
            // onCreate returns.
            fm.beginTransaction()
                    .add(fragment, "capture_activity_data")
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera runs only between onStart and onStop, so it is released while the activity is
        // not visible.
        fotoapparat.start();
        logger.debug("onStart()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        fotoapparat.stop();
        logger.debug("onStop()");
    }

    protected void upClicked() {
        this.finish();
    }

    public void captureButtonClicked() {
        // The checks run in this order, and each one stops the capture with a toast: no known
        // location, a capture still saving, then no writable temp file.
        if (!fragment.hasUserLocation()) {
            ToastUtil.showToast(this, R.string.message_location_not_available, Toast.LENGTH_LONG);
            return;
        }

        if (fragment.isSaving()) {
            ToastUtil.showToast(this, R.string.label_wait, Toast.LENGTH_LONG);
            return;
        }

        final File file = TempPhotoFileUtil.createUniqueFile(this);

        if (file == null) {
            ToastUtil.showToast(this, R.string.message_can_not_write_sdcard);
            return;
        }

        // Set before taking the picture so that a second tap while saving is rejected;
        // handleCameraResult clears it.
        fragment.setSaving(true);
        fotoapparat
                .takePicture()
                .saveToFile(file)
                .whenAvailable(photo -> {
                    handleCameraResult(file);

                    return Unit.INSTANCE;
                });
    }

    private void handleCameraResult(File imageFile) {
        // The photo may finish saving after the user has left the screen, and in that case nothing
        // is passed on.
        if (isFinishing()) {
            //No point to continue, activity is gone
            logger.debug("Cancel task, activity is finishing");
            return;
        }

        //TODO Really should check last time when location is got
        Location location = fragment.getCurrentUserLocation();

        // The location is read when the photo arrives, not when the button was pressed, and only
        // latitude and longitude are kept.
        GpsLocation gpsLocation = new GpsLocation(location.getLatitude(), location.getLongitude());
        Uri uri = Uri.fromFile(imageFile);
        fragment.setSaving(false);
        // "camera" marks the source; gallery images take the inspectGalleryImageAndNext path
        // instead.
        fragment.handleNextAction(uri, gpsLocation, "camera");
    }

    protected void flashButtonClicked() {
        // The fragment advances the state first, and the switch then mirrors the new state in the
        // icon and the camera configuration. A state outside 0 to 2 changes nothing here.
        fragment.toggleFlash();

        // Flash state: 0 = off, 1 = on, 2 = auto
        switch (fragment.getFlashState()) {
            case 0:
                flashButton.setImageResource(R.drawable.ic_flash_off);
                fotoapparat.updateConfiguration(
                        UpdateConfiguration.builder()
                        .flash(FlashSelectorsKt.off())
                        .build()
                );

                break;

            case 1:
                flashButton.setImageResource(R.drawable.ic_flash_on);
                fotoapparat.updateConfiguration(
                    UpdateConfiguration.builder()
                    .flash(FlashSelectorsKt.on())
                    .build()
                );

                break;

            case 2:
                flashButton.setImageResource(R.drawable.ic_flash_auto);
                fotoapparat.updateConfiguration(
                    UpdateConfiguration.builder()
                    .flash(FlashSelectorsKt.autoFlash())
                    .build()
                );

                break;
        }
    }

    protected void galleryButtonClicked() {
        Intent picIntent = ImagePickerActivity.newIntentForResult(this);

        try {
            // If no app can handle the picker intent, the user gets a toast instead of a crash.
            startActivityForResult(picIntent, REQUEST_CODE_GALLERY);
        } catch (ActivityNotFoundException e) {
            logger.debug("Can not find suitable activity", e);
            ToastUtil.showToast(this, getString(R.string.message_no_suitable_app));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logger.debug("onActivityResult()");

        // A cancelled or failed result is ignored, so the camera screen simply stays open.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_GALLERY) {
            logger.debug("Result from gallery: {}", data.getData());
            // The picked image's URI goes to the fragment, which inspects it and decides the next
            // step.
            fragment.inspectGalleryImageAndNext(data.getData());
        }
    }
}
