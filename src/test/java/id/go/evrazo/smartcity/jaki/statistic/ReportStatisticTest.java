package id.go.evrazo.smartcity.jaki.statistic;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.laporan.ReportFixtures;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * The report statistic, from the "report/statistic" route: the city's count of reports and the
 * signed-in user's own, reckoned by the server stand-in from the reports that it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportStatisticTest {

    private UiDriver ui;

    @Before
    public void setUp() {
        StubServer.start().reset();
        ui = new UiDriver();
        ui.launch();
    }

    @Test
    public void signedInUserSeesTheCityTotalAndTheirOwnReports() {
        String me = (String) Accounts.seedUser(Accounts.USERNAME, Accounts.PASSWORD).get("id");
        Map<String, Object> first = ReportFixtures.report("r1", me, "Jalan Rusak", "Jakarta Selatan", false);
        first.put("reported_at", "2026-11-02T08:00:00+07:00");
        first.put("finished_at", "2026-11-06T09:30:00+07:00");
        ReportFixtures.report("r2", me, "Jalan Rusak", "Jakarta Selatan", true);
        ReportFixtures.report("r3", me, "Sampah", "Jakarta Timur", false);
        ReportFixtures.report("r4", "user-other", "Banjir", "Jakarta Utara", false);
        Accounts.signIn(ui);

        ui.start(UiDriver.view("jaki:///feature/report/statistic"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ReportStatisticActivity);
        List<String> texts = ui.texts();
        for (String shown : new String[]{"Halo, Warga Kota", "Terima kasih sudah melapor", "4", "3", "2", "1",
                "Jalan Rusak", "Laporan terbanyak di Jakarta Selatan", "4 hari"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
    }

    @Test
    public void userWithoutReportsIsAskedToReportAndGuestsGetNoStatistic() {
        ReportFixtures.report("r4", "user-other", "Banjir", "Jakarta Utara", false);
        ui.start(UiDriver.view("jaki:///feature/report/statistic"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);

        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/report/statistic"));
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Anda belum pernah melapor") && texts.contains("1")
                && texts.contains("0 hari"));
    }
}
