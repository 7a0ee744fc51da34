package id.go.evrazo.smartcity.transport;

import static id.go.evrazo.smartcity.transport.TransportUi.assertShown;
import static id.go.evrazo.smartcity.transport.TransportUi.awaitError;
import static id.go.evrazo.smartcity.transport.TransportUi.current;
import static id.go.evrazo.smartcity.transport.TransportUi.fragment;
import static id.go.evrazo.smartcity.transport.TransportUi.search;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import app.transport.ui.BusStopDetailFragment;
import app.transport.ui.BusStopListFragment;
import app.transport.ui.RouteDetailFragment;
import app.transport.ui.TransportHomeFragment;
import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import id.go.evrazo.smartcity.transport.common.TransportRouteActivity;
import id.go.evrazo.smartcity.transport.common.TransportSearchActivity;
import id.go.evrazo.smartcity.transport.quaratra.QuaraTraBusStopActivity;
import id.go.evrazo.smartcity.transport.quaratra.QuaraTraJourneyActivity;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The QuaraTra jobs: nearby bus stops, a stop's routes, a route's journey and the stop search. */
@RunWith(RobolectricTestRunner.class)
public class QuaraTraTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private UiDriver transportMenu() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/transport"));
        return ui;
    }

    @Test
    public void nearbyStopsLoadForTheLocationOnceTheDisclosureIsAccepted() {
        UiDriver ui = transportMenu();
        ui.tap("QuaraTra");
        current(ui, DisclosureActivity.class);

        ui.tap("Tutup");
        current(ui, TransportRouteActivity.class);
        assertTrue(fragment(ui, "micro_trans_route") instanceof TransportHomeFragment);
        assertShown(ui, "Jl. Kenanga Raya (-6.17539, 106.82715), Kemuning, Jakarta Pusat 10110");
        awaitError(ui, "tj_info");
    }

    @Test
    public void stopSearchSendsTheTypedQuery() {
        UiDriver ui = transportMenu();
        ui.tap("QuaraTra");
        ui.tap("Tutup");
        ui.tap("Search");
        current(ui, TransportSearchActivity.class);
        assertTrue(fragment(ui, "mt_search_schedule") instanceof BusStopListFragment);

        search(ui, "id/search_input", "Pasar Minggu");
        awaitError(ui, "tj_search");
    }

    @Test
    public void busStopScreenLoadsTheStopGiven() {
        UiDriver ui = transportMenu();
        QuaraTraBusStop stop = new QuaraTraBusStop();
        stop.setBusStopId("Q01");
        stop.setBusStopName("Pasar Minggu");
        ui.start(QuaraTraBusStopActivity.newIntent(app, stop));

        assertTrue(fragment(ui, "fragment_mt_bus_stop_list") instanceof BusStopDetailFragment);
        awaitError(ui, "mt_halte_info");
    }

    @Test
    public void journeyLoadsTheRouteGiven() {
        UiDriver ui = transportMenu();
        QuaraTraRoute route = new QuaraTraRoute();
        route.setRouteTripId("JAK01-1");
        route.setRouteName("JAK 01");
        ui.start(QuaraTraJourneyActivity.newIntent(app, route));

        assertTrue(fragment(ui, "fragment_mt_journey") instanceof RouteDetailFragment);
        assertShown(ui, "Journey");
        awaitError(ui, "tj_journey_info");
    }
}
