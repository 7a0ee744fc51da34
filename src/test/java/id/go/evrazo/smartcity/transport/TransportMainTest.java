/*
 * Tests the transport menu itself: reaching it from home, the banner for the separate transport
 * app, and the menu's search field, which opens TransportSearchActivity across all modes. The
 * search tests start from TransportUi.transportMenu(false), which opens the menu by its link,
 * while the first two launch the driver and navigate themselves.
 */
package id.go.evrazo.smartcity.transport;

import static id.go.evrazo.smartcity.transport.TransportUi.assertShown;
import static id.go.evrazo.smartcity.transport.TransportUi.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import id.go.evrazo.smartcity.transport.common.TransportMainActivity;
import id.go.evrazo.smartcity.transport.common.TransportSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.widget.EditText;

@RunWith(RobolectricTestRunner.class)
public class TransportMainTest {

    @Test
    public void homeMenuOpensTheTransportMenuWithItsFourModes() {
        // Starts from the launched home screen, so the menu is reached through its home entry and
        // not through a link.
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.tap("Transportasi");

        current(ui, TransportMainActivity.class);
        // Each of the four mode labels must be on the menu.
        for (String mode : new String[]{"MRT", "LRT", "TransJakarta", "QuaraTra"}) {
            assertShown(ui, mode);
        }
    }

    @Test
    public void bannerOpensTheStorePageAndItsCloseIconHidesIt() {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/transport"));

        // The transport app is not installed, so its store page opens outside the app.
        ui.tap("Buka aplikasi transportasi");
        // ui.external records intents that leave the app, and the newest one is the store page.
        Intent out = ui.external.get(ui.external.size() - 1);
        assertEquals("https://play.google.com/store/apps/details?id=id.go.evrazo.transport", String.valueOf(out.getData()));

        // Here "Tutup" is the banner's close icon; once tapped, the banner text must be gone.
        ui.tap("Tutup");
        assertFalse(ui.texts().contains("Buka aplikasi transportasi"));
    }

    @Test
    public void searchFieldOpensTheGlobalSearchOnlyWithText() {
        UiDriver ui = TransportUi.transportMenu(false);

        // Text made only of spaces, followed by a tap on the search frame, must leave the menu
        // open.
        ui.type("id/edit_text", "   ");
        ui.tap("id/frame_layout");
        current(ui, TransportMainActivity.class);

        // Here the field is found by its hint; the spaces around the query are trimmed, as the
        // next assert checks.
        ui.type("Cari stasiun, halte, dan rute", " Blok M ");
        ui.tap("id/frame_layout");
        current(ui, TransportSearchActivity.class);
        assertEquals("Blok M", ((EditText) ui.find("id/search_input")).getText().toString());
        // Stations, stops and routes of every mode whose name holds the text.
        assertShown(ui, "Stasiun Blok M", "Blok M", "Blok M - Kota");
        // Senayan holds no "Blok M", so it is filtered out of every mode's results.
        assertFalse(ui.texts().contains("Stasiun Senayan"));
    }

    @Test
    public void searchShowsQuaraTraRoutesWithTheCodeOnTheRouteColour() {
        UiDriver ui = TransportUi.transportMenu(false);
        ui.type("id/edit_text", "pasar");
        ui.tap("id/frame_layout");

        current(ui, TransportSearchActivity.class);
        assertShown(ui, "Pasar Baru", "JAK01", "JAK 01 Pasar Baru - Kemayoran", "JAK02", "JAK 02 Pasar Minggu - Kalibata");
        // The cast fails if the code label's background has another kind of colour filter.
        PorterDuffColorFilter colour = (PorterDuffColorFilter) ui.find("JAK01").getBackground().getColorFilter();
        // Color.parseColor gives an opaque ARGB int, so the filter must carry exactly that route
        // colour.
        assertEquals(Color.parseColor("#00897B"), colour.getColor());
    }
}
