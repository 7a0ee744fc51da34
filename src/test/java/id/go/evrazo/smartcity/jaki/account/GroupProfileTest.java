package id.go.evrazo.smartcity.jaki.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.go.evrazo.smartcity.jaki.event.model.ListType;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/** The group profile, as an event's group link opens it (EventActionHandler.onProfileClick). */
@RunWith(RobolectricTestRunner.class)
public class GroupProfileTest {

    @Test
    public void groupProfileListsTheGroupsEvents() {
        UiDriver ui = new UiDriver();
        StubServer.start().reset();
        ui.launch();
        Accounts.signIn(ui);
        StubServer.start().collection("events").add(event("e1", "Kerja Bakti Grup Tujuh", "group-7"));
        StubServer.start().collection("events").add(event("e2", "Lomba Grup Delapan", "group-8"));

        ui.start(GroupProfileActivity.createIntent(ui.current(), ListType.LARGE_NEWS, "jaki", "group-7"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof GroupProfileActivity);
        assertEquals("Profil grup", String.valueOf(ui.current().getTitle()));
        Fragment list = ((GroupProfileActivity) ui.current()).getSupportFragmentManager().findFragmentByTag("event_creator");
        assertNotNull(list);
        assertTrue(ui.texts().toString(), ui.texts().contains("Kerja Bakti Grup Tujuh"));
        assertFalse(ui.texts().toString(), ui.texts().contains("Lomba Grup Delapan"));
    }

    private static Map<String, Object> event(String id, String title, String group) {
        Map<String, Object> publisher = new LinkedHashMap<>();
        publisher.put("id", group);
        publisher.put("name", "Grup");
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("id", id);
        event.put("title", title);
        event.put("source", "jaki");
        event.put("published_at", "2026-12-01T08:00:00+07:00");
        event.put("publisher", publisher);
        event.put("group", publisher);
        return event;
    }
}
