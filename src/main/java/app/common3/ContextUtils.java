/*
 * Answers device questions from a Context: whether a camera exists, whether location and autofocus
 * features are present, and whether the screen is portrait or large. Camera presence is read from
 * the Camera2 CameraManager id list. The deprecated Camera1 count is used only when that lookup
 * throws CameraAccessException.
 */
package app.common3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ContextUtils
{
    private static final Logger LOG = LoggerFactory.getLogger(ContextUtils.class);

    private static boolean hasCamera1()
    {
        // The suppression covers the deprecated Camera1 call, which is reached only as a fallback.
        @SuppressWarnings("deprecation")
        final int n = Camera.getNumberOfCameras();
        LOG.debug("Camera1 API number of camera: {}", n);
        return n > 0;
    }

    public static boolean hasCamera(final Context context)
    {
        return hasCamera2(context);
    }

    private static boolean hasCamera2(final Context context)
    {
        final CameraManager manager = (CameraManager)
            context.getSystemService(Context.CAMERA_SERVICE);
        try
        {
            // An empty id list means no cameras and gives false without consulting Camera1.
            final int n = manager.getCameraIdList().length;
            LOG.debug("Camera2 API number of camera: {}", n);
            return n > 0;
        }
        catch (CameraAccessException ex)
        {
            LOG.warn("Failed to access camera", ex);
            // Only an access failure falls back; the Camera1 count then decides the answer.
            return hasCamera1();
        }
    }

    public static boolean hasGpsFeature(final Context context)
    {
        // FEATURE_LOCATION is reported for any location support, not specifically GPS.
        final boolean hasFeature = context.getPackageManager()
            .hasSystemFeature(PackageManager.FEATURE_LOCATION);
        LOG.debug("Has GPS feature: {}", hasFeature);
        return hasFeature;
    }

    public static boolean isPortrait(final Context context)
    {
        final Configuration cfg = context.getResources().getConfiguration();
        // Landscape, square and undefined orientations all count as not portrait.
        return cfg.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean hasAutofocus(final Context context)
    {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
    }

    /**
     * True on a large or extra-large screen, where dialogs keep their own size.
     */
    public static boolean isTablet(final Context context)
    {
        // The masked size bucket is compared by value: UNDEFINED, SMALL and NORMAL fall below
        // LARGE, while LARGE and XLARGE pass.
        return (context.getResources().getConfiguration().screenLayout
            & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
