package id.go.evrazo.smartcity.jaki.pantaubanjir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.StubServer;

/** The flood map, from the flood route through the flood menu, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PantauBanjirTest {

    private static final String TODAY = LocalDate.now().toString();

    private StubServer server;
    private UiDriver ui;

    @Before
    public void setUp() {
        ui = new UiDriver();
        server = StubServer.start();
        server.reset();
    }

    /** A report as the stand-in keeps it: a GeoJSON point feature with its date and time among its properties. */
    static Map<String, Object> report(String date, String time, double lat, double lng, Map<String, Object> properties) {
        properties.put("tanggal", date);
        properties.put("jam", time);
        Map<String, Object> geometry = new LinkedHashMap<>();
        geometry.put("type", "Point");
        geometry.put("coordinates", new double[]{lng, lat});
        Map<String, Object> feature = new LinkedHashMap<>();
        feature.put("type", "Feature");
        feature.put("geometry", geometry);
        feature.put("properties", properties);
        return feature;
    }

    private static Map<String, Object> gate(String date, String name, String stream, String height, double lat) {
        Map<String, Object> properties = new LinkedHashMap<>();
        properties.put("ketinggian", height);
        properties.put("status_siaga", "3");
        properties.put("pintu_air", "{\"name\":\"" + name + "\",\"aliran\":\"" + stream + "\"}");
        properties.put("cuaca", "{\"name\":\"Hujan\"}");
        return report(date, "00:00", lat, 106.8, properties);
    }

    private void openFloodMap() {
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/pantau"));
        ui.tap("Peta Pantau Banjir");
        assertTrue(ui.current() instanceof PantauBanjirActivity);
    }

    private GoogleMap map() {
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) ui.find("id/map_view")).getMapAsync(m -> map[0] = m);
        ui.settle();
        return map[0];
    }

    private List<Marker> visibleMarkers() {
        List<Marker> visible = new ArrayList<>();
        for (Marker marker : map().getMarkers()) {
            if (marker.isVisible()) {
                visible.add(marker);
            }
        }
        return visible;
    }

    private String text(String id) {
        return ((TextView) ui.find(id)).getText().toString();
    }

    @Test
    public void floodMapShowsTheGatesReportedToday() {
        List<Map<String, Object>> gates = server.collection("pantaubanjir.flood-gates");
        gates.add(gate(TODAY, "Manggarai", "Ciliwung", "850", -6.2));
        gates.add(gate(TODAY, "Karet", "Ciliwung", "500", -6.21));
        gates.add(gate("2020-01-01", "Istiqlal", "Ciliwung", "100", -6.17));

        openFloodMap();

        assertEquals("2 lokasi", text("id/first_text_view"));
        List<String> titles = new ArrayList<>();
        for (Marker marker : visibleMarkers()) {
            titles.add(marker.getTitle());
        }
        assertTrue(titles.toString(), titles.contains("Manggarai") && titles.contains("Karet") && titles.size() == 2);
        StubServer.Request request = server.received().get(server.received().size() - 1);
        assertEquals("/pantaubanjir/report/flood-gates/" + TODAY, request.path);
        assertEquals("geojson", request.query.get("format"));
    }

    @Test
    public void streamFilterHidesTheGatesOfOtherStreams() {
        List<Map<String, Object>> gates = server.collection("pantaubanjir.flood-gates");
        gates.add(gate(TODAY, "Manggarai", "Ciliwung", "850", -6.2));
        gates.add(gate(TODAY, "Pesanggrahan Hulu", "Pesanggrahan", "300", -6.3));
        openFloodMap();

        Spinner streams = (Spinner) ui.find("id/first_spinner");
        assertEquals(3, streams.getCount());
        assertEquals("Semua", streams.getItemAtPosition(0));
        streams.setSelection(2);
        ui.settle();

        List<Marker> visible = visibleMarkers();
        assertEquals(1, visible.size());
        assertEquals("Pesanggrahan Hulu", visible.get(0).getTitle());
    }

    @Test
    public void pumpTabSumsTheRunningAndIdlePumps() {
        List<Map<String, Object>> pumps = server.collection("pantaubanjir.pump-houses");
        Map<String, Object> first = new LinkedHashMap<>();
        first.put("pompa_operasi", "3");
        first.put("pompa_siaga", "2");
        first.put("total_pompa", "5");
        first.put("pompa_air", "{\"nama\":\"Pluit\",\"kewenangan\":\"DKI\"}");
        pumps.add(report(TODAY, "00:00", -6.11, 106.79, first));
        Map<String, Object> second = new LinkedHashMap<>();
        second.put("jumlah_pompa_operasi", "1");
        second.put("jumlah_pompa_idle", "4");
        second.put("total_pompa", "6");
        second.put("pompa_air", "{\"nama\":\"Ancol\",\"kewenangan\":\"DKI\"}");
        pumps.add(report(TODAY, "00:00", -6.12, 106.83, second));
        openFloodMap();

        ui.tap("id/pantaubanjir_pump_tab");

        assertEquals("11", text("id/second_text_view"));
        assertEquals("4", text("id/third_text_view"));
        assertEquals("6", text("id/fourth_text_view"));
        assertEquals(2, visibleMarkers().size());
    }

    @Test
    public void infoTabShowsTheFloodReportsOfResidents() {
        List<Map<String, Object>> floods = server.collection("pantaubanjir.floods");
        Map<String, Object> today = new LinkedHashMap<>();
        today.put("reported_at", TODAY + "T07:15:00+0700");
        today.put("is_volunteer", "true");
        today.put("content", "Air setinggi lutut");
        floods.add(report(TODAY, "07:15", -6.25, 106.85, today));
        Map<String, Object> old = new LinkedHashMap<>();
        old.put("reported_at", "2020-01-01T07:15:00+0700");
        floods.add(report("2020-01-01", "07:15", -6.26, 106.86, old));
        openFloodMap();

        ui.tap("id/pantaubanjir_info_tab");

        assertEquals("1 lokasi", text("id/first_text_view"));
        assertEquals(1, visibleMarkers().size());
        assertEquals(TODAY, server.received().get(server.received().size() - 1).query.get("date"));
    }

    @Test
    public void pickingAnotherDateLoadsTheReportsOfThatDate() {
        server.collection("pantaubanjir.flood-gates").add(gate("2024-02-29", "Manggarai", "Ciliwung", "850", -6.2));
        openFloodMap();
        assertEquals("0 lokasi", text("id/first_text_view"));

        ui.tap("id/first_edit_text");
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2024, 1, 29);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ui.settle();

        assertEquals("1 lokasi", text("id/first_text_view"));
        assertFalse(text("id/first_edit_text").contains(String.valueOf(LocalDate.now().getYear())));
    }
}
