package id.go.evrazo.smartcity.jaki.pantaubanjir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import stub.StubServer;

/**
 * The flood map, from the flood route through the flood menu, against the stand-in's reports of
 * today and earlier days (stubs/server/data/maps.json).
 */
@RunWith(RobolectricTestRunner.class)
public class PantauBanjirTest {

    /**
     * Today's date as yyyy-MM-dd, the form used in the request path and in the date query.
     */
    private static final String TODAY = LocalDate.now().toString();

    private StubServer server;
    private UiDriver ui;

    @Before
    public void setUp() {
        ui = new UiDriver();
        server = StubServer.start();
        server.reset();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/pantau"));
        ui.tap("Peta Pantau Banjir");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof PantauBanjirActivity);
    }

    private GoogleMap map() {
        // A one-element array lets the lambda store the map, because a lambda can only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) ui.find("id/map_view")).getMapAsync(m -> map[0] = m);
        // getMapAsync hands the map over in a later callback; settle runs that pending work so the
        // array is filled before it is read, and without it null would be returned.
        ui.settle();
        return map[0];
    }

    private List<String> visibleTitles() {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map().getMarkers()) {
            // Hidden markers are left out, so filters show up as a shorter list.
            if (marker.isVisible()) {
                titles.add(marker.getTitle());
            }
        }
        return titles;
    }

    private String text(String id) {
        return ((TextView) ui.find(id)).getText().toString();
    }

    /** Taps the marker whose snippet names that text. */
    private void tapMarker(String named) {
        GoogleMap map = map();
        for (Marker marker : map.getMarkers()) {
            // Every marker whose snippet contains the text is clicked, not only the first.
            if (marker.getSnippet().contains(named)) {
                map.performMarkerClick(marker);
            }
        }
        // Settling lets the tapped marker's details reach the views before the test reads them.
        ui.settle();
    }

    @Test
    public void theMapShowsTodaysGatesAndLeavesEarlierReadingsOut() {
        // Three gates are reported today; PA Istiqlal is a reading from yesterday, as the date
        // test shows.
        assertEquals("3 lokasi", text("id/first_text_view"));
        List<String> titles = visibleTitles();
        assertTrue(titles.toString(), titles.containsAll(List.of("PA Manggarai", "PA Karet", "PA Pesanggrahan")));
        assertTrue(titles.toString(), !titles.contains("PA Istiqlal"));
        StubServer.Request request = server.received().get(server.received().size() - 1);
        // The last request the server received must ask for today's flood gates, with the date in
        // its path.
        assertEquals("/pantaubanjir/report/flood-gates/" + TODAY, request.path);
    }

    @Test
    public void theStreamFilterHidesTheGatesOfOtherStreams() {
        Spinner streams = (Spinner) ui.find("id/first_spinner");
        assertEquals(List.of("Semua", "Ciliwung", "Pesanggrahan"),
                List.of(streams.getItemAtPosition(0), streams.getItemAtPosition(1), streams.getItemAtPosition(2)));
        // Position 2 is Pesanggrahan, after Semua at 0 and Ciliwung at 1.
        streams.setSelection(2);
        ui.settle();

        assertEquals(List.of("PA Pesanggrahan"), visibleTitles());
    }

    @Test
    public void thePostPumpAndReportTabsShowTheirReports() {
        ui.tap("id/pantaubanjir_observation_tab");
        assertEquals("2 lokasi", text("id/first_text_view"));
        ui.tap("id/pantaubanjir_pump_tab");
        // On the pump tab the second, third and fourth text views hold 9, 3 and 6.
        assertEquals(List.of("9", "3", "6"), List.of(text("id/second_text_view"), text("id/third_text_view"), text("id/fourth_text_view")));
        ui.tap("id/pantaubanjir_info_tab");
        assertEquals("2 lokasi", text("id/first_text_view"));
        // The report tab sends today's date as a date query parameter rather than in the path.
        assertEquals(TODAY, server.received().get(server.received().size() - 1).query.get("date"));
    }

    @Test
    public void pickingAnotherDateLoadsTheReportsOfThatDate() {
        ui.tap("id/first_edit_text");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 and LocalDate from 1, hence the minus one: March
        // is 3 in LocalDate and 2 here.
        dialog.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ui.settle();

        // Yesterday's reports hold only PA Istiqlal.
        assertEquals(List.of("PA Istiqlal"), visibleTitles());
    }

    @Test
    public void aTappedGateShowsItsLevelStreamAndTime() throws Exception {
        tapMarker("PA Manggarai");

        assertEquals("Ciliwung", text("id/common_flood_gate_stream"));
        assertEquals("850 cm", text("id/common_flood_gate_water_level"));
        // Today's 00:00 here, as the window shows it in Jakarta time.
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        SimpleDateFormat out = new SimpleDateFormat("d MMMM yyyy, HH.mm", new Locale("in", "ID"));
        out.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
        // The reading is today's midnight in the JVM's own zone, formatted in GMT+7 with
        // Indonesian month names; on a JVM running in UTC the window shows 07.00 of the same day.
        assertEquals(out.format(in.parse(TODAY + "T00:00:00")), text("id/common_flood_gate_date_time"));
        // A gate hides the pump box of the shared window.
        assertEquals(View.GONE, ui.find("id/common_flood_pump_container").getVisibility());
    }

    @Test
    public void aTappedPumpHouseShowsRunningAndStandbyPumpsApart() {
        ui.tap("id/pantaubanjir_pump_tab");
        tapMarker("Rumah Pompa Pluit");

        // Of the 5 pumps, 3 are running and 2 are on standby, each shown in its own view.
        assertEquals(List.of("5", "3", "2"), List.of(text("id/common_flood_pump_total"),
                text("id/common_flood_pump_operating"), text("id/common_flood_pump_standby")));
        assertEquals(View.GONE, ui.find("id/common_flood_gate_container").getVisibility());
    }

    @Test
    public void aTappedResidentReportShowsItsSourceContentAndHeight() {
        ui.tap("id/pantaubanjir_info_tab");
        tapMarker("Bidara Cina");

        // A resident report is labelled Laporan warga and shows its text and its water height.
        assertEquals("Laporan warga", text("id/common_flood_info_status_text"));
        assertEquals("Genangan di depan sekolah", text("id/common_flood_info_content"));
        assertEquals("20 cm", text("id/common_flood_info_level"));
    }
}
