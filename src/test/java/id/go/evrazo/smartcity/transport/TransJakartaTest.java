package id.go.evrazo.smartcity.transport;

import static id.go.evrazo.smartcity.transport.TransportUi.assertShown;
import static id.go.evrazo.smartcity.transport.TransportUi.awaitError;
import static id.go.evrazo.smartcity.transport.TransportUi.current;
import static id.go.evrazo.smartcity.transport.TransportUi.fragment;
import static id.go.evrazo.smartcity.transport.TransportUi.search;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import app.transport.ui2.RouteDetailFragment;
import app.transport.ui2.RouteDetailFragment2;
import app.transport.ui2.TjBusStopFragment;
import app.transport.ui2.TjHomeFragment;
import app.transport.ui2.TjSearchFragment;
import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import id.go.evrazo.smartcity.transport.common.TransportMainActivity;
import id.go.evrazo.smartcity.transport.common.TransportRouteActivity;
import id.go.evrazo.smartcity.transport.tj.TjBusStopActivity;
import id.go.evrazo.smartcity.transport.tj.TjBusStopDetailActivity;
import id.go.evrazo.smartcity.transport.tj.TjJourneyActivity;
import id.go.evrazo.smartcity.transport.tj.TjSearchActivity;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStopRoute;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The TransJakarta jobs: nearby bus stops, a stop's routes, stop detail, journey and search. */
@RunWith(RobolectricTestRunner.class)
public class TransJakartaTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private UiDriver transportMenu(boolean locationAllowed) {
        if (locationAllowed) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/transport"));
        return ui;
    }

    private static TjBusStop harmoni() {
        TjBusStop stop = new TjBusStop();
        stop.setBusStopId("H01");
        stop.setBusStopName("Harmoni");
        return stop;
    }

    private static TjRoute corridorOne() {
        TjRoute route = new TjRoute();
        route.setBrCode("1");
        route.setRouteName("Blok M - Kota");
        return route;
    }

    @Test
    public void nearbyStopsLoadForTheLocationOnceTheDisclosureIsAccepted() {
        UiDriver ui = transportMenu(true);
        ui.tap("TransJakarta");
        current(ui, DisclosureActivity.class);
        assertShown(ui, "The TransJakarta screen uses your location to find the bus stops near you. Your location is not stored.");

        ui.tap("Tutup");
        current(ui, TransportRouteActivity.class);
        assertTrue(fragment(ui, "tj_route") instanceof TjHomeFragment);
        assertShown(ui, "Jl. Kenanga Raya (-6.17539, 106.82715), Kemuning, Jakarta Pusat 10110");
        awaitError(ui, "tj_info");

        // The accepted disclosure is remembered.
        ui.back();
        ui.tap("TransJakarta");
        current(ui, TransportRouteActivity.class);
    }

    @Test
    public void decliningTheDisclosureClosesTheScreen() {
        UiDriver ui = transportMenu(true);
        ui.tap("TransJakarta");
        ui.back();

        current(ui, TransportMainActivity.class);
    }

    @Test
    public void aRefusedLocationPermissionShowsTheLocationError() {
        UiDriver ui = transportMenu(false);
        ui.allowPermissions = false;
        ui.tap("TransJakarta");
        ui.tap("Tutup");

        Activity route = current(ui, TransportRouteActivity.class);
        assertNotNull(shadowOf(route).getLastRequestedPermission());

        int toastText = app.getResources().getIdentifier("toast_text", "id", app.getPackageName());
        assertTrue(ShadowToast.showedCustomToast("Location access was not granted", toastText));
        assertShown(ui, "Your location could not be found. Pull down to try again.");
        assertFalse(ui.texts().contains("Jl. Kenanga Raya (-6.17539, 106.82715), Kemuning, Jakarta Pusat 10110"));
    }

    @Test
    public void searchFromTheBusStopScreenSendsTheTypedQuery() {
        UiDriver ui = transportMenu(true);
        ui.tap("TransJakarta");
        ui.tap("Tutup");
        ui.tap("Search");
        current(ui, TjSearchActivity.class);
        assertTrue(fragment(ui, "tj_search_fragment") instanceof TjSearchFragment);

        search(ui, "id/search_input_id", "Harmoni");
        awaitError(ui, "tj_search");
    }

    @Test
    public void busStopScreenLoadsTheStopGiven() {
        UiDriver ui = transportMenu(true);
        ui.start(TjBusStopActivity.newIntent(app, harmoni()));

        assertTrue(fragment(ui, "fragment_bus_stop_list") instanceof TjBusStopFragment);
        awaitError(ui, "tj_halte_info");
    }

    @Test
    public void stopDetailLoadsTheRouteAtTheStop() {
        UiDriver ui = transportMenu(true);
        ui.start(TjBusStopDetailActivity.newIntent(app, new TjBusStopRoute(harmoni(), corridorOne())));

        assertTrue(fragment(ui, "route_detail") instanceof RouteDetailFragment);
        awaitError(ui, "tj_route_detail");
    }

    @Test
    public void journeyLoadsTheRouteGiven() {
        UiDriver ui = transportMenu(true);
        ui.start(TjJourneyActivity.newIntent(app, corridorOne()));

        assertTrue(fragment(ui, "fragment_route_list") instanceof RouteDetailFragment2);
        assertShown(ui, "Journey");
        awaitError(ui, "tj_journey_info");
    }
}
