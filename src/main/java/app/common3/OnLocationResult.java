/*
 * Callback that receives one Location result through onLocation.
 */
package app.common3;

import android.location.Location;

public interface OnLocationResult
{
    void onLocation(Location location);
}
