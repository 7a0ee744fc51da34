package id.go.evrazo.smartcity.jaki.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import account.storage.AppPreferences;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/** Login from the profile tab: password, Google, and the answers that stop a login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private UiDriver ui;
    private StubServer server;

    @Before
    public void setUp() {
        ui = new UiDriver();
        server = StubServer.start();
        server.reset();
        ui.launch();
        ui.tap("Profil");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);
    }

    private AppPreferences session() {
        return AppPreferences.create(RuntimeEnvironment.getApplication());
    }

    private void login(String username, String password) {
        ui.type("id/noteEdit", username);
        ui.type("id/nameEdit", password);
        ui.tap("id/titleView");
    }

    @Test
    public void passwordLoginKeepsSessionAndReturnsHome() {
        Accounts.seedUser(Accounts.USERNAME, Accounts.PASSWORD);

        login(Accounts.USERNAME, Accounts.PASSWORD);

        assertTrue(String.valueOf(ui.current()) + ui.texts(), ui.current() instanceof HomeActivity);
        assertTrue(session().isLoggedIn());
        assertEquals("user-warga", session().getUserProfile().getUserId());
        assertNotNull(session().getToken().getAccessToken());
        ui.tap("Profil");
        assertTrue(ui.texts().toString(), ui.texts().contains("Halo, Warga"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndKeepsLoggedOut() {
        Accounts.seedUser(Accounts.USERNAME, Accounts.PASSWORD);

        login(Accounts.USERNAME, "salah-sandi");

        assertTrue(ui.current() instanceof LoginOptionActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Username atau kata sandi salah"));
        assertFalse(session().isLoggedIn());
        assertEquals(null, session().getToken().getAccessToken());
    }

    @Test
    public void emptyFieldsSendNothing() {
        int before = server.received().size();

        ui.tap("id/titleView");

        assertEquals(before, server.received().size());
        assertTrue(ui.current() instanceof LoginOptionActivity);
    }

    @Test
    public void unactivatedAccountOffersToResendActivationMail() {
        Map<String, Object> user = Accounts.seedUser("budisantoso", "rahasia123");
        user.put("activated", false);

        login("budisantoso", "rahasia123");
        assertFalse(session().isLoggedIn());
        ui.tap("id/resendButton");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ResendActivationActivity);
        assertEquals(1, server.collection("mails").size());
        assertEquals(user.get("email"), ((Map<?, ?>) server.collection("mails").get(0)).get("email"));
    }

    @Test
    public void googleSignInOfKnownAccountLogsIn() {
        Map<String, Object> user = Accounts.seedUser(Accounts.USERNAME, Accounts.PASSWORD);
        user.put("google_token", "google-code-1");

        signInWithGoogle("google-code-1");

        assertTrue(String.valueOf(ui.current()) + ui.texts(), ui.current() instanceof HomeActivity);
        assertTrue(session().isLoggedIn());
        assertTrue(session().isLoggedInWithGoogle());
    }

    @Test
    public void googleSignInOfNewAccountAsksForRegistrationData() {
        signInWithGoogle("google-code-2");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof IncompleteRegistrationDataActivity);
        assertFalse(session().isLoggedIn());
    }

    /** Taps the Google button and answers the sign-in screen (outside the app) with an account. */
    private void signInWithGoogle(String serverAuthCode) {
        ui.tap("Masuk dengan Google");
        assertEquals(1, ui.external.size());
        Intent signIn = ui.external.remove(0);
        Activity login = ui.current();
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                new GoogleSignInAccount("warga@gmail.example", "Warga", serverAuthCode).toResultIntent());
        ui.settle();
    }
}
