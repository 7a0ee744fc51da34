package id.go.evrazo.smartcity.jaki.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.go.evrazo.smartcity.jaki.event.model.ListType;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/**
 * The group profile, as an event's group link opens it (EventActionHandler.onProfileClick). Its list
 * of the group's events comes from a fixed outside address (app.event.EventRepositoryImpl through
 * network.ServiceFactory), which can't be reached here, so it shows the error.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupProfileTest {

    @Test
    public void groupProfileShowsTheListsError() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);

        ui.start(GroupProfileActivity.createIntent(ui.current(), ListType.LARGE_NEWS, "jaki", "group-7"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof GroupProfileActivity);
        assertEquals("Profil grup", String.valueOf(ui.current().getTitle()));
        Fragment list = ((GroupProfileActivity) ui.current()).getSupportFragmentManager().findFragmentByTag("event_creator");
        assertNotNull(list);
        assertEquals("group-7", list.requireArguments().getString("group_id"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Tidak dapat terhubung ke server"));
    }
}
