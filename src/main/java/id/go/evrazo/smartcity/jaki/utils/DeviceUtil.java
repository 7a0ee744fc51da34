/*
 * Static checks of device traits: emulator model names, location and autofocus features, the
 * minimum OS level, screen orientation and camera presence. Camera detection prefers the Camera2
 * service on Lollipop and later. It falls back to the Camera1 count on older systems, or when
 * Camera2 access fails.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility to get device information.
 */
public final class DeviceUtil {
    private static final Logger logger = LoggerFactory.getLogger(DeviceUtil.class);

    public static boolean isEmulator() {
        // Matches on substrings of the model name only; a model containing none of the three is
        // treated as a real device.
        return Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK");
    }

    public static boolean hasGps(Context context) {
        // FEATURE_LOCATION means the device has any way of reporting location, not necessarily
        // satellite GPS.
        boolean result = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION);
        logger.debug("Has GPS feature: {}", result);
        return result;
    }

    public static boolean isOsVersionSupported() {
        int currentOsVersion = Build.VERSION.SDK_INT;
        int minVersion = Build.VERSION_CODES.LOLLIPOP;
        logger.debug("current os: {}, minimum os: {}", currentOsVersion, minVersion);
        // True on Lollipop or any later SDK level.
        return (currentOsVersion >= minVersion);
    }

    public static boolean hasCamera(Context context) {
        // CameraManager only exists from Lollipop on, so older systems go straight to the Camera1
        // count.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return hasCameraV2(context);
        }
        return hasCamera();
    }

    private static boolean hasCameraV2(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        String[] ids;
        try {
            ids = manager.getCameraIdList();
            int length = ids.length;
            logger.debug("Camera2 API number of camera: {}", length);
            // A device with zero cameras returns false here without consulting Camera1.
            return length > 0;
        } catch (CameraAccessException e) {
            logger.debug("Failed to access camera", e);
        }
        // Reached only when the camera list throws CameraAccessException; the Camera1 count then
        // decides.
        return hasCamera();
    }

    private static boolean hasCamera() {
        int number = Camera.getNumberOfCameras();
        logger.debug("Camera1 API number of camera: {}", number);
        return number > 0;
    }

    public static boolean isPortraitOrientation(Context context) {
        // Landscape and undefined orientations both give false.
        return context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean supportAutoFocus(Context context) {
        // Checks only the system feature flag, not any particular camera.
        return context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_AUTOFOCUS);
    }
}
