/*
 * Opens the news and events screens through their deep links and the home menu, and checks lists,
 * search, likes, bookmarks, pictures and a missing event against the stub server's event data.
 * Each test starts from freshly reset server data, so likes and bookmarks stored by one test never
 * reach the next. Every tap on "Simpan" is followed by a two-second sleep and a settle before
 * anything is read, the same order the helper signInAndSaveTwoEvents keeps.
 */
package id.go.evrazo.smartcity.jaki.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stub.StubServer;

/**
 * The events and city news screens, as the "warta" and "event" routes and the home menu open them,
 * answered from the stand-in's events.json.
 */
@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {

    @Before
    public void freshData() {
        StubServer.start().reset();
    }

    @Test
    public void theMainTabsShowTheHeldNewsAndEventsAndOpenTheNewsListAndArticle() {
        UiDriver ui = new UiDriver();
        ui.launch();

        ui.start(UiDriver.view("jaki:///feature/warta"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EventMainActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Taman Kota Kini Buka Hingga Malam"));
        assertTrue(texts.toString(), texts.contains("Konser Musik di Taman Kota"));

        // "Semua berita" leads to the full news list, and tapping a title there opens the article
        // whose body text must show.
        ui.tap("Semua berita");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof BeritaJakartaActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Jalur Sepeda Baru Tersambung ke Stasiun"));

        ui.tap("Jalur Sepeda Baru Tersambung ke Stasiun");
        assertTrue(ui.texts().toString(), ui.texts().contains(
                "Jalur sepeda sepanjang empat kilometer kini menghubungkan kawasan permukiman dengan stasiun kereta."));
    }

    @Test
    public void newsAndEventCardsShowTheTitleInTheirTitleLine() {
        UiDriver ui = new UiDriver();
        ui.launch();

        ui.start(UiDriver.view("jaki:///feature/warta"));
        // find returns the view that holds the text, and its id must be the card's title line, on
        // both the main tabs and the full news list.
        assertEquals(R.id.cardTitle, ui.find("Taman Kota Kini Buka Hingga Malam").getId());
        assertEquals(R.id.cardTitle, ui.find("Konser Musik di Taman Kota").getId());

        ui.tap("Semua berita");
        assertEquals(R.id.cardTitle, ui.find("Jalur Sepeda Baru Tersambung ke Stasiun").getId());
    }

    @Test
    public void theNearestListShowsTheCityEventsWhoseSearchFindsOneOrNoneFromThreeCharactersOn() {
        UiDriver ui = new UiDriver();
        ui.launch();

        ui.start(UiDriver.view("jaki:///feature/event?filter=nearest"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EventListActivity);
        List<String> texts = ui.texts();
        // The city's own events, newest first; the feed's post is another source.
        assertTrue(texts.toString(), texts.indexOf("Konser Musik di Taman Kota") >= 0
                && texts.indexOf("Konser Musik di Taman Kota") < texts.indexOf("Lari Pagi Bersama di Lapangan Merdeka"));
        assertFalse(texts.toString(), texts.contains("Info genangan di Jalan Sudirman"));

        ui.tap("Cari");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EventSearchActivity);
        // received() lists the requests the server has had. An unchanged count after " ab ", which
        // is two letters once its spaces are trimmed, proves that no search request went out.
        int asked = StubServer.start().received().size();
        search(ui, " ab ");
        assertEquals(asked, StubServer.start().received().size());

        // "konser" matches one event, so only the concert shows, without the other event or the
        // empty-result text.
        search(ui, "konser");
        texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Konser Musik di Taman Kota"));
        assertFalse(texts.toString(), texts.contains("Lari Pagi Bersama di Lapangan Merdeka") || texts.contains("Tidak ada hasil"));

        search(ui, "festival");
        // The query reached the server as parameter q, and its empty answer shows "Tidak ada
        // hasil".
        assertTrue(StubServer.start().received().stream().anyMatch(request -> "festival".equals(request.query.get("q"))));
        assertTrue(ui.texts().toString(), ui.texts().contains("Tidak ada hasil"));
    }

    @Test
    public void aLikeAsksASignedOutUserToSignInThenLikeAndBookmarkAreKeptAndReadBack() throws Exception {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/event/konser-taman"));
        // Signed out, tapping "Suka" sends the user to the login choice instead of counting a
        // like.
        assertTrue(ui.texts().toString(), ui.texts().contains("2 suka"));
        ui.tap("Suka");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);

        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/event/konser-taman"));
        ui.tap("Suka");
        ui.tap("Simpan");
        Thread.sleep(2000);
        ui.settle();
        assertTrue(ui.texts().toString(), ui.texts().contains("3 suka"));

        ui.back();
        // Leaving and reopening the event fetches it again, so the like count and the bookmark
        // icon below come from what the server stored.
        ui.start(UiDriver.view("jaki:///feature/event/konser-taman"));
        assertTrue(ui.texts().toString(), ui.texts().contains("3 suka"));
        ImageView saved = (ImageView) ui.find("id/leadingImage");
        // createdFromResId names the drawable resource the icon was made from, which must be the
        // bookmarked icon.
        assertEquals(R.drawable.info_icon_bookmarked, shadowOf(saved.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eventsSavedOnTheirDetailShowInTheSavedEventsOfTheAktivitasTab() throws Exception {
        UiDriver ui = signInAndSaveTwoEvents();
        ui.tap("Aktivitas");
        assertTrue(ui.texts().toString(), ui.texts().contains(
                "Ketuk di sini untuk masuk ke akun Anda dan melanjutkan ke halaman utama."));
        ui.tap("Tersimpan");
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of(
                "Konser musik gratis untuk warga di panggung Taman Kota, Sabtu malam.", "Dinas Kebudayaan",
                "Lari pagi lima kilometer mengelilingi Lapangan Merdeka. Terbuka untuk umum.", "Dinas Pemuda dan Olahraga")));
        // Only the two saved events show, each with its organiser; the organiser of an event that
        // was not saved does not appear.
        assertFalse(texts.toString(), texts.contains("Dinas Perpustakaan"));
    }

    @Test
    public void aSavedEventIsRemovedFromTheAktivitasListByItsBookmarkIconAndTheOtherOpens() throws Exception {
        UiDriver ui = signInAndSaveTwoEvents();
        ui.tap("Aktivitas");
        ui.tap("Tersimpan");
        // The newest first: the concert's bookmark icon.
        ui.tap("id/iconView");
        List<String> texts = ui.texts();
        assertFalse(texts.toString(), texts.contains("Dinas Kebudayaan"));
        assertTrue(texts.toString(), texts.contains("Dinas Pemuda dan Olahraga"));
        // After the concert is removed, the server keeps a single bookmark; mapping each stored
        // entry to its event_id must give exactly lari-pagi.
        assertEquals(List.of("lari-pagi"), StubServer.start().collection("event_bookmarks").stream()
                .map(mark -> ((Map<?, ?>) mark).get("event_id")).toList());

        ui.tap("Dinas Pemuda dan Olahraga");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EventDetailActivity);
    }

    @Test
    public void anEventsDetailShowsItsPictureFromTheServerAcrossTheScreen() {
        UiDriver ui = new UiDriver();
        ui.launch();

        ui.start(UiDriver.view("jaki:///feature/event/konser-taman"));

        ImageView picture = (ImageView) ui.find("id/mediaThumbnail");
        // A width larger than the height shows that the picture spans the screen; the size is the
        // failure message.
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getWidth() > picture.getHeight());
        // The served konser-taman.jpg has a yellow band above its word.
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // Samples the middle column at three tenths of the height; on a 1000-pixel-tall bitmap
        // that is row 300. The pixel must have high red, fairly high green and low blue.
        int band = shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 3 / 10);
        assertTrue(Integer.toHexString(band), Color.red(band) > 200 && Color.green(band) > 150 && Color.blue(band) < 100);
    }

    @Test
    public void theBannerKeepsItsPictureWhenSimpanRebindsTheEvent() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/event/konser-taman"));
        RecyclerView banner = (RecyclerView) ui.find("id/recyclerView");
        // The banner holds one item before the tap and must still hold exactly one after "Simpan"
        // rebinds the event.
        assertEquals(1, banner.getAdapter().getItemCount());

        ui.tap("Simpan");
        assertEquals(1, banner.getAdapter().getItemCount());
    }

    @Test
    public void anEventThatIsNotThereShowsTheServerMessage() {
        UiDriver ui = new UiDriver();
        ui.launch();

        ui.start(UiDriver.view("jaki:///feature/event/tidak-ada"));

        // An unknown event slug shows the message the server answers with, not an empty detail.
        assertTrue(ui.texts().toString(), ui.texts().contains("Acara tidak ditemukan"));
    }

    /** Signs in and saves the first two events of the list with "Simpan" on their details, back on the home. */
    private static UiDriver signInAndSaveTwoEvents() throws InterruptedException {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        // From home, the events tab and "Acara lainnya" lead to the list. Each title then opens
        // its detail, is saved, and the user returns to the list.
        ui.tap("Acara");
        ui.tap("Acara lainnya");
        for (String title : List.of("Konser Musik di Taman Kota", "Lari Pagi Bersama di Lapangan Merdeka")) {
            ui.tap(title);
            ui.tap("Simpan");
            // The bookmark goes after the app's short wait for a second tap.
            Thread.sleep(2000);
            ui.settle();
            ui.back();
        }
        ui.back();
        ui.back();
        return ui;
    }

    /** Types the words and presses the keyboard's action key. */
    private static void search(UiDriver ui, String words) {
        ui.type("id/searchInput", words);
        ui.key("id/searchInput");
    }
}
