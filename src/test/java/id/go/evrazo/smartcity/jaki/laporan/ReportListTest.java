/*
 * Drives the public report screens through UiDriver against a StubServer that is reset before each
 * test, so every test starts from the same report data. Setup launches the app and follows the
 * report link, which lands on the latest-reports screen. Tests then tap through to the full list,
 * where search, sort and the stage filter sheet act on it. The shown helper keeps only the five
 * known descriptions from the screen's texts, in screen order, so assertions compare which reports
 * show and their order. The fragment and showing helpers find the filter sheet by its tag in the
 * current activity.
 */
package id.go.evrazo.smartcity.jaki.laporan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.LaporanWargaActivity;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.LaporanWargaFilterActivity;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * The public report list, from the "report" route: the latest reports that the stand-in holds, then
 * the whole list with its search, sort and stage filter.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportListTest {

    /**
     * Each description must equal the displayed text character for character, including the
     * trailing ellipsis where the list shortens a long description.
     */
    private static final String FLOOD = "Genangan setinggi lutut setiap hujan deras karena gorong-gorong tersumbat lumpur...";
    private static final String TREE = "Pohon angsana tumbang menutup separuh jalan setelah angin kencang sore tadi.";
    private static final String ROAD = "Lubang besar di jalur lambat dekat halte, sudah dua motor terjatuh minggu ini.";
    private static final String WASTE = "Sampah menumpuk di pinggir kali sejak pekan lalu dan mulai menimbulkan bau tidak...";
    private static final String LAMP = "Lampu penerangan di taman bermain mati total sehingga taman gelap gulita pada ma...";

    private UiDriver ui;

    @Before
    public void setUp() {
        // Reset before launch so that data left by an earlier test cannot change the counts and
        // order asserted below.
        StubServer.start().reset();
        ui = new UiDriver();
        ui.launch();
        // Enters through the deep link rather than by tapping through the home screen, so every
        // test begins on the latest-reports activity.
        ui.start(UiDriver.view("jaki:///feature/report"));
    }

    /** The reports' descriptions in the order shown. */
    private List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (String text : ui.texts()) {
            // Other texts, such as names, stage labels or buttons, are dropped. A description
            // shown twice would appear twice in the result.
            if (text.equals(FLOOD) || text.equals(TREE) || text.equals(ROAD) || text.equals(WASTE) || text.equals(LAMP)) {
                shown.add(text);
            }
        }
        return shown;
    }

    @Test
    public void listShowsThePublicReportsAndIsSearchedSortedAndFilteredByStage() {
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LaporanWargaActivity);
        // The reporter's name from the data must be visible beside the reports.
        assertTrue(ui.texts().toString(), ui.texts().contains("Budi Santoso"));
        // The newest first; another user's private report stays hidden.
        assertEquals(List.of(TREE, FLOOD, WASTE, ROAD), shown());

        // The full list opens as its own activity, and search, sort and filter apply there.
        ui.tap("Lihat Semua Laporan");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LaporanWargaFilterActivity);
        // The term narrows the list to descriptions that contain it, and only the flood report
        // does.
        ui.type("Cari laporan", "gorong");
        assertEquals(List.of(FLOOD), shown());
        // Clearing the field restores the whole list, so the sort below is checked over every
        // report.
        ui.type("Cari laporan", "");

        ui.tap("Urutkan");
        ui.tap("Komentar terbanyak");
        // With the most-commented sort the road report comes first. Only that first position is
        // asserted.
        assertEquals(ROAD, shown().get(0));

        ui.tap("Saring Laporan");
        ui.tap("Selesai");
        ui.tap("Terapkan");
        // Applying must dismiss the filter sheet before the list is read.
        assertFalse(showing("filter_list_laporan"));
        // Only the two reports at the selected stage remain.
        assertEquals(List.of(TREE, WASTE), shown());
    }

    @Test
    public void searchingAgainAddsNoFurtherWatcherToTheSearchField() {
        ui.tap("Lihat Semua Laporan");
        EditText search = (EditText) ui.find("Cari laporan");
        // The count before any typing is the baseline, because the field may carry watchers
        // besides the search one.
        int watchers = shadowOf(search).getWatchers().size();

        // Each search delivers the list again; the field keeps the one watcher that runs a search.
        ui.type("Cari laporan", "gorong");
        // The empty search in between delivers the whole list again, which is the point where an
        // extra watcher could be attached.
        ui.type("Cari laporan", "");
        ui.type("Cari laporan", "pohon");

        assertEquals(watchers, shadowOf(search).getWatchers().size());
        // The last term alone decides the result, so no earlier search left a filter behind.
        assertEquals(List.of(TREE), shown());
    }

    @Test
    public void filterRefusesADateRangeWithOneEnd() {
        ui.tap("Lihat Semua Laporan");
        ui.tap("Saring Laporan");
        // Tapping the start field opens a date picker. Confirming its default date fills only that
        // end of the range.
        ui.tap("id/filter_from_date");
        ui.tap("Oke");
        // The sheet's views are looked up in its dialog, because a dialog has its own window apart
        // from the activity's views.
        Dialog sheet = ((DialogFragment) fragment("filter_list_laporan")).getDialog();
        TextView from = sheet.findViewById(R.id.filter_from_date);
        // The picked date is written as a four-digit year, then a two-digit month and a two-digit
        // day, joined by hyphens.
        assertTrue(from.getText().toString(), from.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        // The sheet is submitted with the end date still empty.
        sheet.findViewById(R.id.filter_submit).performClick();
        ui.settle();

        // The expected message is read from the app's string resource, so the check follows any
        // change of wording.
        assertTrue(ui.texts().toString(),
                ui.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.filter_incomplete_date_error)));
        // The sheet stays open so the missing end can still be filled in.
        assertTrue(showing("filter_list_laporan"));
    }

    @Test
    public void eachReportShowsTheColourOfItsOwnStage() {
        // The expected fills, in the order finished, coordination and in process. Each stage label
        // draws its colour as its background fill.
        List<Integer> colours = List.of(Color.parseColor("#4CAF50"), Color.parseColor("#FF9800"), Color.parseColor("#FFC107"));
        assertEquals(colours, List.of(stageColour("Selesai"), stageColour("Koordinasi"), stageColour("Diproses")));
        ui.tap("Lihat Semua Laporan");
        // The full list draws its own items, and they must show the same three colours.
        assertEquals(colours, List.of(stageColour("Selesai"), stageColour("Koordinasi"), stageColour("Diproses")));
    }

    private int stageColour(String stage) {
        // Reads the solid colour of the view that ui.find returns for the label. The cast needs
        // that background to be a GradientDrawable.
        return ((GradientDrawable) ui.find(stage).getBackground()).getColor().getDefaultColor();
    }

    private androidx.fragment.app.Fragment fragment(String tag) {
        // Returns null when no fragment holds the tag. The cast needs the current activity to be a
        // FragmentActivity.
        return ((FragmentActivity) ui.current()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private boolean showing(String tag) {
        androidx.fragment.app.Fragment dialog = fragment(tag);
        // False when the fragment is missing, is not a DialogFragment, has no dialog yet, or has a
        // hidden dialog.
        return dialog instanceof DialogFragment && ((DialogFragment) dialog).getDialog() != null
                && ((DialogFragment) dialog).getDialog().isShowing();
    }
}
