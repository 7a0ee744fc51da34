package id.go.evrazo.smartcity.jaki.notiflist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.event.EventDetailActivity;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailLaporanActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

import notiflist.ui.NotifListFragment;

import stub.StubServer;

/**
 * The notification list, HomeActivity's notification tab, for a signed-in user, answered from the
 * stand-in's notifications.json: those for everyone and those for this user, not another's.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTabTest {

    @Before
    public void freshData() {
        StubServer.start().reset();
    }

    @Test
    public void theTabListsTheUsersAndEveryonesNotificationsAndAnEventItemOpensItsEvent() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);

        ui.tap("Notifikasi");

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Acara baru di kota Anda"));
        assertTrue(texts.toString(), texts.contains("Laporan Anda diterima"));
        assertFalse(texts.toString(), texts.contains("Pesan untuk pengguna lain"));

        ui.tap("Acara baru di kota Anda");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EventDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Konser Musik di Taman Kota"));
    }

    @Test
    public void aReportItemOpensTheDetailOfTheUsersReport() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.tap("Notifikasi");

        ui.tap("Laporan Anda diterima");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DetailLaporanActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains(
                "Lampu penerangan di taman bermain mati total sehingga taman gelap gulita pada malam hari."));
    }

    /**
     * Deleting, from the confirmation's answer on (this version's list starts no selection: its
     * adapter is made with long press off): the item leaves the list, the count deleted shows, and
     * the list read again lacks it.
     */
    @Test
    public void aConfirmedDeletionRemovesTheNotificationAndTheListReadAgainLacksIt() {
        UiDriver ui = new UiDriver();
        NotifListFragment list = signedInList(ui);
        Bundle confirmed = new Bundle();
        confirmed.putString("tag", "confirm_delete");
        confirmed.putStringArray("ids", new String[]{"notif-2"});

        list.onPositive(confirmed);
        ui.settle();

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("1 notifikasi dihapus"));
        assertFalse(texts.toString(), texts.contains("Laporan Anda diterima"));
        ui.start(HomeActivity.createHomeIntent(ui.current()));
        ui.tap("Notifikasi");
        texts = ui.texts();
        assertFalse(texts.toString(), texts.contains("Laporan Anda diterima"));
        assertTrue(texts.toString(), texts.contains("Acara baru di kota Anda"));
    }

    /**
     * Marking all read from the list's menu once its one page has loaded: the list is read again,
     * says so, and its items open as before.
     */
    @Test
    public void markingAllReadReloadsTheListAndItsItemsStillOpen() {
        UiDriver ui = new UiDriver();
        NotifListFragment list = signedInList(ui);

        list.onOptionsItemSelected(new RoboMenuItem(R.id.notifClearAll));
        ui.settle();

        assertTrue(ui.texts().toString(), ui.texts().contains("Semua notifikasi telah dibaca"));
        ui.tap("Acara baru di kota Anda");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EventDetailActivity);
    }

    @Test
    public void aSessionThatTheServerNoLongerKnowsLeadsToTheLoginScreen() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        StubServer.start().collection("tokens").clear();

        ui.tap("Notifikasi");

        assertEquals(LoginOptionActivity.class, ui.current().getClass());
    }

    /** Signs in and opens the notification tab; returns its list. */
    private static NotifListFragment signedInList(UiDriver ui) {
        ui.launch();
        Accounts.signIn(ui);
        ui.tap("Notifikasi");
        return (NotifListFragment)
                ((HomeActivity) ui.current()).getSupportFragmentManager().findFragmentByTag("notif_list");
    }
}
