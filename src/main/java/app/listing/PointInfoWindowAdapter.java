/*
 * Builds the popups for map markers that stand for points. The Maps SDK first asks getInfoWindow
 * for a whole window; when it gets null, it asks getInfoContents for the content to place inside
 * its default frame. The contents are inflated fresh on each call from the marker's Point tag,
 * showing the name and the address, with the address row hidden when the address is empty.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.common3.TextFormatter;
import app.res3.LayoutIds;
import app.res3.ViewIds;

import id.go.evrazo.smartcity.jaki.ixvevan.model.Point;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

public class PointInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final Context context;

    public PointInfoWindowAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null for every marker. Only getInfoContents builds a view.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The tag must be a Point or null, and any other tag type throws ClassCastException. A
        // null tag returns null, which lets the map fall back to its default contents.
        Point point = (Point) marker.getTag();
        if (point == null) {
            return null;
        }
        // Inflated with no parent, because the map SDK takes the returned view and places it
        // itself.
        View view = LayoutInflater.from(context).inflate(LayoutIds.pointInfoWindow, null, false);
        TextView nameView = view.findViewById(ViewIds.pointName);
        TextView addressView = view.findViewById(ViewIds.pointAddress);
        nameView.setText(point.getName());
        addressView.setText(point.getAddress());
        addressView.setVisibility(TextFormatter.isEmpty(point.getAddress()) ? View.GONE : View.VISIBLE);
        return view;
    }
}
