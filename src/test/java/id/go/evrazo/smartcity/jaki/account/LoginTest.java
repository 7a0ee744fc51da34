/*
 * Checks password and Google login from the profile tab against StubServer, judging each result by
 * the session AppPreferences has stored rather than only by the screen. Before every test, setUp
 * resets the server and opens LoginOptionActivity in a fresh app, so a token or user created by
 * one test does not reach the next. Google sign-in is driven by taking the outgoing sign-in intent
 * from UiDriver.external and handing a result back to the login activity. Counting the /auth
 * requests the server received proves when nothing was sent.
 */
package id.go.evrazo.smartcity.jaki.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.storage.AppPreferences;
import app.model.Token;
import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * Login from the profile tab, through the server stand-in, with the user of its data
 * (stubs/server/data/account.json).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private UiDriver ui;

    @Before
    public void setUp() {
        // The reset comes before launch, so the app starts against the server's file data and not
        // against users or tokens left by an earlier test.
        StubServer.start().reset();
        ui = new UiDriver();
        ui.launch();
        ui.tap("Profil");
        // A signed-out tap on the profile tab must open the login options, and every test here
        // starts from that screen.
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);
    }

    /**
     * Called at each assertion rather than kept, so every check reads what is stored at that
     * moment.
     */
    private AppPreferences session() {
        return AppPreferences.create(RuntimeEnvironment.getApplication());
    }

    @Test
    public void passwordLoginKeepsTheSessionAndTheProfileTabShowsTheUser() {
        // noteEdit takes the username and nameEdit the password, and tapping titleView submits
        // them.
        ui.type("id/noteEdit", Accounts.USERNAME);
        ui.type("id/nameEdit", Accounts.PASSWORD);
        ui.tap("id/titleView");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
        assertTrue(session().isLoggedIn());
        assertFalse(session().isLoggedInWithGoogle());
        assertNotNull(session().getToken().getAccessToken());
        // The stored profile must carry the server's user id, not just a token.
        assertEquals("user-warga", session().getUserProfile().getUserId());
        ui.tap("Profil");
        assertTrue(ui.texts().toString(), ui.texts().contains("Halo, Warga"));
    }

    @Test
    public void aWrongPasswordShowsTheServersRefusalAndClearsAnyOldSession() {
        // Saving a token first proves that a refused login removes an earlier session rather than
        // leaving it in place.
        session().saveToken(new Token("bearer", "old-access", "old-refresh"));

        ui.type("id/noteEdit", Accounts.USERNAME);
        ui.type("id/nameEdit", "salah123");
        ui.tap("id/titleView");

        assertTrue(ui.current() instanceof LoginOptionActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Username atau kata sandi salah"));
        assertFalse(session().isLoggedIn());
        // getToken still returns an object after the clear; only its access token is null.
        assertNull(session().getToken().getAccessToken());
    }

    @Test
    public void blankFieldsAreMarkedAndNothingIsSent() {
        // Only the username gets text, and it is all spaces, while the password stays empty; both
        // fields must still be marked, so whitespace counts as blank.
        ui.type("id/noteEdit", "   ");

        // The login button stays disabled while a field is blank, so a person's tap does nothing;
        // its click is called by code to reach the check behind it.
        ui.find("id/titleView").performClick();
        ui.settle();

        String required = RuntimeEnvironment.getApplication().getString(R.string.account_field_required);
        assertEquals(required, String.valueOf(((EditText) ui.find("id/noteEdit")).getError()));
        assertEquals(required, String.valueOf(((EditText) ui.find("id/nameEdit")).getError()));
        // Zero /auth requests shows that the check stops the login before any call to the server.
        assertEquals(0, sentLogins());
    }

    @Test
    public void googleSignInOfAKnownAccountKeepsTheSession() {
        // The third argument is the server code; here it goes with an address the server data
        // already knows.
        signInWithGoogle(new GoogleSignInAccount("warga@mail.example", "Warga Kota", "google-code:warga@mail.example").toResultIntent());

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
        assertTrue(session().isLoggedIn());
        assertTrue(session().isLoggedInWithGoogle());
        assertEquals("user-warga", session().getUserProfile().getUserId());
    }

    /** A Google identity without an account gives the rest of its registration, and is then signed in. */
    @Test
    public void googleSignInOfANewAccountRegistersItWithTheMissingData() {
        signInWithGoogle(new GoogleSignInAccount("baru@mail.example", "Warga Baru", "google-code:baru@mail.example").toResultIntent());
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof IncompleteRegistrationDataActivity);
        assertFalse(session().isLoggedIn());
        // Accounts.USERNAME is already taken, so this first try must be refused with a dialog and
        // still no session; OK closes the dialog before the retry.
        ui.type("id/usernameInput", Accounts.USERNAME);
        ui.type("id/fullnameInput", "Warga Baru");
        ui.tap("id/continueButton");
        assertTrue(ui.texts().toString(), ui.texts().contains("Nama pengguna sudah dipakai. Silakan pilih nama lain."));
        assertFalse(session().isLoggedIn());
        ui.tap("OK");

        // Only the username is retyped; the full name typed earlier stays in its field.
        ui.type("id/usernameInput", "wargabaru");
        ui.tap("id/continueButton");

        assertTrue(session().isLoggedIn());
        assertTrue(session().isLoggedInWithGoogle());
        assertEquals("user-wargabaru", session().getUserProfile().getUserId());
        // The new server record carries the Google address, so registration took the email from
        // the sign-in rather than asking for it.
        assertEquals("baru@mail.example", Accounts.user("wargabaru").get("email"));
    }

    @Test
    public void googleAnswersWithoutACodeSendNothing() {
        // Cancelled: only logged.
        signInWithGoogle(null);
        assertNull(ShadowToast.getLatestToast());

        // An account that gives no server code: a toast, and no login is sent.
        signInWithGoogle(new GoogleSignInAccount("warga@gmail.example", "Warga", null).toResultIntent());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_google_id_token_missing),
                ShadowToast.getTextOfLatestToast());
        // The count covers both answers in this test, because setUp reset the server's record of
        // requests.
        assertEquals(0, sentLogins());
    }

    /**
     * Counts every received request whose path ends in /auth since the last reset.
     */
    private static long sentLogins() {
        return StubServer.start().received().stream().filter(request -> request.path.endsWith("/auth")).count();
    }

    /** Taps the Google button and answers the sign-in screen (outside the app) with that result. */
    private void signInWithGoogle(Intent answer) {
        ui.tap("Masuk dengan Google");
        // Exactly one outgoing intent must be waiting; removing it empties the list, so a second
        // call in the same test sees only its own intent.
        assertEquals(1, ui.external.size());
        Intent signIn = ui.external.remove(0);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        Activity login = ui.current();
        assertNotNull(login);
        // A null answer goes back as RESULT_CANCELED and any intent as RESULT_OK, both to the
        // activity shown when sign-in began.
        shadowOf(login).receiveResult(signIn, answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
        ui.settle();
    }
}
