package id.go.evrazo.smartcity.jaki.laporan;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import id.go.evrazo.smartcity.jaki.laporan.myreport.LaporanSayaActivity;
import id.go.evrazo.smartcity.jaki.statistic.ReportStatisticActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/**
 * The signed-in user's reports, from the public list's report button: a summary, the statistic
 * card and a tab per kind of report. They are read from the report API's own address, which can't
 * be reached here, so the screen shows that error.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReportsTest {

    @Test
    public void myReportsOpenFromTheListWithTheirTabsAndLeadToTheStatistic() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/report"));

        ui.tap("id/status_text");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LaporanSayaActivity);
        List<String> texts = ui.texts();
        for (String tab : new String[]{"Publik", "Pribadi", "Belum Ditanggapi", "Diskusi", "Didukung", "Ditandai"}) {
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }
        assertTrue(texts.toString(), texts.contains(ReportFixtures.serverUnreachable()));

        ui.tap("id/statistic_card");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ReportStatisticActivity);
    }
}
