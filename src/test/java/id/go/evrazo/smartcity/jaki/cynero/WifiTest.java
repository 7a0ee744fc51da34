package id.go.evrazo.smartcity.jaki.cynero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Free wifi, from the "wifi" route. The hotspot service is a fixed outside address, so the lists
 * show their error path.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {

    private UiDriver ui;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ui = new UiDriver();
        ui.launch();
    }

    private void openFindWifi() {
        ui.start(UiDriver.view("jaki:///feature/wifi"));
        // The location disclosure comes first; closing it agrees.
        assertTrue(ui.texts().toString(), ui.texts().contains(
                "Aplikasi ini mengumpulkan data lokasi untuk menampilkan wifi gratis di sekitar Anda, juga saat aplikasi tidak digunakan."));
        ui.tap("Tutup");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof FindWifiActivity);
    }

    @Test
    public void findWifiSearchesAroundTheUserAndShowsTheUnreachableService() {
        openFindWifi();

        assertTrue(ui.texts().toString(), ui.texts().contains("Tidak dapat terhubung ke server"));
    }

    @Test
    public void tipsCanBeTurnedOffForTheFindScreen() {
        openFindWifi();
        assertTrue(ui.find("Baca tips aman menggunakan wifi gratis") != null);

        ui.tap("Tips");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CyneRoTipsActivity);
        ui.tap("Jangan tampilkan lagi");
        ui.back();

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof FindWifiActivity);
        assertTrue(ui.find("Baca tips aman menggunakan wifi gratis") == null);
    }

    @Test
    public void wifiDataOpensTheSummaryAndBothReportTheUnreachableService() {
        ui.start(WifiDataActivity.createIntent(ui.current()));
        assertTrue(ui.texts().toString(), ui.texts().contains("Tidak dapat terhubung ke server"));

        ui.tap("Ringkasan");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof WifiSummaryActivity);
        assertEquals("Tidak dapat terhubung ke server", ui.toast());
        ui.tap("id/cynero_close_summary");
        assertFalse(ui.current() instanceof WifiSummaryActivity);
    }
}
