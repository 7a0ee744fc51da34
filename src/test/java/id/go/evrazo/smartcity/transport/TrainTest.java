/*
 * Walks the MRT and LRT screens from the transport menu without location. The tests cover a line's
 * station list in both directions, a station's departures on TransportScheduleActivity, one
 * train's journey and the station search. The expected times follow from the trains' set
 * first-station departures and travel times, so changing that timetable changes these literals.
 */
package id.go.evrazo.smartcity.transport;

import static id.go.evrazo.smartcity.transport.TransportUi.assertShown;
import static id.go.evrazo.smartcity.transport.TransportUi.before;
import static id.go.evrazo.smartcity.transport.TransportUi.current;
import static id.go.evrazo.smartcity.transport.TransportUi.search;
import static id.go.evrazo.smartcity.transport.TransportUi.transportMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import id.go.evrazo.smartcity.transport.common.TransportScheduleActivity;
import id.go.evrazo.smartcity.transport.common.TransportSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

/**
 * The MRT and LRT jobs: a line's stations, a station's trains, a train's journey and the station
 * search. The stand-in's trains leave their first station at set times and take 3 (MRT) or 2 (LRT)
 * minutes between stations.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainTest {

    @Test
    public void mrtLineListsItsStationsAndAStationItsTrainsWithTheirJourney() {
        UiDriver ui = transportMenu(false);
        ui.tap("MRT");
        assertShown(ui, "Lebak Bulus - Bundaran HI", "Rp3.000 - Rp14.000");
        // The stations are read only after this tap, and the order check below needs them in the
        // text list.
        ui.tap("id/first_section_id");
        assertTrue(ui.texts().toString(), before(ui, "Stasiun Lebak Bulus", "Stasiun Bundaran HI"));
        // The other direction lists the stations the other way round.
        ui.tap("id/badge_id");
        // After the direction switch the same two stations must appear in reverse order.
        assertTrue(ui.texts().toString(), before(ui, "Stasiun Bundaran HI", "Stasiun Lebak Bulus"));

        ui.tap("Stasiun Blok M");
        current(ui, TransportScheduleActivity.class);
        // The heading names the direction by its end station, and the times are that station's
        // departures in that direction.
        assertShown(ui, "Menuju Bundaran HI", "06:06", "06:16", "18:16");
        ui.tap("06:16");
        // Tapping one departure opens that train's journey, with a time at each station it passes.
        assertShown(ui, "06:10", "06:19", "06:24");
        // The journey lists stations in running order, from the line's start towards Dukuh Atas.
        assertTrue(before(ui, "Stasiun Lebak Bulus", "Stasiun Dukuh Atas"));
    }

    @Test
    public void lrtLineListsItsStationsAndAStationItsTrainsWithTheirJourney() {
        UiDriver ui = transportMenu(false);
        ui.tap("LRT");
        // The line card shows its end stations and one fare, where the MRT card shows a range.
        assertShown(ui, "Pegangsaan Dua - Velodrome", "Rp5.000");
        ui.tap("id/first_section_id");
        ui.tap("Pulomas");

        current(ui, TransportScheduleActivity.class);
        assertShown(ui, "Menuju Velodrome", "05:36", "17:36");
        ui.tap("05:36");
        // The journey shows both end stations of the line with their times.
        assertShown(ui, "Pegangsaan Dua", "05:30", "Velodrome", "05:39");
    }

    @Test
    public void mrtStationSearchSendsOnlyATypedQueryAndOpensTheFoundStation() {
        UiDriver ui = transportMenu(false);
        ui.tap("MRT");
        ui.tap("Cari");
        current(ui, TransportSearchActivity.class);
        // String.valueOf turns a null hint into "null", so a missing hint fails the assert instead
        // of throwing.
        assertEquals("Cari stasiun", String.valueOf(((EditText) ui.find("id/search_input")).getHint()));

        // Counts the requests recorded so far, so that the check below looks only at requests made
        // by the blank search.
        int asked = StubServer.start().received().size();
        search(ui, "id/search_input", "   ");
        // A query of spaces only must send no request whose path ends in "/mrt/station".
        assertFalse(StubServer.start().received().stream().skip(asked).anyMatch(r -> r.path.endsWith("/mrt/station")));

        search(ui, "id/search_input", "blok");
        assertShown(ui, "Stasiun Blok M");
        // Senayan holds no "blok", so it must be filtered out.
        assertFalse(ui.texts().contains("Stasiun Senayan"));
        ui.tap("Stasiun Blok M");
        // A found station opens the same schedule screen as one tapped in the line list.
        current(ui, TransportScheduleActivity.class);
        assertShown(ui, "06:06");
    }

    @Test
    public void lrtStationSearchFindsTheTypedStation() {
        UiDriver ui = transportMenu(false);
        ui.tap("LRT");
        ui.tap("Cari");
        search(ui, "id/search_input", "velo");

        assertShown(ui, "Velodrome");
        // Pulomas holds no "velo", so the results are filtered to matching stations.
        assertFalse(ui.texts().contains("Pulomas"));
    }
}
