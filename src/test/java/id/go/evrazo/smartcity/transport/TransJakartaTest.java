/*
 * Covers TransJakarta from the transport menu: the location disclosure (accepted, remembered,
 * declined), the nearby stops with their distances, a refused location permission, the name
 * search, and a stop's routes leading to arrivals and a journey. Most tests accept the disclosure
 * with "Tutup" before reaching TransportRouteActivity. The permission test instead starts without
 * granted location and has the driver refuse the request.
 */
package id.go.evrazo.smartcity.transport;

import static id.go.evrazo.smartcity.transport.TransportUi.ADDRESS_HERE;
import static id.go.evrazo.smartcity.transport.TransportUi.assertShown;
import static id.go.evrazo.smartcity.transport.TransportUi.before;
import static id.go.evrazo.smartcity.transport.TransportUi.current;
import static id.go.evrazo.smartcity.transport.TransportUi.search;
import static id.go.evrazo.smartcity.transport.TransportUi.transportMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import id.go.evrazo.smartcity.transport.common.TransportMainActivity;
import id.go.evrazo.smartcity.transport.common.TransportRouteActivity;
import id.go.evrazo.smartcity.transport.tj.TjBusStopActivity;
import id.go.evrazo.smartcity.transport.tj.TjBusStopDetailActivity;
import id.go.evrazo.smartcity.transport.tj.TjJourneyActivity;
import id.go.evrazo.smartcity.transport.tj.TjSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The TransJakarta jobs: the stops near the phone's place, a stop's routes, a route's arrivals at the
 * stop, its journey and the search. The stand-in's stops near the city centre, where the phone is,
 * are Monas, Harmoni, Senen and Bundaran HI; Kota lies farther than 3 km.
 */
@RunWith(RobolectricTestRunner.class)
public class TransJakartaTest {

    /**
     * Used to look up the toast's text view id by its name in the app's package.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void nearbyStopsAreListedNearestFirstOnceTheDisclosureIsAccepted() {
        UiDriver ui = transportMenu(true);
        ui.tap("TransJakarta");
        // The first visit stops at DisclosureActivity before any location is used.
        current(ui, DisclosureActivity.class);
        assertShown(ui, "Layar TransJakarta memakai lokasi Anda untuk mencari halte di dekat Anda. Lokasi Anda tidak disimpan.");

        ui.tap("Tutup");
        current(ui, TransportRouteActivity.class);
        // A stop row carries its distance in metres next to its name.
        assertShown(ui, ADDRESS_HERE, "Monas", "479m", "Harmoni", "Bundaran HI");
        // Monas must sit above Bundaran HI, as the list runs nearest first.
        assertTrue(ui.texts().toString(), before(ui, "Monas", "Bundaran HI"));
        assertFalse(ui.texts().contains("Kota"));

        // The accepted disclosure is remembered.
        ui.back();
        ui.tap("TransJakarta");
        current(ui, TransportRouteActivity.class);
    }

    @Test
    public void decliningTheDisclosureClosesTheScreen() {
        UiDriver ui = transportMenu(true);
        ui.tap("TransJakarta");
        // Backing out of the disclosure, instead of tapping "Tutup", declines it.
        ui.back();

        // Declining returns to the menu, and the route screen never opens.
        current(ui, TransportMainActivity.class);
    }

    @Test
    public void aRefusedLocationPermissionShowsTheLocationError() {
        UiDriver ui = transportMenu(false);
        // transportMenu(false) grants nothing, and this flag makes the driver refuse the runtime
        // request, so the screen must handle a denial.
        ui.allowPermissions = false;
        ui.tap("TransJakarta");
        ui.tap("Tutup");

        Activity route = current(ui, TransportRouteActivity.class);
        // The route screen did ask for a permission, so the error below follows a refusal and not
        // a missing request.
        assertNotNull(shadowOf(route).getLastRequestedPermission());

        // showedCustomToast matches the toast's text inside the view with this id.
        int toastText = app.getResources().getIdentifier("toast_text", "id", app.getPackageName());
        assertTrue(ShadowToast.showedCustomToast("Akses lokasi tidak diizinkan", toastText));
        // Without a location, the screen shows the retry hint instead of an address or any stop.
        assertShown(ui, "Lokasi Anda tidak dapat ditemukan. Tarik ke bawah untuk mencoba lagi.");
        assertFalse(ui.texts().contains(ADDRESS_HERE));
        assertFalse(ui.texts().contains("Monas"));
    }

    @Test
    public void searchFindsStopsAndRoutesByName() {
        UiDriver ui = transportMenu(true);
        ui.tap("TransJakarta");
        ui.tap("Tutup");
        ui.tap("Cari");
        current(ui, TjSearchActivity.class);

        // The TransJakarta search field has its own id, which differs from the shared search's
        // "id/search_input".
        search(ui, "id/search_input_id", "harmoni");
        assertShown(ui, "Harmoni", "Pulo Gadung - Harmoni");
        // A route whose name lacks "harmoni" must not be listed.
        assertFalse(ui.texts().contains("Blok M - Kota"));
    }

    @Test
    public void aStopShowsItsRoutesTheirArrivalsAndJourney() {
        UiDriver ui = transportMenu(true);
        ui.tap("TransJakarta");
        ui.tap("Tutup");
        ui.tap("Monas");
        current(ui, TjBusStopActivity.class);
        // The stop screen prefixes "Halte" to the name and lists every route serving the stop,
        // with its fare.
        assertShown(ui, "Halte Monas", "Blok M - Kota", "Pulo Gadung - Harmoni", "Rp3.500");

        // The next three buses of the route, which runs every 10 minutes.
        ui.tap("Blok M - Kota");
        current(ui, TjBusStopDetailActivity.class);
        assertShown(ui, "Perkiraan kedatangan di Blok M - Kota");
        List<Integer> minutes = new ArrayList<>();
        for (String text : ui.texts()) {
            // Only arrival rows match; replaceAll strips every non-digit, so "Tiba dalam 7 menit"
            // gives 7.
            if (text.matches("Tiba dalam \\d+ menit")) {
                minutes.add(Integer.parseInt(text.replaceAll("\\D", "")));
            }
        }
        assertEquals(ui.texts().toString(), 3, minutes.size());
        // An int sits on one side of each ==, so the Integer is unboxed and compared by value;
        // with a 10-minute interval the result is, for example, 7, 17, 27.
        assertTrue(minutes.get(0) < 10 && minutes.get(1) == minutes.get(0) + 10 && minutes.get(2) == minutes.get(0) + 20);

        ui.tap("Lihat perjalanan");
        current(ui, TjJourneyActivity.class);
        assertShown(ui, "Beroperasi", "05.00 - 22.00");
        // The journey lists the route's stops in running order, from Blok M through Monas and
        // Harmoni to Kota.
        assertTrue(ui.texts().toString(), before(ui, "Blok M", "Bundaran HI") && before(ui, "Monas", "Harmoni") && before(ui, "Harmoni", "Kota"));
    }
}
