/*
 * Supplies the custom info window for Google Map markers by decoding each marker's snippet, a
 * '#'-separated string whose first field picks how the rest is read. Types 1 and 2 are handled
 * identically: they fill the gates/observation layout with a timestamp, water height, regional
 * name, alert level and weather icon. Type 3 fills the pump-house layout with pump counts. A null
 * snippet hides the whole window. Because getInfoWindow returns its own view, the map uses it as
 * the entire window, and getInfoContents is left returning null.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.pantaubanjir.utils.PantauBanjirUtil;

public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    /**
     * Holds the application context rather than the one passed in, so the adapter does not keep an
     * Activity reference alive.
     */
    private Context context;
    /**
     * Overwritten on every getInfoWindow call and read only within that call.
     */
    private String stringFromMarker;

    // parameter untuk data dari marker
    private int floodGatesVal = 1; // Pintu air
    /**
     * These values are compared as strings against the first snippet field, so "2" selects the
     * observation branch.
     */
    private int floodObservationVal = 2;
    private int floodPumpHouseVal = 3; // Pompa Air
    private int floodInfoVal = 4;

    public InfoWindowAdapter(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated on every call, so nothing set for one marker carries over to
        // the next.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_infowindow_pantaubanjir, null);
        // The outer layout is shown for any non-null snippet and hidden for a null one.
        View infoWindowLayout = view.findViewById(R.id.info_window_layout); //main layout

        TextView tvPlaceName = view.findViewById(R.id.place_name);//layout flood gates/observation
        TextView tvDateTime = ((TextView) view.findViewById(R.id.date_time));
        TextView tvStreamName = view.findViewById(R.id.stream_name);
        TextView tvWaterHeight = view.findViewById(R.id.water_height);
        TextView tvAlertLevel = view.findViewById(R.id.alert_level);
        ImageView ivWeather = view.findViewById(R.id.iv_weather);

        View layoutHeader = view.findViewById(R.id.layout_header);
        View layoutContent = view.findViewById(R.id.layout_content);

        TextView tvPlaceNamePh = view.findViewById(R.id.place_name_ph); //layout pump house
        TextView tvDateTimePh = ((TextView) view.findViewById(R.id.date_time_ph));
        TextView tvStreamNamePh = view.findViewById(R.id.stream_name_ph);
        ImageView ivWeatherPh = view.findViewById(R.id.iv_weather_ph);

        TextView tvTotalPump = view.findViewById(R.id.total_pump);
        TextView tvRunningPump = view.findViewById(R.id.running_pump);
        TextView tvIdlePump = view.findViewById(R.id.idle_pump);

        View layoutGatesObservation = view.findViewById(R.id.layout_gates_observation);
        View layoutPumpHouse = view.findViewById(R.id.layout_pump_house);

        // get data from marker
        stringFromMarker = marker.getSnippet();
        // Holds the snippet's fields; the index each branch reads is fixed, so a snippet with too
        // few fields throws ArrayIndexOutOfBoundsException.
        String arr[];

        if(stringFromMarker!=null){
            infoWindowLayout.setVisibility(View.VISIBLE);

            String infoType;
            // A limit of -1 keeps trailing empty fields, so a snippet ending in "#" still yields
            // the elements that the indexes below read.
            arr = stringFromMarker.split("#", -1);
            // If the first field matches none of the three types, the outer layout stays visible,
            // but neither sub-layout's visibility is changed.
            infoType = arr[0];

            String at;
            String l_vl;
            String id_level;//last_id_level;
            String floodHeightAlertLevel = "";
            String radioRegional;
            String type;
            String pp_name;
            String pp_weather;
            String num_active_pump;
            String num_idle_pump;

            // Field layout for this type: 1 timestamp, 2 water height in cm, 4 numeric level, 5
            // regional name, 6 weather label; field 3 is not read. For example,
            // "1#T#120#x#2#Name#Hujan" shows "120 cm", "Siaga 2 (siaga)" and the rainy icon.
            if (infoType.equals(String.valueOf(floodGatesVal))) {
                layoutGatesObservation.setVisibility(View.VISIBLE);
                layoutPumpHouse.setVisibility(View.GONE);

                at = arr[1];
                type = arr[2];
                id_level = arr[4];
                radioRegional = arr[5];
                // The literal text "null" is treated as an empty name, so it never appears on
                // screen.
                if (radioRegional.equals("null")) radioRegional = "";
                l_vl = arr[6];

                // parseInt throws NumberFormatException on a non-numeric level. Each of levels 1
                // to 4 sets a header drawable, a body drawable, an alert text color and a suffix,
                // running from red at level 1 to green at level 4. Any other number keeps the
                // layout's default backgrounds and an empty suffix, giving text such as "Siaga 7
                // ".
                if(Integer.parseInt(id_level) == 1){
                    layoutHeader.setBackground(context.getResources().getDrawable(R.drawable.info_window_header_level1));
                    layoutContent.setBackground(context.getResources().getDrawable(R.drawable.info_window_background_level1));
                    tvAlertLevel.setTextColor(context.getResources().getColor(R.color.colorRedPB));
                    floodHeightAlertLevel = "(awas)";
                }else if(Integer.parseInt(id_level) == 2){
                    layoutHeader.setBackground(context.getResources().getDrawable(R.drawable.info_window_header_level2));
                    layoutContent.setBackground(context.getResources().getDrawable(R.drawable.info_window_background_level2));
                    tvAlertLevel.setTextColor(context.getResources().getColor(R.color.colorOrangePB));
                    floodHeightAlertLevel = "(siaga)";
                }else if(Integer.parseInt(id_level) == 3){
                    layoutHeader.setBackground(context.getResources().getDrawable(R.drawable.info_window_header_level3));
                    layoutContent.setBackground(context.getResources().getDrawable(R.drawable.info_window_background_level3));
                    tvAlertLevel.setTextColor(context.getResources().getColor(R.color.colorYellowPB));
                    floodHeightAlertLevel = "(waspada)";
                }else if(Integer.parseInt(id_level) == 4){
                    layoutHeader.setBackground(context.getResources().getDrawable(R.drawable.info_window_header_level4));
                    layoutContent.setBackground(context.getResources().getDrawable(R.drawable.info_window_background_level4));
                    tvAlertLevel.setTextColor(context.getResources().getColor(R.color.colorGreenPB));
                    floodHeightAlertLevel = "(normal)";
                }

                tvPlaceName.setText(marker.getTitle());
                tvDateTime.setText(PantauBanjirUtil.utcToDateFormat(at));
                tvStreamName.setText(radioRegional);
                // Joins the raw level text with the suffix chosen above.
                tvAlertLevel.setText("Siaga " + id_level + " " + floodHeightAlertLevel);
                tvWaterHeight.setText(type + " cm");

                // Labels are matched exactly and case-sensitively; an unmatched label leaves the
                // layout's default image in place.
                if (l_vl.equals("Terang")) {
                    ivWeather.setImageDrawable(context.getDrawable(R.drawable.ic_fine_weather));
                } else if (l_vl.equals("Mendung")) {
                    ivWeather.setImageDrawable(context.getDrawable(R.drawable.ic_cloudly_weather));
                } else if (l_vl.equals("Mendung Tipis")) {
                    ivWeather.setImageDrawable(context.getDrawable(R.drawable.ic_thin_cloudly_weather));
                } else if (l_vl.equals("Gerimis")) {
                    ivWeather.setImageDrawable(context.getDrawable(R.drawable.ic_drizzling_weather));
                } else if (l_vl.equals("Hujan")) {
                    ivWeather.setImageDrawable(context.getDrawable(R.drawable.ic_rainy_weather));
                }
            } else if (infoType.equals(String.valueOf(floodObservationVal))) {

                // Reads the same fields and renders the same way as the gates branch above, so a
                // change to one branch must be repeated in the other to keep the two types
                // consistent.
                layoutGatesObservation.setVisibility(View.VISIBLE);
                layoutPumpHouse.setVisibility(View.GONE);

                at = arr[1];
                type = arr[2];
                id_level = arr[4];
                radioRegional = arr[5];
                if (radioRegional.equals("null")) radioRegional = "";
                l_vl = arr[6];

                if(Integer.parseInt(id_level) == 1){
                    layoutHeader.setBackground(context.getResources().getDrawable(R.drawable.info_window_header_level1));
                    layoutContent.setBackground(context.getResources().getDrawable(R.drawable.info_window_background_level1));
                    tvAlertLevel.setTextColor(context.getResources().getColor(R.color.colorRedPB));
                    floodHeightAlertLevel = "(awas)";
                }else if(Integer.parseInt(id_level) == 2){
                    layoutHeader.setBackground(context.getResources().getDrawable(R.drawable.info_window_header_level2));
                    layoutContent.setBackground(context.getResources().getDrawable(R.drawable.info_window_background_level2));
                    tvAlertLevel.setTextColor(context.getResources().getColor(R.color.colorOrangePB));
                    floodHeightAlertLevel = "(siaga)";
                }else if(Integer.parseInt(id_level) == 3){
                    layoutHeader.setBackground(context.getResources().getDrawable(R.drawable.info_window_header_level3));
                    layoutContent.setBackground(context.getResources().getDrawable(R.drawable.info_window_background_level3));
                    tvAlertLevel.setTextColor(context.getResources().getColor(R.color.colorYellowPB));
                    floodHeightAlertLevel = "(waspada)";
                }else if(Integer.parseInt(id_level) == 4){
                    layoutHeader.setBackground(context.getResources().getDrawable(R.drawable.info_window_header_level4));
                    layoutContent.setBackground(context.getResources().getDrawable(R.drawable.info_window_background_level4));
                    tvAlertLevel.setTextColor(context.getResources().getColor(R.color.colorGreenPB));
                    floodHeightAlertLevel = "(normal)";
                }

                tvPlaceName.setText(marker.getTitle());
                tvDateTime.setText(PantauBanjirUtil.utcToDateFormat(at));
                tvStreamName.setText(radioRegional);
                tvAlertLevel.setText("Siaga " + id_level + " " + floodHeightAlertLevel);
                tvWaterHeight.setText(type + " cm");

                if (l_vl.equals("Terang")) {
                    ivWeather.setImageDrawable(context.getDrawable(R.drawable.ic_fine_weather));
                } else if (l_vl.equals("Mendung")) {
                    ivWeather.setImageDrawable(context.getDrawable(R.drawable.ic_cloudly_weather));
                } else if (l_vl.equals("Mendung Tipis")) {
                    ivWeather.setImageDrawable(context.getDrawable(R.drawable.ic_thin_cloudly_weather));
                } else if (l_vl.equals("Gerimis")) {
                    ivWeather.setImageDrawable(context.getDrawable(R.drawable.ic_drizzling_weather));
                } else if (l_vl.equals("Hujan")) {
                    ivWeather.setImageDrawable(context.getDrawable(R.drawable.ic_rainy_weather));
                }
            } else if (infoType.equals(String.valueOf(floodPumpHouseVal))) {//for Pompa Air
                layoutGatesObservation.setVisibility(View.GONE);
                layoutPumpHouse.setVisibility(View.VISIBLE);

                // The pump-house layout reads different positions: 1 timestamp, 4 total pumps, 5
                // name, 6 weather, 7 idle pumps, 8 running pumps. Fields 2 and 3 are not read, and
                // at least nine fields are required.
                at = arr[1];
                // Despite its name, type here holds the total pump count shown at the end of this
                // branch.
                type = arr[4];
                pp_name = arr[5];
                pp_weather = arr[6];
                num_idle_pump = arr[7];
                num_active_pump = arr[8];

                tvPlaceNamePh.setText(marker.getTitle());
                tvDateTimePh.setText(PantauBanjirUtil.utcToDateFormat(at));
                tvStreamNamePh.setText(pp_name);

                // Uses the same label-to-icon matching as the other layout, but applies it to the
                // pump-house weather view.
                if (pp_weather.equals("Terang")) {
                    ivWeatherPh.setImageDrawable(context.getDrawable(R.drawable.ic_fine_weather));
                } else if (pp_weather.equals("Mendung")) {
                    ivWeatherPh.setImageDrawable(context.getDrawable(R.drawable.ic_cloudly_weather));
                } else if (pp_weather.equals("Mendung Tipis")) {
                    ivWeatherPh.setImageDrawable(context.getDrawable(R.drawable.ic_thin_cloudly_weather));
                } else if (pp_weather.equals("Gerimis")) {
                    ivWeatherPh.setImageDrawable(context.getDrawable(R.drawable.ic_drizzling_weather));
                } else if (pp_weather.equals("Hujan")) {
                    ivWeatherPh.setImageDrawable(context.getDrawable(R.drawable.ic_rainy_weather));
                }

                tvTotalPump.setText(type);
                // The running count comes from field 8 and the idle count from field 7, which is
                // the reverse of their order in the snippet.
                tvRunningPump.setText(num_active_pump);
                tvIdlePump.setText(num_idle_pump);
            }

        }else{
            Log.e("InfoWindow", "GONE layout");
            // Both sub-layouts are hidden as well, so no part of the inflated view is shown for a
            // snippet-less marker.
            infoWindowLayout.setVisibility(View.GONE);

            layoutGatesObservation.setVisibility(View.GONE);
            layoutPumpHouse.setVisibility(View.GONE);
        }
        // The inflated view is returned on every branch, so the map never falls back to
        // getInfoContents for these markers.
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Not consulted while getInfoWindow returns a view.
        return null;
    }
}
