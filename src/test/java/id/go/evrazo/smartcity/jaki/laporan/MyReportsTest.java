/*
 * Signs in, opens the report feature and goes to the user's own reports. It checks the total
 * count, then taps each of six tabs and checks that the ViewPager moves to that tab's index and
 * that a known description shows. A second test edits a report in the reset StubServer before
 * launch and checks how a description ending in a line break is listed.
 */
package id.go.evrazo.smartcity.jaki.laporan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import id.go.evrazo.smartcity.jaki.laporan.myreport.LaporanSayaActivity;
import id.go.evrazo.smartcity.jaki.statistic.ReportStatisticActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * The signed-in user's reports, from the public list: how many there are, and a tab per kind of
 * report, each listing the stand-in's reports of that kind; the statistic card leads on.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReportsTest {

    /**
     * These are descriptions as the list shows them: WASTE, LAMP and FLOOD stop after 80
     * characters and end in "...", while ROAD, 78 characters long, appears whole.
     */
    private static final String WASTE = "Sampah menumpuk di pinggir kali sejak pekan lalu dan mulai menimbulkan bau tidak...";
    private static final String LAMP = "Lampu penerangan di taman bermain mati total sehingga taman gelap gulita pada ma...";
    private static final String ROAD = "Lubang besar di jalur lambat dekat halte, sudah dua motor terjatuh minggu ini.";
    private static final String FLOOD = "Genangan setinggi lutut setiap hujan deras karena gorong-gorong tersumbat lumpur...";

    @Test
    public void eachTabListsTheUsersReportsOfItsKind() {
        StubServer.start().reset();
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/report"));

        ui.tap("Laporan Saya");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LaporanSayaActivity);
        // Two reports of the user's: one waiting, one finished.
        assertEquals("2", ((android.widget.TextView) ui.find("id/total_count_text")).getText().toString());
        // Each pair is a tab title and a description that must show once that tab is open. The
        // order must match the pager's pages, since position i is checked against getCurrentItem.
        String[][] tabs = {{"Publik", WASTE}, {"Pribadi", LAMP}, {"Belum Ditanggapi", WASTE}, {"Diskusi", ROAD},
                {"Didukung", FLOOD}, {"Ditandai", FLOOD}};
        ViewPager pager = (ViewPager) ui.find("id/view_pager");
        for (int i = 0; i < tabs.length; i++) {
            ui.tap(tabs[i][0]);
            assertEquals(i, pager.getCurrentItem());
            // Only containment is checked, so other reports may be listed in the same tab.
            assertTrue(tabs[i][0] + ": " + ui.texts(), ui.texts().contains(tabs[i][1]));
        }

        ui.tap("Statistik");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ReportStatisticActivity);
    }

    @Test
    public void aReportWhoseDescriptionEndsInANewLineIsListed() {
        // The reset comes before the edit below, so the edit is made on fresh data and is not
        // wiped.
        StubServer.start().reset();
        // The user's waiting report, its description sent with a line break at its end.
        Map<String, Object> waste = StubServer.start().<Map<String, Object>>collection("reports").get(1);
        // The edit is made before launch and sign-in, so the first fetch of the list already sees
        // the trailing line break.
        waste.put("description", "Sampah menumpuk di pinggir kali\n");
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/report"));

        ui.tap("Laporan Saya");
        ui.tap("Publik");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LaporanSayaActivity);
        // The list must show exactly "Sampah" and not the WASTE excerpt, so the edited description
        // is what gets listed.
        assertTrue(ui.texts().toString(), ui.texts().contains("Sampah") && !ui.texts().contains(WASTE));
    }
}
