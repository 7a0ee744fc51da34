// Stand-in for Play services' Google Maps (com.google.android.gms.maps), which Robolectric lacks:
// a change of the camera, worked out against the map it is applied to (its size and padding).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(GoogleMap map, CameraPosition current);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition apply(GoogleMap map, CameraPosition current) {
        return move.apply(map, current);
    }
}
