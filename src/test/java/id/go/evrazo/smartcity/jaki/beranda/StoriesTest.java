/*
 * Drives the app under Robolectric through UiDriver. Each test launches the home, then either taps
 * its stories or starts a story activity by intent. It then checks which activity is on top and
 * which texts show. The home checks read the moment and banners from the stub server as it stands.
 * The link-banner test seeds its own banner and resets the server afterwards. The promote test
 * signs in before it starts its story.
 */
package id.go.evrazo.smartcity.jaki.beranda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.beranda.banner.StoryBannerActivity;
import id.go.evrazo.smartcity.jaki.beranda.moment.MenuStoryMomentActivity;
import id.go.evrazo.smartcity.jaki.beranda.moment.StoryMomentActivity;
import id.go.evrazo.smartcity.jaki.beranda.promote.MenuStoryPromoteActivity;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.LaporanBaruActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import id.go.evrazo.smartcity.jaki.webviewapp.WebViewAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.StubServer;

/**
 * The home's stories: the moment and the banners that the home shows from their servers, and the
 * stories that they open. The menu moment and promote stories have no entry in the program and are
 * opened as an activity of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    @Test
    public void homeMomentAndBannersOpenTheirStories() {
        UiDriver ui = new UiDriver();
        // launch() returns the first activity, which must be the home before any of its stories
        // can be tapped.
        Activity home = ui.launch();
        assertTrue(home instanceof HomeActivity);

        // The latest published moment.
        ui.tap("Momen");
        // String.valueOf(ui.current()) is the failure message, so a failed check names the
        // activity actually on top.
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof StoryMomentActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Hari Bebas Kendaraan"));
        // Back returns to the home so the banner list is on screen again.
        ui.back();

        assertTrue(ui.texts().toString(), ui.texts().contains("Di puskesmas terdekat"));
        ui.tap("Vaksinasi Gratis");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof StoryBannerActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Bawa KTP ke puskesmas kecamatan pukul 08.00 - 12.00."));
        ui.back();

        // The second banner, swiped to, links to a feature of the app.
        ((RecyclerView) ui.find("id/switcherList")).scrollToPosition(1);
        // Lets the scroll take effect before the second banner's title is looked up for the tap.
        ui.settle();
        ui.tap("Jadwal MRT dan LRT");
        // Compared by simple class name, so the test needs no reference to that activity's class.
        assertEquals("TransportMainActivity", ui.current().getClass().getSimpleName());
    }

    /** A link banner without an address says that it can't open, and the home stays. */
    @Test
    public void aLinkBannerWithoutAnAddressShowsAMessage() {
        StubServer server = StubServer.start();
        // Reset before seeding, so the banner is added to the server's starting data.
        server.reset();
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("lang", "beranda");
        banner.put("id", "banner-info");
        // A Link banner with no key giving an address, which is the case under test.
        banner.put("bannerType", "Link");
        banner.put("title", "Info Kota");
        banner.put("subtitle", "Segera hadir");
        // Inserted at index 0 so it is the first banner and can be tapped without swiping.
        server.collection("banners").add(0, banner);
        try {
            UiDriver ui = new UiDriver();
            ui.launch();

            ui.tap("Info Kota");

            assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
            assertEquals("Terjadi kesalahan, silakan coba lagi", ui.toast());
        } finally {
            // Runs even when an assertion fails, so the seeded banner does not stay in the server
            // for later tests.
            server.reset();
        }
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
        // Back from the web page returns to the menu story, where Tutup closes it to the home.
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
        // ui.current() is the screen that signing in left on top, used here as the intent's
        // context.
        ui.start(new Intent(ui.current(), MenuStoryPromoteActivity.class));

        assertTrue(ui.texts().toString(), ui.texts().contains(
                "Ada masalah di sekitar Anda? Laporkan lewat JAKI dan pantau tindak lanjutnya."));
        ui.tap("Buat laporan");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LaporanBaruActivity);
    }
}
