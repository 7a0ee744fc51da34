package id.go.evrazo.smartcity.jaki.statistic;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * The report statistic, from the "report/statistic" route: only a signed-in user gets it, counted
 * from the reports that the stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportStatisticTest {

    @Test
    public void statisticCountsTheHeldReportsForASignedInUserOnly() {
        StubServer.start().reset();
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/report/statistic"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);

        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/report/statistic"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ReportStatisticActivity);
        // Six reports in all; the user's two are a waste report in the centre, finished in 3 days,
        // and a lamp report in the south.
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Halo, Warga Kota", "6", "Sampah",
                "Laporan terbanyak di Kota Contoh Pusat", "3 hari")));
    }
}
