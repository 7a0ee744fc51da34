package id.go.evrazo.smartcity.jaki.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * Bookmarked reports: a report bookmarked on the public list shows, beside the one bookmarked
 * before, in the "Laporan" list of the "Tersimpan" page of the home's Aktivitas tab, where a bookmark is removed.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportBookmarkTest {

    @Test
    public void aBookmarkIsAddedListedAndRemoved() {
        StubServer server = StubServer.start();
        server.reset();
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/report"));
        // The newest report, another user's, comes first.
        ui.tap("Tandai");
        assertEquals("Laporan ditandai", ui.toast());

        ui.back();
        ui.tap("Aktivitas");
        ui.tap("Tersimpan");
        ui.tap("id/reportChip");
        RecyclerView list = (RecyclerView) ui.find("id/recyclerView");
        // The newest first: the one just bookmarked, then the one bookmarked before (below the fold).
        assertTrue(ui.texts().toString(), ui.texts().contains("2405-0106"));
        assertEquals(2, list.getAdapter().getItemCount());

        ui.tap("Hapus tanda");
        assertFalse(ui.texts().toString(), ui.texts().contains("2405-0106"));
        assertTrue(ui.texts().toString(), ui.texts().contains("2405-0103"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(List.of("r-103"), server.collection("report_bookmarks").stream()
                .map(mark -> ((Map<?, ?>) mark).get("report_id")).toList());
    }
}
