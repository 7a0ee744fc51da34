/*
 * Checks that device location settings meet a balanced-power request and returns RESULT_OK or
 * RESULT_CANCELED to the caller. It sets no content view. Each onResume asks the Play services
 * settings client to check. If a resolution is required, the system dialog is started with request
 * code 120, and its result returns through onActivityResult. When that result lacks usable
 * location state, a check via LocationPermissions runs 500 ms later and decides the outcome. Every
 * path ends in onGpsSettingSuccess or onGpsSettingFailed, which set the result and finish.
 */
package id.go.evrazo.smartcity.jaki.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.common3.LocationPermissions;

import app.feature.FeatureProviders;

public class TurnOnGpsSettingActivity extends Activity {
    private static final Logger logger = LoggerFactory.getLogger(TurnOnGpsSettingActivity.class);
    /**
     * Request code that ties the resolution started in resolveApiException to its result in
     * onActivityResult.
     */
    private static final int PLAY_SERVICE_TURN_ON_GPS = 120;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TurnOnGpsSettingActivity.class);

        return intent;
    }

    /**
     * Runs on every resume, including the one after returning from the resolution dialog, so the
     * settings check is issued again then.
     */
    @Override
    protected void onResume() {
        super.onResume();
        logger.debug("onResume()");

        requestGpsSettings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.debug("onActivityResult()");

        // Results for any other request code are ignored.
        switch (requestCode) {
            case PLAY_SERVICE_TURN_ON_GPS:
                handleSettingResult(resultCode, data);
                break;
        }
    }

    /**
     * A null state or unusable location does not fail at once; it goes to the delayed check
     * instead.
     */
    private void checkLocationSettingsResult(Intent data) {
        LocationSettingsStates locationSettingsStates = LocationSettingsStates.fromIntent(data);
        if (locationSettingsStates == null) {
            logger.debug("GPS settings state is NULL");
            retryCheckGps();
            return;
        }

        logger.debug("GPS usable = {}", locationSettingsStates.isGpsUsable());
        logger.debug("Network usable = {}", locationSettingsStates.isNetworkLocationUsable());

        if (locationSettingsStates.isLocationUsable()) {
            logger.debug("Location is usable!");
            onGpsSettingSuccess();
        } else {
            logger.debug("Location is not usable!");
            retryCheckGps();
        }
    }

    private void onGpsSettingSuccess() {
        logger.debug("onEnabledGpsSettingSuccess()");

        setResult(Activity.RESULT_OK);
        finish();
    }

    private void onGpsSettingFailed() {
        logger.debug("onEnableGpsSettingFailed()");

        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void checkGpsManually() {
        if (LocationPermissions.hasLocationAccess(this)) {
            logger.debug("manualCheck(): gps is enabled");
            onGpsSettingSuccess();
        } else {
            onGpsSettingFailed();
            logger.debug("manualCheck(): gps is disabled");
        }
    }

    /**
     * The check is posted 500 ms later on the handler from FeatureProviders, rather than run right
     * away.
     */
    private void retryCheckGps() {
        FeatureProviders.getFeatureProvider(getApplication()).getHandler()
                .postDelayed(this::checkGpsManually, 500L);
    }

    private void handleSettingResult(int resultCode, Intent data) {
        logger.debug("handleGpsSettingResultIntent()");

        // A cancelled dialog, or an OK result with no data, ends the flow as failed without the
        // delayed check.
        if (data == null || resultCode != RESULT_OK) {
            logger.debug("GPS settings not changed or result data is null");
            onGpsSettingFailed();
            return;
        }

        checkLocationSettingsResult(data);
    }

    private void handleApiException(ApiException exception) {
        // Resolution required continues the flow. Any other status code ends it as failed.
        switch (exception.getStatusCode()) {
            case CommonStatusCodes.RESOLUTION_REQUIRED: {
                resolveApiException(exception);
                break;
            }

            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE: {
                onGpsSettingFailed();
                break;
            }

            default: {
                onGpsSettingFailed();
                break;
            }
        }
    }

    /**
     * getResult rethrows a failed check as ApiException, which goes to handleApiException; a
     * normal return means the settings already satisfy the request.
     */
    private void onLocationSettingsChecked(Task<LocationSettingsResponse> task) {
        try {
            LocationSettingsResponse response = task.getResult(ApiException.class);
            logger.debug("Is GPS enabled = {}", response.getLocationSettingsStates().isGpsUsable());
            onGpsSettingSuccess();
        } catch (ApiException e) {
            handleApiException(e);
        }
    }

    /**
     * Both a send failure and a null status end the flow as failed, so the activity never stays
     * open without a result.
     */
    private void resolveApiException(ApiException exception) {
        try {
            exception.getStatus().startResolutionForResult(this, PLAY_SERVICE_TURN_ON_GPS);
        } catch (IntentSender.SendIntentException exception1) {
            logger.warn("Failed to resolve", exception1);
            onGpsSettingFailed();
        } catch (NullPointerException exception1) {
            logger.warn("Failed to start resolution", exception1);
            onGpsSettingFailed();
        }
    }

    /**
     * Request of 5000 ms interval at balanced power accuracy; this is the requirement that the
     * settings check compares against.
     */
    public static LocationRequest createLocationRequest() {
        LocationRequest.Builder builder = new LocationRequest.Builder(5000L);
        builder.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        return builder.build();
    }

    private void requestGpsSettings() {
        logger.debug("checkGpsSettingsEnabled()");

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(createLocationRequest())
                .setAlwaysShow(true);

        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(this)
                        .checkLocationSettings(builder.build());

        // Passing the activity as the first argument ties the listener to this activity's
        // lifecycle.
        result.addOnCompleteListener(this, this::onLocationSettingsChecked);
    }
}
