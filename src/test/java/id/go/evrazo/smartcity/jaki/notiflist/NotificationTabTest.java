package id.go.evrazo.smartcity.jaki.notiflist;

import static org.junit.Assert.assertTrue;

import id.go.evrazo.smartcity.jaki.home.HomeActivity;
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
}
