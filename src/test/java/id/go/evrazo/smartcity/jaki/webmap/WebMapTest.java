/*
 * Opens each city map screen and compares the URL its web view loaded with the expected address.
 */
package id.go.evrazo.smartcity.jaki.webmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import id.go.evrazo.smartcity.jaki.webviewapp.WebViewAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The city maps shown as web pages. */
@RunWith(RobolectricTestRunner.class)
public class WebMapTest {

    @Test
    public void petasibRouteOpensTheCityMapWebApp() {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/petasib"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof WebViewAppActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Peta SIB"));
        // The expected URL comes from the petasib_url string resource, so the check follows
        // whatever that resource holds.
        assertEquals(ui.current().getString(R.string.petasib_url), UiDriver.loadedUrl(ui.current()));
    }

    @Test
    public void webMapShowsTheMapPageOnceTheDisclosureIsClosed() {
        // Location permissions are granted before launch; after the disclosure is closed with
        // "Tutup", the map screen must still be current and have loaded its fixed URL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(new Intent(ui.current(), WebMapActivity.class));
        ui.tap("Tutup");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof WebMapActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Peta"));
        assertEquals("https://citymap.example/peta/", UiDriver.loadedUrl(ui.current()));
    }
}
