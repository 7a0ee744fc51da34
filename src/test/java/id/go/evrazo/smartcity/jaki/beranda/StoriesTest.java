package id.go.evrazo.smartcity.jaki.beranda;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import id.go.evrazo.smartcity.jaki.beranda.banner.StoryBannerActivity;
import id.go.evrazo.smartcity.jaki.beranda.banner.model.Banner;
import id.go.evrazo.smartcity.jaki.beranda.moment.MenuStoryMomentActivity;
import id.go.evrazo.smartcity.jaki.beranda.moment.StoryMomentActivity;
import id.go.evrazo.smartcity.jaki.beranda.moment.model.Moment;
import id.go.evrazo.smartcity.jaki.beranda.promote.MenuStoryPromoteActivity;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.LaporanBaruActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import id.go.evrazo.smartcity.jaki.webviewapp.WebViewAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home's stories. The home reaches the moment and banner stories from items that its moment and
 * banner servers send (addresses written in the code, out of reach here), so those two stories are
 * opened with the intents the home builds; the menu moment and promote stories have no entry in the
 * program and are opened as an activity of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    @Test
    public void momentAndBannerStoriesShowTheirItem() {
        UiDriver ui = new UiDriver();
        Activity home = ui.launch();
        assertTrue(home instanceof HomeActivity);

        Moment moment = new Moment("m1", "Car Free Day", "Minggu pagi", "Jalan Sudirman bebas kendaraan",
                null, null, "2024-05-05");
        ui.start(StoryMomentActivity.createIntent(home, moment));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof StoryMomentActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Jalan Sudirman bebas kendaraan"));
        ui.back();

        Banner banner = new Banner("b1", null, false, "Vaksinasi", "Gratis", "story", null,
                "Vaksinasi gratis", "Di puskesmas", "Datang ke puskesmas terdekat", null, "2024-05-05");
        ui.start(StoryBannerActivity.createIntent(home, banner));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof StoryBannerActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Datang ke puskesmas terdekat"));
    }

    @Test
    public void menuMomentStoryListsItsMenuAndOpensAWebItem() {
        UiDriver ui = new UiDriver();
        Activity home = ui.launch();
        ui.start(new Intent(home, MenuStoryMomentActivity.class));

        assertTrue(ui.texts().toString(), ui.texts().contains("Layanan pilihan untuk Anda"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Peta SIB"));
        ui.tap("Peta SIB");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof WebViewAppActivity);
        ui.back();

        ui.tap("Tutup");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
    }

    @Test
    public void promoteStoryOpensTheReportForm() {
        UiDriver ui = new UiDriver();
        ui.launch();
        // The report form is for a signed-in user.
        Accounts.signIn(ui);
        ui.start(new Intent(ui.current(), MenuStoryPromoteActivity.class));

        assertTrue(ui.texts().toString(), ui.texts().contains(
                "Ada masalah di sekitar Anda? Laporkan lewat JAKI dan pantau tindak lanjutnya."));
        ui.tap("id/captionText");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LaporanBaruActivity);
    }
}
