package id.go.evrazo.smartcity.jaki.laporan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.LaporanWargaActivity;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.LaporanWargaFilterActivity;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * The public report list, from the "report" route, and its filter and sort. The list itself comes
 * from the report API's own address, which can't be reached here, so the list shows that error.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportListTest {

    private UiDriver ui;

    @Before
    public void setUp() {
        StubServer.start().reset();
        ui = new UiDriver();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/report"));
    }

    @Test
    public void publicListOpensFromTheRouteWithTheCitizensThanksAndTheServerError() {
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LaporanWargaActivity);
        Application app = RuntimeEnvironment.getApplication();
        String name = app.getResources().getStringArray(resource.StringArrays.names)[0];
        assertTrue(ui.texts().toString(), ui.texts().contains(name));
        assertTrue(ui.texts().toString(), ui.texts().contains(ReportFixtures.serverUnreachable()));
    }

    @Test
    public void filterAndSortAreAppliedToTheListAndThenRefetchIt() {
        ui.tap("id/action_button");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LaporanWargaFilterActivity);
        TextView count = (TextView) ui.find("id/result_count_text");
        int plain = count.getCurrentTextColor();

        ui.tap("id/chip_layout");
        ui.tap("id/filter_any_distance");
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ui.texts().toString(), ui.texts().contains(app.getString(R.string.filter_distance_format, 1)));
        ui.tap("id/filter_submit");
        assertFalse(showing("filter_list_laporan"));
        int accent = app.getColor(resource.Colors.accentColor);
        assertTrue(plain != accent);
        assertEquals(accent, count.getCurrentTextColor());
        assertTrue(ui.texts().toString(), ui.texts().contains(ReportFixtures.serverUnreachable()));

        ui.tap("id/tag_layout");
        assertTrue(showing("fsorting_list_laporan"));
        ui.tap("id/sort_oldest");
        assertFalse(showing("fsorting_list_laporan"));
    }

    @Test
    public void filterRefusesADateRangeWithOneEnd() {
        ui.tap("id/action_button");
        ui.tap("id/chip_layout");
        ui.tap("id/filter_from_date");
        ui.tap("OK");
        Dialog sheet = ((DialogFragment) fragment("filter_list_laporan")).getDialog();
        TextView from = sheet.findViewById(R.id.filter_from_date);
        assertTrue(from.getText().toString(), from.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        sheet.findViewById(R.id.filter_submit).performClick();
        ui.settle();

        assertTrue(ui.texts().toString(),
                ui.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.filter_incomplete_date_error)));
        assertTrue(showing("filter_list_laporan"));
    }

    private androidx.fragment.app.Fragment fragment(String tag) {
        return ((FragmentActivity) ui.current()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private boolean showing(String tag) {
        androidx.fragment.app.Fragment dialog = fragment(tag);
        return dialog instanceof DialogFragment && ((DialogFragment) dialog).getDialog() != null
                && ((DialogFragment) dialog).getDialog().isShowing();
    }
}
