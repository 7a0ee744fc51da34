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
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/**
 * Login from the profile tab. The login calls a fixed outside address (network.ServiceFactory), which
 * can't be reached here, so a login that is sent ends in its error path.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String NO_CONNECTION = "Tidak dapat terhubung ke server";

    private UiDriver ui;

    @Before
    public void setUp() {
        ui = new UiDriver();
        ui.launch();
        ui.tap("Profil");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);
    }

    private AppPreferences session() {
        return AppPreferences.create(RuntimeEnvironment.getApplication());
    }

    @Test
    public void passwordLoginShowsTheErrorAndClearsAnyOldSession() {
        session().saveToken(new Token("bearer", "old-access", "old-refresh"));

        ui.type("id/noteEdit", "warga");
        ui.type("id/nameEdit", "rahasia123");
        ui.tap("id/titleView");

        assertTrue(ui.current() instanceof LoginOptionActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
        assertFalse(session().isLoggedIn());
        assertNull(session().getToken().getAccessToken());
    }

    @Test
    public void blankFieldsAreMarkedAndNothingIsSent() {
        ui.type("id/noteEdit", "   ");

        // The login button stays disabled while a field is blank, so a person's tap does nothing;
        // its click is called by code to reach the check behind it.
        ui.find("id/titleView").performClick();
        ui.settle();

        String required = RuntimeEnvironment.getApplication().getString(R.string.p3_field_required);
        assertEquals(required, String.valueOf(((EditText) ui.find("id/noteEdit")).getError()));
        assertEquals(required, String.valueOf(((EditText) ui.find("id/nameEdit")).getError()));
        assertFalse(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
    }

    @Test
    public void googleSignInSendsTheAccountsCodeAndShowsTheError() {
        signInWithGoogle(new GoogleSignInAccount("warga@gmail.example", "Warga", "google-code-1").toResultIntent());

        assertTrue(ui.current() instanceof LoginOptionActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
        assertFalse(session().isLoggedIn());
    }

    @Test
    public void googleAnswersWithoutACodeSendNothing() {
        // Cancelled: only logged.
        signInWithGoogle(null);
        assertNull(ShadowToast.getLatestToast());

        // An account that gives no server code: a toast, and no login is sent.
        signInWithGoogle(new GoogleSignInAccount("warga@gmail.example", "Warga", null).toResultIntent());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.p3_google_id_token_missing),
                ShadowToast.getTextOfLatestToast());
        assertFalse(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
    }

    /** Taps the Google button and answers the sign-in screen (outside the app) with that result. */
    private void signInWithGoogle(Intent answer) {
        ui.tap("Masuk dengan Google");
        assertEquals(1, ui.external.size());
        Intent signIn = ui.external.remove(0);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        Activity login = ui.current();
        assertNotNull(login);
        shadowOf(login).receiveResult(signIn, answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
        ui.settle();
    }
}
