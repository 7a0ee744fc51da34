/*
 * Retained fragment that keeps the last known location and whether the user's location is shown,
 * so both survive activity recreation.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class MapDataFragment extends Fragment {

    private Location currentLocation;
    private boolean myLocationShown;

    public static MapDataFragment newInstance() {
        Bundle args = new Bundle();
        // Creates the MapDataFragment_ subclass with an empty arguments bundle.
        MapDataFragment fragment = new MapDataFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
    }

    public boolean hasMyLocation() {
        // True once a non-null location is set; setting null makes it false again.
        return currentLocation != null;
    }

    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setMyLocationShown(boolean myLocationShown) {
        this.myLocationShown = myLocationShown;
    }

    public boolean isMyLocationShown() {
        return myLocationShown;
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }
}
