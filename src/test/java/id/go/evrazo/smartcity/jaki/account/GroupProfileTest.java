package id.go.evrazo.smartcity.jaki.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.go.evrazo.smartcity.jaki.event.model.ListType;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * The group profile, as an event's group link opens it (EventActionHandler.onProfileClick): its
 * list asks the events API for that group's events (the events part's endpoint answers them).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupProfileTest {

    @Test
    public void groupProfileListsTheEventsOfItsGroup() {
        StubServer.start().reset();
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);

        ui.start(GroupProfileActivity.createIntent(ui.current(), ListType.LARGE_NEWS, "jaki", "group-7"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof GroupProfileActivity);
        assertEquals("Profil grup", String.valueOf(ui.current().getTitle()));
        assertTrue(StubServer.start().received().stream().anyMatch(request -> request.path.endsWith("/events")
                && "group-7".equals(request.query.get("groups")) && "jaki".equals(request.query.get("source"))));
    }
}
