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

/** Air quality (ISPU), from the "ispu" route, against the server stand-in. */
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
    public void airQualityShowsTheDominantPollutantOfTheCityCentreStation() {
        List<Object> readings = server.collection("ispu.readings");
        readings.add(reading("DKI2", "Kelapa Gading", 40, 30, 12));
        readings.add(reading("DKI1", "Bundaran HI", 55, 120, 30));
        readings.add(reading("XYZ9", "Unknown", 10, 10, 10));

        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/ispu"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof IspuActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Jakarta Pusat"));
        assertTrue(texts.toString(), texts.contains("120"));
        assertTrue(texts.toString(), texts.contains("PM2,5"));
        assertTrue(texts.toString(), texts.contains("Kualitas udara tidak baik"));
        assertEquals(2, map().getMarkers().size());
    }

    @Test
    public void tappingAStationOnTheMapShowsItsReadings() {
        List<Object> readings = server.collection("ispu.readings");
        readings.add(reading("DKI1", "Bundaran HI", 55, 120, 30));
        readings.add(reading("DKI2", "Kelapa Gading", 40, 30, 12));
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/ispu"));

        GoogleMap map = map();
        for (Marker marker : map.getMarkers()) {
            if ("DKI2".equals(((AirQualityReport) marker.getTag()).getStationId())) {
                map.performMarkerClick(marker);
            }
        }
        ui.settle();

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Jakarta Utara"));
        assertTrue(texts.toString(), texts.contains("Kualitas udara sangat baik"));
    }

    @Test
    public void withoutReadingsTheRetryDialogLoadsThemAgain() {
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
