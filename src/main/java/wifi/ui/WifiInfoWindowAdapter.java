/*
 * Fills the Google Maps info window for markers tagged with a WifiLocationItem. getInfoWindow
 * returns null, so the map keeps its default frame and asks getInfoContents for the inside, which
 * inflates a layout with the item's name, notes, provider name and access point count.
 */
package wifi.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import id.go.evrazo.smartcity.jaki.cynero.model.WifiLocationItem;
import id.go.evrazo.smartcity.jaki.cynero.model.WifiProvider;

import app.res9.LayoutIds;
import app.res9.StringIds;
import app.res9.ViewIds;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

public class WifiInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private Context context;

    public WifiInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Nullable
    @Override
    public View getInfoContents(Marker marker) {
        WifiLocationItem item;
        Object tag = marker.getTag();

        if (tag == null) {
            // Returning null here makes the map show its default contents for untagged markers.
            return null;
        }

        // The cast expects every tagged marker to carry a WifiLocationItem; any other tag throws
        // ClassCastException.
        item = (WifiLocationItem) tag;
        View contentView = LayoutInflater.from(context).inflate(LayoutIds.layout_marker_location, null);

        TextView titleView = contentView.findViewById(ViewIds.id_view_marker_title);
        TextView addressView = contentView.findViewById(ViewIds.id_view_marker_address);
        TextView agencyView = contentView.findViewById(ViewIds.id_view_marker_agency);
        TextView accessCountView = contentView.findViewById(ViewIds.id_view_marker_access_count);

        WifiProvider provider = item.getProvider();
        // A missing provider leaves the agency text null, which TextView shows as empty.
        String agencyName = provider != null ? provider.getName() : null;
        int accessPointCount = item.getAccessPointCount();

        titleView.setText(item.getName());
        addressView.setText(item.getNotes());
        agencyView.setText(agencyName);
        accessCountView.setText(context.getString(StringIds.title_access_point, accessPointCount));
        // A count of 0 or less hides this line.
        accessCountView.setVisibility(accessPointCount > 0 ? View.VISIBLE : View.GONE);

        return contentView;
    }
}
