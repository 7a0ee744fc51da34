/*
 * Builds a LocationProvider for an activity with a new refresh policy. Its maximum age is set to
 * 180000 only when fine location access is granted; otherwise it keeps its default.
 */
package app.common3;

import android.app.Activity;

public final class LocationProviderFactory
{
    public static ItemCallback createProvider(final Activity target)
    {
        final RefreshPolicy policy = new RefreshPolicy();
        if (PermissionUtils.hasFineLocationAccess(target))
        {
            policy.setMaxAge(180000L);
            return new LocationProvider(target, policy);
        }
        else
        {
            return new LocationProvider(target, policy);
        }
    }
}
