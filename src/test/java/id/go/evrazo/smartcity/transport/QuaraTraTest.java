/*
 * Drives the QuaraTra screens from the transport menu with location granted. Each test first
 * accepts the disclosure through quaraTra(), then checks one of three things: the nearby list, the
 * path from stop to route to journey, or the name search. Order checks compare positions in
 * ui.texts(), so they depend on the order in which the driver lists the texts on screen.
 */
package id.go.evrazo.smartcity.transport;

import static id.go.evrazo.smartcity.transport.TransportUi.ADDRESS_HERE;
import static id.go.evrazo.smartcity.transport.TransportUi.assertShown;
import static id.go.evrazo.smartcity.transport.TransportUi.before;
import static id.go.evrazo.smartcity.transport.TransportUi.current;
import static id.go.evrazo.smartcity.transport.TransportUi.search;
import static id.go.evrazo.smartcity.transport.TransportUi.transportMenu;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import id.go.evrazo.smartcity.transport.common.TransportSearchActivity;
import id.go.evrazo.smartcity.transport.quaratra.QuaraTraBusStopActivity;
import id.go.evrazo.smartcity.transport.quaratra.QuaraTraJourneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The QuaraTra jobs: the stops near the phone's place, a stop's routes, a route's journey and the
 * search. Near the city centre lie Pasar Baru and Gunung Sahari; Kemayoran is farther than 3 km.
 */
@RunWith(RobolectricTestRunner.class)
public class QuaraTraTest {

    /**
     * Opens the mode and taps "Tutup" to accept the location disclosure, so every test here starts
     * on the nearby-stop list rather than on the disclosure.
     */
    private static UiDriver quaraTra() {
        UiDriver ui = transportMenu(true);
        ui.tap("QuaraTra");
        ui.tap("Tutup");
        return ui;
    }

    @Test
    public void nearbyStopsAreListedOnceTheDisclosureIsAccepted() {
        UiDriver ui = quaraTra();

        // The address line shows that the location was turned into an address before the stops
        // were listed.
        assertShown(ui, ADDRESS_HERE, "Pasar Baru", "Gunung Sahari", "Rp0");
        // before() is false when "Pasar Baru" is missing, so this also fails if the first stop is
        // absent, not only when the order is wrong.
        assertTrue(before(ui, "Pasar Baru", "Gunung Sahari"));
        // Kemayoran lies beyond the nearby radius, so its absence checks the distance cut-off.
        assertFalse(ui.texts().contains("Kemayoran"));
    }

    @Test
    public void aStopShowsItsRoutesAndARouteItsJourney() {
        UiDriver ui = quaraTra();
        ui.tap("Pasar Baru");
        current(ui, QuaraTraBusStopActivity.class);
        assertShown(ui, "Pasar Baru", "JAK01", "JAK 01 Pasar Baru - Kemayoran");

        ui.tap("JAK 01 Pasar Baru - Kemayoran");
        current(ui, QuaraTraJourneyActivity.class);
        assertShown(ui, "Perjalanan", "Setiap hari");
        // The message is the whole text list, so a failed order check shows what was on screen;
        // the journey must run Pasar Baru, Gunung Sahari, Kemayoran.
        assertTrue(ui.texts().toString(), before(ui, "Pasar Baru", "Gunung Sahari") && before(ui, "Gunung Sahari", "Kemayoran"));
    }

    @Test
    public void searchFindsStopsAndRoutesByName() {
        UiDriver ui = quaraTra();
        ui.tap("Cari");
        current(ui, TransportSearchActivity.class);

        // The lower-case "kali" still finds "Kalibata", so the match ignores case.
        search(ui, "id/search_input", "kali");
        assertShown(ui, "Kalibata", "JAK 02 Pasar Minggu - Kalibata");
        // Pasar Baru holds no "kali", so its absence shows the results are filtered and not the
        // whole list.
        assertFalse(ui.texts().contains("Pasar Baru"));
    }
}
