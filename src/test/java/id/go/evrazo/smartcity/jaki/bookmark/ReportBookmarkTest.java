package id.go.evrazo.smartcity.jaki.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import id.go.evrazo.smartcity.jaki.laporan.ReportFixtures;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * The user's bookmarked reports, in the Aktivitas tab of the home screen: listed from the server
 * stand-in, and a bookmark taken back from there.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportBookmarkTest {

    private UiDriver ui;

    @Before
    public void setUp() {
        StubServer.start().reset();
        ui = new UiDriver();
        ui.launch();
    }

    private static void bookmark(String reportId, String userId) {
        Map<String, Object> mark = new LinkedHashMap<>();
        mark.put("report_id", reportId);
        mark.put("user_id", userId);
        StubServer.start().collection("report_bookmarks").add(mark);
    }

    @Test
    public void bookmarkedReportsAreListedAndABookmarkCanBeTakenBack() {
        String me = (String) Accounts.seedUser(Accounts.USERNAME, Accounts.PASSWORD).get("id");
        Map<String, Object> kept = ReportFixtures.report("r1", "user-other", "Jalan Rusak", "Jakarta Selatan", false);
        Map<String, Object> other = ReportFixtures.report("r2", "user-other", "Sampah", "Jakarta Timur", false);
        ReportFixtures.report("r3", "user-other", "Banjir", "Jakarta Utara", false);
        bookmark("r1", me);
        bookmark("r2", me);
        bookmark("r3", "user-other");
        Accounts.signIn(ui);
        String dbg0 = "DBG0 " + StubServer.start().received().size() + " " + account.storage.AppPreferences.create(ui.current()).isLoggedIn() + " " + StubServer.start().collection("reports").size();

        ui.tap("Aktivitas");
        ui.tap("Laporan");
        ui.tap("id/reportChip");
        List<String> texts = ui.texts();
        StringBuilder dbg = new StringBuilder();
        for (StubServer.Request r : StubServer.start().received()) dbg.append("\nDBG REQ " + r.method + " " + r.path + " " + r.query);
        assertTrue(texts.toString() + dbg0 + dbg, texts.contains(kept.get("description")) && texts.contains(other.get("description"))
                && texts.contains("TRK-r1") && !texts.contains("Banjir di Jakarta Utara (r3)"));

        ui.tap("id/image_view");
        List<Object> marks = StubServer.start().collection("report_bookmarks");
        assertEquals(2, marks.size());
    }
}
