package id.go.evrazo.smartcity.jaki.ispu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import airquality.AirQualityReport;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.StubServer;

/** Air quality (ISPU), from the "ispu" route, against the stand-in's readings (stubs/server/data/maps.json). */
@RunWith(RobolectricTestRunner.class)
public class IspuTest {

    private StubServer server;
    private UiDriver ui;

    @Before
    public void setUp() {
        ui = new UiDriver();
        server = StubServer.start();
        server.reset();
    }

    private static Map<String, Object> reading(String station, String name, int pm10, int pm25, int co) {
        Map<String, Object> reading = new LinkedHashMap<>();
        reading.put("station_id", station);
        reading.put("location_name", name);
        reading.put("date_time", "2026-12-17 08:00:00.0");
        reading.put("pm10", pm10);
        reading.put("pm25", pm25);
        reading.put("so2", 10);
        reading.put("co", co);
        reading.put("o3", 20);
        reading.put("no2", 5);
        return reading;
    }

    private GoogleMap map() {
        GoogleMap[] map = new GoogleMap[1];
        SupportMapFragment fragment = (SupportMapFragment) ((FragmentActivity) ui.current())
                .getSupportFragmentManager().findFragmentById(R.id.ispu_map_fragment);
        fragment.getMapAsync(m -> map[0] = m);
        ui.settle();
        return map[0];
    }

    @Test
    public void airQualityShowsTheCityCentreStationAndLeavesAnUnknownStationOffTheMap() {
        server.collection("ispu.readings").add(reading("XYZ9", "Unknown", 10, 10, 10));
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/ispu"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof IspuActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Jakarta Pusat", "120", "PM2,5", "Kualitas udara tidak baik")));
        GoogleMap map = map();
        assertEquals(5, map.getMarkers().size());

        for (Marker marker : map.getMarkers()) {
            if ("DKI2".equals(((AirQualityReport) marker.getTag()).getStationId())) {
                map.performMarkerClick(marker);
            }
        }
        ui.settle();

        texts = ui.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Jakarta Utara", "Kualitas udara sangat baik")));
    }

    @Test
    public void withoutReadingsTheRetryDialogLoadsThemAgain() {
        server.collection("ispu.readings").clear();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/ispu"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Data kualitas udara belum tersedia"));

        server.collection("ispu.readings").add(reading("DKI3", "Jagakarsa", 250, 40, 12));
        ui.tap("Coba lagi");

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Jakarta Selatan"));
        assertTrue(texts.toString(), texts.contains("Kualitas udara sangat tidak baik"));
    }
}
