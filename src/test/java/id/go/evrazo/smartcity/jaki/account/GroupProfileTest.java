package id.go.evrazo.smartcity.jaki.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * The group profile, as the badge of an event card opens it (EventActionHandler.onProfileClick): its
 * list shows the events of that group (its publisher) from the stand-in's events.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupProfileTest {

    @Test
    public void theBadgeOfAnEventCardOpensItsGroupWithOnlyTheGroupsEvents() {
        StubServer.start().reset();
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.tap("Acara");
        ui.tap("Acara lainnya");
        assertTrue(ui.texts().toString(), ui.texts().contains("Lari Pagi Bersama di Lapangan Merdeka"));

        // The first card is the newest event, of Dinas Kebudayaan.
        ui.tap("id/icon");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof GroupProfileActivity);
        assertEquals("Profil grup", String.valueOf(ui.current().getTitle()));
        assertTrue(ui.texts().toString(), ui.texts().contains("Konser Musik di Taman Kota"));
        assertFalse(ui.texts().toString(), ui.texts().contains("Pameran Buku Kota")
                || ui.texts().contains("Lari Pagi Bersama di Lapangan Merdeka"));
    }
}
