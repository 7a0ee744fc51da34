/*
 * Opens report details through deep links against a StubServer that is reset before each test. It
 * checks the detail's texts, photo size and status history, comments posted from the detail and
 * from the full comment list, and flags raised on a report and on a comment. Only the comment and
 * flag tests sign in, so the first test reads details while signed out.
 */
package id.go.evrazo.smartcity.jaki.laporan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailCommentActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailHistoryActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.LaporkanKomentarActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.ModerasiLaporanActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * A report's detail with its photo, from the "report" and "respons" routes, and what it opens: its
 * comments (read and posted), its status log, and flagging the report or a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailTest {

    /**
     * Created in setUp after the server reset, so each test starts a fresh app on fresh data.
     */
    private UiDriver ui;
    /**
     * Kept so tests can read the stored collections after acting through the UI.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        ui = new UiDriver();
        ui.launch();
    }

    /**
     * Reads ui.texts() anew for each text, so a failure names the missing text and the current
     * screen; order is not checked.
     */
    private void assertShows(String... texts) {
        for (String text : texts) {
            assertTrue(text + " in " + ui.texts(), ui.texts().contains(text));
        }
    }

    @Test
    public void detailShowsTheReportItsStatusLogAndComments() {
        ui.start(UiDriver.view("jaki:///feature/report/r-101"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DetailLaporanActivity);
        assertShows("Lubang besar di jalur lambat dekat halte, sudah dua motor terjatuh minggu ini.", "Diproses",
                "Sukamaju Baru", "Jalan Merpati Raya 14", "2 komentar", "Saya juga hampir jatuh di situ kemarin.");
        // Its made-up photo (80x60) loads from the stand-in.
        Bitmap photo = ((BitmapDrawable) ((ImageView) ui.find("id/banner_image")).getDrawable()).getBitmap();
        assertEquals(List.of(80, 60), List.of(photo.getWidth(), photo.getHeight()));

        // The history screen includes the officer's comment, prefixed "Komentar petugas: ".
        ui.tap("Lihat semua riwayat status");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DetailHistoryActivity);
        assertShows("Diproses", "Diterima", "Menunggu", "Komentar petugas: Diteruskan ke dinas bina marga");

        // The respons/feedback route also lands on DetailLaporanActivity, where r-103's
        // description shows in full rather than cut at 80 characters.
        ui.start(UiDriver.view("jaki:///feature/respons/feedback/r-103"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DetailLaporanActivity);
        assertShows("Genangan setinggi lutut setiap hujan deras karena gorong-gorong tersumbat lumpur.", "Koordinasi");
    }

    @Test
    public void aPostedCommentIsReadBackOnTheDetailAndTheCommentList() {
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/report/r-103"));
        // Fields and buttons are found by their hint or label text.
        ui.type("Tulis komentar", "Air baru surut menjelang subuh");
        ui.tap("Kirim komentar");
        // The new comment shows next to the comment the report already had.
        assertShows("Air baru surut menjelang subuh", "Gorong-gorong di ujung gang juga tersumbat.");

        ui.tap("Lihat semua komentar");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DetailCommentActivity);
        ui.type("Tulis komentar", "Besok kerja bakti membersihkan saluran");
        ui.tap("Kirim komentar");
        // Both comments posted in this test show on the full comment list.
        assertShows("Besok kerja bakti membersihkan saluran", "Air baru surut menjelang subuh");
        // Three comments for r-103 are stored: the two posted here and one the reset server
        // already held.
        assertEquals(3, server.collection("report_comments").stream()
                .filter(comment -> "r-103".equals(((Map<?, ?>) comment).get("report_id"))).count());
    }

    @Test
    public void aReportAndACommentAreFlaggedWithAReason() {
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/report/r-106"));
        // Flagging a report is reached through the report's options menu.
        ui.tap("Opsi laporan");
        ui.tap("Laporkan laporan tidak layak");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ModerasiLaporanActivity);
        ui.tap("Bukan masalah kota");
        ui.type("Keterangan tambahan", "Sudah ada petugas parkir");
        ui.tap("Laporkan");
        assertEquals("Laporan terkirim", ui.toast());
        // Read at index 0, so this flag must be the first in the collection.
        Map<?, ?> flag = (Map<?, ?>) server.collection("report_flags").get(0);
        assertEquals(List.of("r-106", "bukan-masalah-kota", "Sudah ada petugas parkir"),
                List.of(flag.get("report_id"), flag.get("reason_id"), flag.get("description")));

        ui.start(UiDriver.view("jaki:///feature/report/r-103"));
        ui.tap("Laporkan komentar");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LaporkanKomentarActivity);
        ui.tap("Spam atau promosi");
        // The comment flag is sent with a reason only and no extra text.
        ui.tap("Kirim");
        assertEquals("Komentar telah dilaporkan", ui.toast());
        // After it is flagged, the comment is shown as already reported.
        assertShows("Komentar ini telah dilaporkan");
        assertEquals("c-3", ((Map<?, ?>) server.collection("comment_flags").get(0)).get("comment_id"));
    }
}
