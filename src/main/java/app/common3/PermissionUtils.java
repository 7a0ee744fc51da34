/*
 * Static helpers for runtime permissions. Some read the result map that an ActivityResultLauncher
 * returns from a multiple-permission request, and others ask ContextCompat about the current grant
 * state. requestLocationPermissions picks which location permissions to ask for based on the SDK
 * level. The result map it produces is what hasLocationPermission and allGrantedFor then read.
 */
package app.common3;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import androidx.activity.result.ActivityResultLauncher;

import java.util.Map;

public final class PermissionUtils {

	private static final Logger log = LoggerFactory.getLogger(PermissionUtils.class);
	
	/**
	 * Returns true for an empty map. Otherwise it stops at the first denied entry and logs each
	 * pair it checks up to that point.
	 */
	public static boolean allGranted(Map<String, Boolean> permissions) {
		for (Map.Entry<String, Boolean> permission : permissions.entrySet()) {
			log.debug("{} -> {}", permission.getKey(), permission.getValue());
			if (!permission.getValue()) {
				return false;
			}
		}

		return true;
	}

    /**
     * Fine location wins if granted. Otherwise coarse decides, and a missing key counts as denied.
     */
    public static boolean hasLocationPermission(Map<String, Boolean> permissions) {
        Boolean fineLocationGranted = permissions.get(Manifest.permission.ACCESS_FINE_LOCATION);
        if (fineLocationGranted != null && fineLocationGranted) {
            return true;
        }

        Boolean coarseLocationGranted = permissions.get(Manifest.permission.ACCESS_COARSE_LOCATION);
        return coarseLocationGranted != null && coarseLocationGranted;
    }

    public static void requestLocationPermissions(ActivityResultLauncher<String[]> launcher) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ menu prompt untuk coarse dan fine location
            launcher.launch(NEW_LOCATION_PERMISSIONS);
        } else {
            // Sebelum Android 12 hanya fine location
            launcher.launch(OLD_LOCATION_PERMISSIONS);
        }
    }

    /**
     * These arrays are only read when the method runs, so declaring them after it is fine for
     * static initialization.
     */
    private static final String[] NEW_LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private static final String[] OLD_LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static boolean hasFineLocation(Context context) {
        return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True if either fine or coarse location is granted right now.
     */
    public static boolean hasAnyLocation(Context context) {
        return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("all")
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("all")
    public static boolean hasAllPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("all")
    public static boolean hasAnyPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("all")
    public static boolean hasFineLocationAccess(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("all")
    public static boolean hasOnlyCoarseLocation(Context context) {
        // True only when coarse is granted and fine is not, meaning the user chose an approximate
        // location.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each target permission must be present in the map and true. A permission that was not part
     * of the request counts as denied, and an empty target list gives true.
     */
    public static boolean allGrantedFor(Map<String, Boolean> permissions, String... targetPermissions) {
        for (String perm : targetPermissions) {
            Boolean granted = permissions.get(perm);
            if (granted == null || !granted) {
                return false;
            }
        }
        return true;
    }

}
