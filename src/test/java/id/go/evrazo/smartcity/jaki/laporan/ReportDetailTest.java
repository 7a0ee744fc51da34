package id.go.evrazo.smartcity.jaki.laporan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailCommentActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailHistoryActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.LaporkanKomentarActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.ModerasiLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Comment;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Report;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * A report's detail, from the "report" and "respons" routes, and the screens that it opens:
 * comments, status log, flagging the report or a comment. They read the report API's own
 * address, which can't be reached here, so each shows that error.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailTest {

    private UiDriver ui;

    @Before
    public void setUp() {
        StubServer.start().reset();
        ui = new UiDriver();
        ui.launch();
    }

    private void assertServerError(Class<? extends Activity> screen) {
        assertTrue(String.valueOf(ui.current()), screen.isInstance(ui.current()));
        assertTrue(ui.texts().toString(), ui.texts().contains(ReportFixtures.serverUnreachable()));
    }

    @Test
    public void detailOpensFromTheReportAndFeedbackLinksForThatReport() {
        ui.start(UiDriver.view("jaki:///feature/report/r-17"));
        assertServerError(DetailLaporanActivity.class);
        assertEquals("r-17", ui.current().getIntent().getStringExtra("reportId"));

        ui.start(UiDriver.view("jaki:///feature/respons/feedback/r-18"));
        assertServerError(DetailLaporanActivity.class);
        assertEquals("r-18", ui.current().getIntent().getStringExtra("reportId"));
    }

    @Test
    public void commentsShowTheServerErrorAndBackReturnsToTheReport() {
        Activity home = ui.current();
        ui.start(DetailCommentActivity.createIntent(home, "r-17"));
        assertServerError(DetailCommentActivity.class);

        ui.back();
        assertServerError(DetailLaporanActivity.class);
        assertEquals("r-17", ui.current().getIntent().getStringExtra("reportId"));
    }

    @Test
    public void statusLogShowsTheServerError() {
        ui.start(DetailHistoryActivity.createIntent(ui.current(), "r-17"));
        assertServerError(DetailHistoryActivity.class);
    }

    @Test
    public void flaggingAReportShowsTheServerError() {
        Accounts.signIn(ui);
        ui.start(ModerasiLaporanActivity.createIntent(ui.current(), "r-17", new Report()));
        assertServerError(ModerasiLaporanActivity.class);
    }

    @Test
    public void flaggingACommentShowsTheServerError() {
        Accounts.signIn(ui);
        Comment comment = new Comment();
        ui.start(LaporkanKomentarActivity.createIntent(ui.current(), "r-17", "c-3", comment));
        assertServerError(LaporkanKomentarActivity.class);
    }
}
