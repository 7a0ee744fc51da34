/*
 * Opens the dorrabex route for a signed-in user and checks the outcome against the stub server's
 * identity profiles and its stored sessions. signedIn launches the app, signs in and opens the
 * route, leaving the result for each test to read from the driver.
 */
package id.go.evrazo.smartcity.jaki.dorrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.StubServer;

/**
 * The identity check (dorrabex), from its route: a verified user gets a session of the identity
 * service, whose page opens outside the app; an unverified one the screen that asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class DorraBexTest {

    private UiDriver signedIn() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/dorrabex"));
        return ui;
    }

    @Test
    public void aVerifiedUserGetsASessionWhosePageOpens() {
        StubServer server = StubServer.start();
        server.reset();

        UiDriver ui = signedIn();

        // The last external intent is the session page. The loop keeps the last stored session
        // whose url equals that page, so session stays null when none matches.
        String page = String.valueOf(ui.external.get(ui.external.size() - 1).getData());
        Map<String, Object> session = null;
        for (Map<String, Object> kept : server.<Map<String, Object>>collection("dorrabex_sessions")) {
            session = page.equals(kept.get("url")) ? kept : session;
        }
        assertEquals("user-warga", session.get("user_id"));
        assertEquals("jaki-android", session.get("client_id"));
    }

    @Test
    public void anUnverifiedUserIsAskedToVerify() {
        StubServer server = StubServer.start();
        server.reset();
        // Marks the first identity profile as unverified before the sign-in, so the route meets an
        // unverified user.
        server.<Map<String, Object>>collection("identity_profiles").get(0).put("status", "unverified");

        UiDriver ui = signedIn();

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DorraBexMainActivity);
        // The asking screen is found by its fragment tag. The reset at the end puts the profile
        // back for later tests.
        assertTrue(((DorraBexMainActivity) ui.current()).getSupportFragmentManager().findFragmentByTag("dorrabex_fragment_ask") != null);
        assertTrue(server.collection("dorrabex_sessions").isEmpty());
        server.reset();
    }
}
