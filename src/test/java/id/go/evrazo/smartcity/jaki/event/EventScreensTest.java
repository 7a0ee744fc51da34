package id.go.evrazo.smartcity.jaki.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The events and city news screens, as the "event" and "warta" routes open them. Their services
 * are outside addresses written in the code (the events API of network.ServiceFactory and the
 * city news portal), which the stand-in doesn't answer, so each screen shows its error.
 */
@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {

    private static final String NO_SERVER = "Tidak dapat terhubung ke server";

    @Test
    public void theEventRouteOpensTheMainTabsAndTheirNewsLinkOpensTheCityNews() {
        UiDriver ui = new UiDriver();
        ui.launch();

        ui.start(UiDriver.view("jaki:///feature/warta"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EventMainActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Berita Jakarta"));
        assertTrue(texts.toString(), texts.contains(NO_SERVER));
        // With no events the strip and its "more" link stay hidden.
        assertFalse(texts.toString(), texts.contains("Acara lainnya"));

        ui.tap("Semua berita");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof BeritaJakartaActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains(NO_SERVER));
    }

    @Test
    public void aSlugOpensTheDetailWhoseLikeAsksASignedOutUserToSignIn() {
        UiDriver ui = new UiDriver();
        ui.launch();

        ui.start(UiDriver.view("jaki:///feature/event/konser-taman"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EventDetailActivity);
        assertEquals("konser-taman", ui.current().getIntent().getStringExtra("eventId"));
        assertTrue(ui.texts().toString(), ui.texts().contains(NO_SERVER));

        ui.tap("Suka");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);
    }

    @Test
    public void theNearestFilterOpensTheEventListWhoseSearchRunsFromThreeCharactersOn() {
        UiDriver ui = new UiDriver();
        ui.launch();

        ui.start(UiDriver.view("jaki:///feature/event?filter=nearest"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EventListActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains(NO_SERVER));

        ui.tap("Cari");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EventSearchActivity);
        assertEquals("jaki", ui.current().getIntent().getStringExtra("twitter"));
        ui.type("id/searchInput", " ab ");
        ui.key("id/searchInput");
        assertFalse(ui.texts().toString(), ui.texts().contains(NO_SERVER));

        ui.type("id/searchInput", "konser");
        ui.key("id/searchInput");
        assertTrue(ui.texts().toString(), ui.texts().contains(NO_SERVER));
    }
}
