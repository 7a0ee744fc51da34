/*
 * Decides whether a disclosure must be shown before a feature is used, combining runtime
 * permission state with per-action flags kept in a private SharedPreferences file. markDisclosed
 * stores a true flag for an action and isDisclosed reads it back, defaulting to false. Both
 * needs-methods return false when no feature name is given and true when any listed permission is
 * denied. Otherwise they return true until the action has been marked disclosed. The location
 * variant also requires fine or coarse location to be granted first.
 */
package app.common3;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class ConsentManager
{
    private final Context context;

    public ConsentManager(final Context context)
    {
        this.context = context;
    }

    private SharedPreferences getPreferences()
    {
        return context.getSharedPreferences("disclosure", Context.MODE_PRIVATE);
    }

    private String disclosureKey(final String name)
    {
        // Keys are namespaced with a fixed prefix, so action "camera" is stored as "v3.camera" and
        // flags under any other prefix are never read.
        return "v3." + name;
    }

    public boolean isDisclosed(final String name)
    {
        return getPreferences().getBoolean(disclosureKey(name), false);
    }

    public void markDisclosed(final String name)
    {
        getPreferences().edit().putBoolean(disclosureKey(name), true).apply();
    }

    public boolean needsDisclosure(
        @NonNull final String action,
        @Nullable final String featureName,
        final String... permissions)
    {
        // A null or empty feature name means there is nothing to disclose, whatever the
        // permissions are.
        if (featureName == null || featureName.isEmpty()) return false;
        for (final String permission: permissions)
        {
            // A single denied permission is enough to require the disclosure.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED)
            {
                return true;
            }
        }
        // When all permissions are granted, or none were passed, the disclosure is needed only if
        // this action was never marked.
        return !isDisclosed(action);
    }

    public boolean needsLocationDisclosure(
        @NonNull final String action,
        @Nullable final String featureName,
        final String... permissions)
    {
        if (featureName == null || featureName.isEmpty()) return false;
        boolean permissionGranted = true;
        for (final String permission: permissions)
        {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED)
            {
                permissionGranted = false;
                break;
            }
        }
        if (!permissionGranted)
        {
            return true;
        }
        // The listed permissions passed; now at least one of the two location permissions must
        // also be granted.
        permissionGranted = false;

        // Either fine or coarse location access is enough
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            permissionGranted = true;
        }
        else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            permissionGranted = true;
        }

        if (!permissionGranted)
        {
            return true;
        }

        // Same final step as needsDisclosure: show the disclosure once per action, until
        // markDisclosed is called.
        return !isDisclosed(action);
    }


}
