package id.go.evrazo.smartcity.transport;

import static id.go.evrazo.smartcity.transport.TransportUi.awaitError;
import static id.go.evrazo.smartcity.transport.TransportUi.current;
import static id.go.evrazo.smartcity.transport.TransportUi.fragment;
import static id.go.evrazo.smartcity.transport.TransportUi.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.lrt.ui.LrtScheduleFragment;
import app.lrt.ui.LrtStationFragment;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import id.go.evrazo.smartcity.transport.common.TransportMainActivity;
import id.go.evrazo.smartcity.transport.common.TransportRouteActivity;
import id.go.evrazo.smartcity.transport.common.TransportScheduleActivity;
import id.go.evrazo.smartcity.transport.common.TransportSearchActivity;
import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;
import mrt.ui.MrtScheduleFragment;
import mrt.ui.MrtStationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The MRT and LRT jobs: route, station search and station schedule. */
@RunWith(RobolectricTestRunner.class)
public class TrainTest {

    private static UiDriver transportMenu() {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/transport"));
        return ui;
    }

    @Test
    public void mrtRouteShowsTheServerErrorWhoseOkLeavesTheScreen() {
        UiDriver ui = transportMenu();
        ui.tap("MRT");
        awaitError(ui, "mrt_info");

        ui.tap("OK");
        current(ui, TransportMainActivity.class);
    }

    @Test
    public void lrtRouteShowsTheServerErrorWhoseOkKeepsTheScreen() {
        UiDriver ui = transportMenu();
        ui.tap("LRT");
        awaitError(ui, "mrt_info");

        ui.tap("OK");
        current(ui, TransportRouteActivity.class);
    }

    @Test
    public void mrtStationSearchSendsOnlyATypedQuery() {
        UiDriver ui = transportMenu();
        ui.tap("MRT");
        ui.tap("Search");
        current(ui, TransportSearchActivity.class);
        assertTrue(fragment(ui, "mrt_search_schedule") instanceof MrtStationFragment);
        assertEquals("Search a station", String.valueOf(((EditText) ui.find("id/search_input")).getHint()));

        search(ui, "id/search_input", "   ");
        assertNull(fragment(ui, "mrt_info"));

        search(ui, "id/search_input", "Lebak Bulus");
        awaitError(ui, "mrt_info");
    }

    @Test
    public void lrtStationSearchSendsATypedQuery() {
        UiDriver ui = transportMenu();
        ui.tap("LRT");
        ui.tap("OK");
        ui.tap("Search");
        current(ui, TransportSearchActivity.class);
        assertTrue(fragment(ui, "lrt_search_schedule") instanceof LrtStationFragment);

        search(ui, "id/search_input", "Velodrome");
        awaitError(ui, "mrt_info");
    }

    @Test
    public void mrtScheduleLoadsTheStationGiven() {
        UiDriver ui = transportMenu();
        MrtStation station = new MrtStation("12", "BLM", "Blok M");
        ui.start(TransportScheduleActivity.createMrtIntent(RuntimeEnvironment.getApplication(), station));

        assertTrue(fragment(ui, "mrt_schedule") instanceof MrtScheduleFragment);
        awaitError(ui, "mrt_schedule_info");
    }

    @Test
    public void lrtScheduleLoadsTheStationGiven() {
        UiDriver ui = transportMenu();
        LrtStation station = new LrtStation("7", "Velodrome");
        ui.start(TransportScheduleActivity.createLrtIntent(RuntimeEnvironment.getApplication(), station));

        assertTrue(fragment(ui, "lrt_schedule") instanceof LrtScheduleFragment);
        awaitError(ui, "mrt_schedule_info");
    }
}
