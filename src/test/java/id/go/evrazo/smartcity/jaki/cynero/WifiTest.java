/*
 * Drives the wifi feature through its deep link with UiDriver, against the hotspot data of the
 * stub server. setUp grants location and closes the location notice, so every test starts on
 * FindWifiActivity. Tests that change the server data or the phone's location state go back and
 * reopen the route, which makes the finder load again under the new conditions.
 */
package id.go.evrazo.smartcity.jaki.cynero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stub.StubServer;

/** Free wifi, from the "wifi" route, against the stand-in's hotspots (stubs/server/data/maps.json). */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {

    private UiDriver ui;

    @Before
    public void setUp() {
        // Both location permissions are granted on the application before anything launches, so
        // the finder finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ui = new UiDriver();
        // Resetting restores the server's data, so a change from an earlier test, such as a
        // removed provider colour, is gone before this test launches.
        StubServer.start().reset();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/wifi"));
        // The location disclosure comes first; closing it agrees.
        ui.tap("Tutup");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof FindWifiActivity);
    }

    @Test
    public void findWifiListsTheHotspotsNearThePhoneNearestFirst() {
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("2 lokasi wifi ditemukan"));
        // Order is judged by where the two names sit in the screen's text list: the nearer
        // hotspot's name must come first.
        assertTrue(texts.toString(), texts.indexOf("Stasiun Gambir") < texts.indexOf("Taman Monas Barat"));
        assertTrue(texts.toString(), texts.contains("403 m"));
        assertFalse(texts.toString(), texts.contains("Taman Kelapa Gading"));
        assertTrue(texts.toString(), texts.contains("Total 12 titik akses di Jakarta. Lihat data"));
    }

    @Test
    public void aProviderWithoutAColourStillHasItsHotspotsListed() {
        // Drops the colour field from the first provider in the server's wifi sources. Backing out
        // and reopening the route then makes the finder fetch the changed data.
        StubServer.start().<Map<String, Object>>collection("wifi.sources").get(0).remove("color");
        ui.back();
        ui.start(UiDriver.view("jaki:///feature/wifi"));

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("2 lokasi wifi ditemukan"));
        assertTrue(texts.toString(), texts.contains("Stasiun Gambir"));
    }

    @Test
    public void theDataCountsTheProvidersAndTheSummaryOpensAnAreasHotspots() {
        ui.tap("Lihat data");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof WifiDataActivity);
        List<String> texts = ui.texts();
        // lastIndexOf takes the name's last appearance on the screen, and the count is read two
        // texts after it. For example, if "Wifi Kota" sits at index 5, the value at index 7 must
        // be "9".
        assertEquals("9", texts.get(texts.lastIndexOf("Wifi Kota") + 2));
        assertEquals("3", texts.get(texts.lastIndexOf("Wifi RPTRA") + 2));

        ui.tap("Ringkasan");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof WifiSummaryActivity);
        texts = ui.texts();
        // The whole text list must equal this exactly: each area followed by its two numbers, with
        // Jakarta Pusat before Jakarta Utara and nothing else on screen.
        assertEquals(List.of("Jakarta Pusat", "7", "3", "Jakarta Utara", "5", "2"), texts);
        ui.tap("Jakarta Utara");
        // Tapping an area opens the list outside the app. ui.external keeps those intents, and the
        // last one is the one just started. The space in the area name is sent form-encoded as a
        // plus.
        assertEquals("http://127.0.0.1:8765/wifi/free-wifi/api/v1/hotspots?area=Jakarta+Utara",
                String.valueOf(ui.external.get(ui.external.size() - 1).getData()));
    }

    @Test
    public void theTipsPageShipsWithTheAppAndCanBeTurnedOff() throws Exception {
        ui.tap("Tips");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CyneRoTipsActivity);
        // The page of the phone's language (Indonesian here) ships with the app.
        String page = UiDriver.loadedUrl(ui.current());
        assertEquals("file:///android_asset/cynero/index.html", page);
        // Strips the asset prefix and opens the file from the app's assets. A file not packaged
        // with the app throws here and fails the test; close releases the stream.
        ui.current().getAssets().open(page.substring("file:///android_asset/".length())).close();
        ui.tap("Jangan tampilkan lagi");
        ui.back();

        // After the tips page is turned off and the user comes back, the finder no longer shows
        // the tips entry.
        assertTrue(ui.find("Baca tips aman menggunakan wifi gratis") == null);
    }

    @Test
    public void locationLeftOffIsNotAskedForAgainWhenTheMapReturns() {
        LocationManager locations = (LocationManager) ui.current().getSystemService(Context.LOCATION_SERVICE);
        // Location is switched off both as a whole and for the GPS and network providers.
        // Reopening the route then sends the finder to the GPS-setting screen, and going back from
        // it must land on the finder and not open the GPS screen again.
        shadowOf(locations).setLocationEnabled(false);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ui.back();
        ui.start(UiDriver.view("jaki:///feature/wifi"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof TurnOnGpsSettingActivity);

        ui.back();
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof FindWifiActivity);
    }
}
