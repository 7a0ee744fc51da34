package id.go.evrazo.smartcity.jaki.pantaubanjir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import stub.StubServer;

/** A tapped marker of the flood map opens the info window of its report (app.network.FloodInfoAdapter). */
@RunWith(RobolectricTestRunner.class)
public class FloodInfoWindowTest {

    private static final String TODAY = LocalDate.now().toString();

    private StubServer server;
    private UiDriver ui;

    @Before
    public void setUp() {
        ui = new UiDriver();
        server = StubServer.start();
        server.reset();
    }

    private static Map<String, Object> report(double lat, Map<String, Object> properties) {
        return PantauBanjirTest.report(TODAY, "00:00:00", lat, 106.8, properties);
    }

    private GoogleMap openFloodMap() {
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/pantau"));
        ui.tap("Peta Pantau Banjir");
        assertTrue(ui.current() instanceof PantauBanjirActivity);
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) ui.find("id/map_view")).getMapAsync(m -> map[0] = m);
        ui.settle();
        return map[0];
    }

    private void tapOnlyMarker(GoogleMap map) {
        List<Marker> markers = map.getMarkers();
        assertEquals(1, markers.size());
        map.performMarkerClick(markers.get(0));
        ui.settle();
    }

    private String text(String id) {
        return ((TextView) ui.find(id)).getText().toString();
    }

    private boolean shown(String id) {
        return ui.find(id).getVisibility() == View.VISIBLE;
    }

    /** Today's 00:00 here, as the window shows it in Jakarta time. */
    private static String shownTime() throws Exception {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        SimpleDateFormat out = new SimpleDateFormat("d MMMM yyyy, HH.mm", new Locale("in", "ID"));
        out.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
        return out.format(in.parse(TODAY + "T00:00:00"));
    }

    @Test
    public void tappedGateShowsItsLevelStreamAndTime() throws Exception {
        Map<String, Object> gate = new LinkedHashMap<>();
        gate.put("ketinggian", "850");
        gate.put("status_siaga", "1");
        gate.put("pintu_air", "{\"name\":\"Manggarai\",\"aliran\":\"Ciliwung\"}");
        gate.put("cuaca", "{\"name\":\"Hujan\"}");
        server.collection("pantaubanjir.flood-gates").add(report(-6.2, gate));
        GoogleMap map = openFloodMap();

        tapOnlyMarker(map);

        assertEquals("Manggarai", text("id/p14_flood_gate_title"));
        assertEquals("Ciliwung", text("id/p14_flood_gate_stream"));
        assertEquals("850 cm", text("id/p14_flood_gate_water_level"));
        assertEquals("Siaga 1 (awas)", text("id/p14_flood_gate_level"));
        assertEquals(shownTime(), text("id/p14_flood_gate_date_time"));
        assertTrue(shown("id/p14_flood_gate_container"));
        assertTrue(!shown("id/p14_flood_pump_container"));
    }

    @Test
    public void tappedPumpHouseShowsRunningAndStandbyPumpsApart() {
        Map<String, Object> pump = new LinkedHashMap<>();
        pump.put("pompa_operasi", "3");
        pump.put("pompa_siaga", "2");
        pump.put("total_pompa", "5");
        pump.put("pompa_air", "{\"nama\":\"Pluit\",\"kewenangan\":\"DKI\"}");
        pump.put("cuaca", "{\"nama\":\"Terang\"}");
        server.collection("pantaubanjir.pump-houses").add(report(-6.11, pump));
        GoogleMap map = openFloodMap();
        ui.tap("id/pantaubanjir_pump_tab");

        tapOnlyMarker(map);

        assertEquals("Pluit", text("id/p14_flood_pump_title"));
        assertEquals("DKI", text("id/p14_flood_pump_stream"));
        assertEquals("5", text("id/p14_flood_pump_total"));
        assertEquals("3", text("id/p14_flood_pump_operating"));
        assertEquals("2", text("id/p14_flood_pump_standby"));
        assertTrue(shown("id/p14_flood_pump_container"));
        assertTrue(!shown("id/p14_flood_gate_container"));
    }

    @Test
    public void tappedResidentReportShowsItsSourceAndContentWithoutHeader() {
        Map<String, Object> flood = new LinkedHashMap<>();
        flood.put("reported_at", TODAY + "T07:00:00+0700");
        flood.put("is_volunteer", "false");
        flood.put("report_source", "Kampung Melayu");
        flood.put("content", "Air <b>setinggi lutut</b>");
        flood.put("validity", "{\"height\":\"50 cm\"}");
        server.collection("pantaubanjir.floods").add(report(-6.25, flood));
        GoogleMap map = openFloodMap();
        ui.tap("id/pantaubanjir_info_tab");

        tapOnlyMarker(map);

        assertEquals("Laporan warga", text("id/p14_flood_info_status_text"));
        assertEquals("Kampung Melayu", text("id/p14_flood_info_source"));
        assertEquals("Air setinggi lutut", text("id/p14_flood_info_content"));
        assertEquals("50 cm", text("id/p14_flood_info_level"));
        assertTrue(text("id/p14_flood_info_reported_at").startsWith("Dilaporkan "));
        assertTrue(shown("id/p14_flood_info_container"));
        assertTrue(!shown("id/p14_flood_info_header"));
    }
}
