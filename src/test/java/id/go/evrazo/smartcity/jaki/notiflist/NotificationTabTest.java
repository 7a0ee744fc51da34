package id.go.evrazo.smartcity.jaki.notiflist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import id.go.evrazo.smartcity.jaki.event.EventDetailActivity;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The notification list, HomeActivity's notification tab, for a signed-in user. Its service is
 * the notifications API of network.ServiceFactory, an outside address written in the code, so the
 * tab shows that error.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTabTest {

    @Test
    public void theNotificationTabLoadsTheListAndShowsTheServiceError() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);

        ui.tap("Notifikasi");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
        assertTrue(((HomeActivity) ui.current()).getSupportFragmentManager().findFragmentByTag("notif_list") != null);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Tidak dapat terhubung ke server"));
    }
    /** A tapped item of the list opens its target: an event's item opens that event. */
    @Test
    public void anEventItemOpensTheEventItTargets() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.tap("Notifikasi");
        notiflist.ui.NotifListFragment list = (notiflist.ui.NotifListFragment)
                ((HomeActivity) ui.current()).getSupportFragmentManager().findFragmentByTag("notif_list");
        NotifItem item = new Gson().fromJson("{\"id\":\"n1\",\"title\":\"Acara baru\",\"isRead\":true,"
                + "\"target\":{\"type\":\"event\",\"eventId\":\"konser-taman\"}}", NotifItem.class);

        list.onItemClick(item, 0);
        ui.settle();

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EventDetailActivity);
        assertEquals("konser-taman", ui.current().getIntent().getStringExtra("eventId"));
    }
}
