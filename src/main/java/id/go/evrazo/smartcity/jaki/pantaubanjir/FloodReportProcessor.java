/*
 * Turns the features of a GeoJSON layer into styled map markers for flood monitoring.
 * processReport picks a builder by tab. Each builder fills a data object from the feature's flat
 * properties and from nested JSON strings, stores that object as JSON in the marker snippet, sets
 * title, icon and visibility, and attaches the style to the feature. Visibility compares a filter
 * string with the object's stream value, and treats null or the localized all-filter text as
 * show-all. focusSingleReport adds a layer and zooms only to a lone point, while computePumpTotals
 * sums pump counts with the pump builder's property fallbacks.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonPointStyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.LatLng;

import app.map.model.FloodGateData;
import app.map.model.ObservationPostData;
import app.map.model.PumpHouseData;
import app.map.model.PumpStatus;
import app.map.model.WaterLevelReport;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.TabMenu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.common.callback.Consumer;

import app.pkb.dialog.GeoJsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import app.common2.JsonMapper;

final class FloodReportProcessor {

    private static final Logger LOG = LoggerFactory.getLogger(FloodReportProcessor.class);

    private final JsonMapper jsonSerializer;
    private final GeoJsonConverter geoHelper;
    /**
     * Offset of the default time zone, formatted with the "Z" pattern (for example "+0700") once
     * at construction. Every timestamp built later carries the offset in force then, not the one
     * for the report's own date.
     */
    private final String timeZoneOffset;
    /**
     * Localized text of the all-filter option. A filter equal to it makes every filtered marker
     * visible.
     */
    private final String defaultStatus;

    /**
     * Used only in the constructor to fill timeZoneOffset.
     */
    private final SimpleDateFormat timeZoneFormat = new SimpleDateFormat("Z", Locale.getDefault());
    private final Context context;

    /**
     * The context is assigned first because getResourceString reads it when defaultStatus is
     * filled a few lines below.
     */
    public FloodReportProcessor(Context context) {
        this.context = context;

        geoHelper = new GeoJsonConverter();
        timeZoneOffset = timeZoneFormat.format(new Date());
        defaultStatus = getResourceString(R.string.filter_all);
        jsonSerializer = new JsonMapper();
    }

    private Drawable loadDrawable(int resId) {
        return androidx.core.content.ContextCompat.getDrawable(context, resId);
    }

    /**
     * Joins the two properties as date + "T" + time + offset, giving an ISO-8601-style timestamp.
     * If either property is missing, the result is null rather than a partial string.
     */
    private String buildTimestamp(GeoJsonFeature item) {
        String date = item.getProperty("tanggal");
        String time = item.getProperty("jam");
        if (date == null || time == null) return null;

        return date + "T" + time + timeZoneOffset;
    }

    /**
     * A missing height becomes "-", so the serialized object has a display value instead of null.
     */
    private String getWaterLevel(GeoJsonFeature item) {
        String level = item.getProperty("ketinggian");
        return level != null ? level : "-";
    }

    private String getSiagaStatus(GeoJsonFeature item) {
        String status = item.getProperty("status_siaga");
        return status != null ? status : "-";
    }

    // Renders the drawable into a bitmap so it can be used as a marker icon.
    private BitmapDescriptor toMarkerIcon(Drawable drawable) {
        Canvas canvas = new Canvas();
        // The bitmap size comes from the drawable's intrinsic size. A drawable without one reports
        // -1, for which createBitmap throws IllegalArgumentException, so only fixed-size resources
        // fit here.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Bounds must be set before draw, since a drawable paints into its bounds and empty bounds
        // would leave the bitmap blank.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    // Returns the value of the first key present in the object, or "-" if none is.
    private String optFirstString(JSONObject json, String... keys) {
        for (String key : keys) {
            if (json.has(key)) {
                return json.optString(key);
            }
        }
        return "-";
    }

    /**
     * Here the name is read only from "name". When that key is absent, optString yields an empty
     * string rather than "-".
     */
    private void applyFloodGateWaterInfo(FloodGateData gate, JSONObject json) {
        gate.setFloodGateName(json.optString("name"));
        gate.setFloodGateStream(optFirstString(json, "aliran", "sistem_aliran"));
    }

    private void applyFloodGateWeatherInfo(FloodGateData gate, JSONObject json) {
        gate.setWeatherName(optFirstString(json, "name", "nama"));
    }

    private void applyObservationWaterInfo(ObservationPostData post, JSONObject json) {
        post.setObservationPostName(optFirstString(json, "name", "nama"));
        post.setObservationPostStream(optFirstString(json, "aliran", "sistem_aliran"));
    }

    private static void applyObservationWeatherInfo(ObservationPostData post, JSONObject json) {
        post.setObservationWeatherName(json.optString("nama"));
    }

    /**
     * A pump house's stream comes from "kewenangan", and that is the value the filter in
     * buildPumpHouse compares.
     */
    private void applyPumpWaterInfo(PumpHouseData pump, JSONObject json) {
        pump.setPumpHouseName(optFirstString(json, "name", "nama"));
        pump.setPumpHouseStream(json.optString("kewenangan"));
    }

    private static void applyPumpWeatherInfo(PumpHouseData pump, JSONObject json) {
        pump.setWeatherName(json.optString("nama"));
    }

    private String getResourceString(int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * A null property skips the consumer. Malformed JSON is logged and also skips it, so the
     * target keeps whatever values it already had. Only JSONException is caught.
     */
    private void parseJsonWith(String jsonString, Consumer<JSONObject> consumer) {
        if (jsonString == null) return;

        try {
            JSONObject json = new JSONObject(jsonString);
            consumer.accept(json);
        } catch (JSONException e) {
            LOG.warn("Failed to parse as JSON", e);
        }
    }

    /**
     * Moves without animation to zoom level 14, centered on the point.
     */
    private void moveCameraTo(GoogleMap map, LatLng location) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14));
    }

    /**
     * Order matters: the nested JSON is applied before the title and snippet are read, so both
     * reflect the parsed name and stream.
     */
    private void buildFloodGate(GeoJsonFeature item, String currentStatus, GeoJsonPointStyle markerInfo) {
        FloodGateData floodGate = new FloodGateData();
        floodGate.setType(TabMenu.FLOOD_GATE.name());
        floodGate.setDateTime(buildTimestamp(item));
        floodGate.setWaterLevel(getWaterLevel(item));
        floodGate.setAlertStatus(getSiagaStatus(item));

        parseJsonWith(item.getProperty("pintu_air"), data -> applyFloodGateWaterInfo(floodGate, data));
        parseJsonWith(item.getProperty("cuaca"), data -> applyFloodGateWeatherInfo(floodGate, data));

        markerInfo.setTitle(floodGate.getFloodGateName());
        markerInfo.setSnippet(jsonSerializer.toJson(floodGate));

        // The stream, not the name, is what the filter matches. If the stream is null, equals
        // returns false, and only a null filter or the all-filter can show the marker.
        String title = floodGate.getFloodGateStream();
        Drawable markerDrawable = loadDrawable(R.drawable.ic_marker_flood_gate);
        BitmapDescriptor icon = toMarkerIcon(markerDrawable);
        markerInfo.setIcon(icon);

        // Visible when no filter is set, the filter matches, or the filter selects everything.
        if (currentStatus == null) {
            markerInfo.setVisible(true);
        } else if (currentStatus.equals(title)) {
            markerInfo.setVisible(true);
        } else if (currentStatus.equals(defaultStatus)) {
            markerInfo.setVisible(true);
        } else {
            markerInfo.setVisible(false);
        }

        item.setPointStyle(markerInfo);
    }

    /**
     * Follows the same steps as buildFloodGate, but the name may come from "name" or "nama" and
     * the weather name only from "nama".
     */
    private void buildFloodObservation(GeoJsonFeature item, String currentStatus, GeoJsonPointStyle markerInfo) {
        ObservationPostData post = new ObservationPostData();
        post.setType(TabMenu.FLOOD_OBSERVATION.name());
        post.setDateTime(buildTimestamp(item));
        post.setWaterLevel(getWaterLevel(item));
        post.setAlertStatus(getSiagaStatus(item));

        parseJsonWith(item.getProperty("pos_pengamatan"), data -> applyObservationWaterInfo(post, data));
        parseJsonWith(item.getProperty("cuaca"), data -> applyObservationWeatherInfo(post, data));

        markerInfo.setTitle(post.getObservationPostName());
        markerInfo.setSnippet(jsonSerializer.toJson(post));

        String title = post.getObservationPostStream();
        Drawable markerDrawable = loadDrawable(R.drawable.ic_marker_flood_observation);
        BitmapDescriptor icon = toMarkerIcon(markerDrawable);
        markerInfo.setIcon(icon);

        if (currentStatus == null) {
            markerInfo.setVisible(true);
        } else if (currentStatus.equals(title)) {
            markerInfo.setVisible(true);
        } else if (currentStatus.equals(defaultStatus)) {
            markerInfo.setVisible(true);
        } else {
            markerInfo.setVisible(false);
        }

        item.setPointStyle(markerInfo);
    }

    /**
     * Unlike the gate and observation builders, this sets no alert status. The icon is chosen
     * after visibility because it depends on the pump counts.
     */
    private void buildPumpHouse(GeoJsonFeature item, String currentStatus, GeoJsonPointStyle markerInfo) {
        PumpHouseData pumpHouse = new PumpHouseData();
        pumpHouse.setType(TabMenu.PUMP_HOUSE.name());
        pumpHouse.setDateTime(buildTimestamp(item));
        pumpHouse.setWaterLevel(getWaterLevel(item));

        // The standby count prefers "pompa_siaga", then "jumlah_pompa_idle", else "-". The
        // operating and total counts below follow the same pattern.
        if (item.getProperty("pompa_siaga") != null) {
            pumpHouse.setStandbyPumps(item.getProperty("pompa_siaga"));
        } else if (item.getProperty("jumlah_pompa_idle") != null) {
            pumpHouse.setStandbyPumps(item.getProperty("jumlah_pompa_idle"));
        } else {
            pumpHouse.setStandbyPumps("-");
        }

        if (item.getProperty("pompa_operasi") != null) {
            pumpHouse.setOperatingPumps(item.getProperty("pompa_operasi"));
        } else if (item.getProperty("jumlah_pompa_operasi") != null) {
            pumpHouse.setOperatingPumps(item.getProperty("jumlah_pompa_operasi"));
        } else {
            pumpHouse.setOperatingPumps("-");
        }

        if (item.getProperty("total_pompa") != null) {
            pumpHouse.setTotalPumps(item.getProperty("total_pompa"));
        } else if (item.getProperty("jumlah_pompa_operasi") != null && item.getProperty("jumlah_pompa_idle") != null) {
            pumpHouse.setTotalPumps(String.valueOf(Integer.parseInt(item.getProperty("jumlah_pompa_operasi")) + Integer.parseInt(item.getProperty("jumlah_pompa_idle"))));
        } else {
            pumpHouse.setTotalPumps("-");
        }

        parseJsonWith(item.getProperty("pompa_air"), data -> applyPumpWaterInfo(pumpHouse, data));
        parseJsonWith(item.getProperty("cuaca"), data -> applyPumpWeatherInfo(pumpHouse, data));

        markerInfo.setTitle(pumpHouse.getPumpHouseName());
        markerInfo.setSnippet(jsonSerializer.toJson(pumpHouse));

        // The filter matches the "kewenangan" value stored as the stream.
        String title = pumpHouse.getPumpHouseStream();
        if (currentStatus == null) {
            markerInfo.setVisible(true);
        } else if (currentStatus.equals(title)) {
            markerInfo.setVisible(true);
        } else if (currentStatus.equals(defaultStatus)) {
            markerInfo.setVisible(true);
        } else {
            markerInfo.setVisible(false);
        }

        // Active icon when at least one pump is running, inactive icon otherwise.
        if (item.getProperty("pompa_operasi") != null && Integer.parseInt(item.getProperty("pompa_operasi")) > 0) {
            markerInfo.setIcon(toMarkerIcon(loadDrawable(R.drawable.ic_marker_pump_active)));
        } else if (item.getProperty("pompa_operasi") != null && Integer.parseInt(item.getProperty("pompa_operasi")) == 0) {
            markerInfo.setIcon(toMarkerIcon(loadDrawable(R.drawable.ic_marker_pump_inactive)));
        } else if (item.getProperty("jumlah_pompa_operasi") != null && Integer.parseInt(item.getProperty("jumlah_pompa_operasi")) > 0) {
            markerInfo.setIcon(toMarkerIcon(loadDrawable(R.drawable.ic_marker_pump_active)));
        } else if (item.getProperty("jumlah_pompa_operasi") != null && Integer.parseInt(item.getProperty("jumlah_pompa_operasi")) == 0) {
            markerInfo.setIcon(toMarkerIcon(loadDrawable(R.drawable.ic_marker_pump_inactive)));
        } else {
            markerInfo.setIcon(toMarkerIcon(loadDrawable(R.drawable.ic_marker_pump_inactive)));
        }

        item.setPointStyle(markerInfo);
    }

    private static void applyFloodInfoValidity(WaterLevelReport floodInfo, JSONObject json) {
        floodInfo.setLevelHeight(json.optString("height"));
    }

    /**
     * Reports are always shown and ignore the filter. Boolean.parseBoolean returns true only for
     * "true" in any letter case, so a missing or other value picks the plain report icon.
     */
    private void buildFloodInfo(GeoJsonFeature item, GeoJsonPointStyle markerInfo) {
        boolean isVolunter = Boolean.parseBoolean(item.getProperty("is_volunteer"));
        Drawable drawable = isVolunter ? loadDrawable(R.drawable.ic_marker_volunteer_report) : loadDrawable(R.drawable.ic_marker_report);
        markerInfo.setIcon(toMarkerIcon(drawable));
        markerInfo.setVisible(true);
        item.setPointStyle(markerInfo);

        WaterLevelReport floodInfo = new WaterLevelReport();
        floodInfo.setType(TabMenu.FLOOD_INFO.name());
        floodInfo.setReportedAt(item.getProperty("reported_at"));
        floodInfo.setReportedBy(item.getProperty("reported_by"));
        floodInfo.setTraceNo(item.getProperty("trace_no"));
        floodInfo.setContent(item.getProperty("content"));
        floodInfo.setReportSource(item.getProperty("report_source"));
        floodInfo.setVolunteer(isVolunter);

        // The snippet is set last, on the same style object already attached to the feature, so it
        // includes the parsed height.
        parseJsonWith(item.getProperty("validity"), data -> applyFloodInfoValidity(floodInfo, data));

        markerInfo.setSnippet(jsonSerializer.toJson(floodInfo));
    }

    /**
     * Each feature gets its own fresh style through processReport. The features are updated in
     * place, and nothing is returned.
     */
    public void processReports(GeoJsonLayer container, TabMenu tabMenu, String currentStatus) {
        for (GeoJsonFeature item : container.getFeatures()) {
            processReport(item, tabMenu, currentStatus);
        }
    }

    /**
     * The layer is added before its points are read. The camera moves only when exactly one point
     * results, so zero or several points leave it unchanged.
     */
    public void focusSingleReport(GoogleMap map, GeoJsonLayer container) {
        container.addLayerToMap();
        List<LatLng> reports = geoHelper.toLatLngs(container);

        if (reports.size() == 1) {
            LatLng latLng = reports.get(0);
            moveCameraTo(map, latLng);
        }
    }

    /**
     * A new style per call keeps one feature's title, icon and visibility from leaking into
     * another.
     */
    public void processReport(GeoJsonFeature item, TabMenu tabMenu, String currentStatus) {
        GeoJsonPointStyle markerInfo = new GeoJsonPointStyle();

        if (tabMenu == TabMenu.FLOOD_GATE) {
            buildFloodGate(item, currentStatus, markerInfo);
        } else if (tabMenu == TabMenu.FLOOD_OBSERVATION) {
            buildFloodObservation(item, currentStatus, markerInfo);
        } else if (tabMenu == TabMenu.PUMP_HOUSE) {
            buildPumpHouse(item, currentStatus, markerInfo);
        } else if (tabMenu == TabMenu.FLOOD_INFO) {
            buildFloodInfo(item, markerInfo);
        } else {
            buildFloodGate(item, currentStatus, markerInfo);
            buildFloodObservation(item, currentStatus, markerInfo);
            buildPumpHouse(item, currentStatus, markerInfo);
            buildFloodInfo(item, markerInfo);
        }
    }

    /**
     * Sums running, standby and total pumps over all features, reading each count with the same
     * property fallbacks as buildPumpHouse. An empty layer yields zero for all three.
     */
    public PumpStatus computePumpTotals(GeoJsonLayer container) {
        PumpStatus data = new PumpStatus();
        int total = 0;
        int operational = 0;
        int standby = 0;

        for (GeoJsonFeature item : container.getFeatures()) {
            // These are reset for each feature, so the fallback total below adds only this
            // feature's counts. A feature with neither property contributes zero.
            int operating = 0;
            int standbyInt = 0;
            int totalInt = 0;

            if (item.getProperty("pompa_operasi") != null) {
                operating = Integer.parseInt(item.getProperty("pompa_operasi"));
                operational += operating;
            } else if (item.getProperty("jumlah_pompa_operasi") != null) {
                operating = Integer.parseInt(item.getProperty("jumlah_pompa_operasi"));
                operational += operating;
            }

            if (item.getProperty("pompa_siaga") != null) {
                standbyInt = Integer.parseInt(item.getProperty("pompa_siaga"));
                standby += standbyInt;
            } else if (item.getProperty("jumlah_pompa_idle") != null) {
                standbyInt = Integer.parseInt(item.getProperty("jumlah_pompa_idle"));
                standby += standbyInt;
            }

            // Without an explicit total, this feature's running and standby counts are added.
            if (item.getProperty("total_pompa") != null) {
                totalInt = Integer.parseInt(item.getProperty("total_pompa"));
                total += totalInt;
            } else {
                // For example, feature A has total 10 with 3 running and 2 standby. Feature B has
                // no total, 1 running and 1 standby. The result is then 10 + 2 = 12.
                total += operating + standbyInt;
            }
        }

        data.setAllPump(total);
        data.setRunningPump(operational);
        data.setIdlePump(standby);

        return data;
    }
}
