/*
 * Drives step-by-step registration, activation resend and forgot password from the login screen
 * against StubServer, checking both the messages shown and the users stored on the server. setUp
 * resets the server and opens the signed-out profile tab, which shows the login options.
 * registerUntilUsername walks the first two RegisterStepActivity steps, full name then username,
 * which both use the same id/fieldInput. Tests that must prove nothing was sent search the
 * server's received requests by path.
 */
package id.go.evrazo.smartcity.jaki.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.storage.AppPreferences;
import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * Registration in steps, resend activation and forgot password, from the login screen, through the
 * server stand-in's users (stubs/server/data/account.json).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private UiDriver ui;

    @Before
    public void setUp() {
        StubServer.start().reset();
        ui = new UiDriver();
        ui.launch();
        ui.tap("Profil");
    }

    /**
     * Reads a string resource, so assertions follow the app's own texts.
     */
    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Leaves the flow at the step after the username when that name is free, or still on the
     * username step with a message when it is taken.
     */
    private void registerUntilUsername(String username) {
        ui.tap("Belum punya akun? Daftar");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof RegisterStepActivity);
        ui.type("id/fieldInput", "Budi Santoso");
        ui.tap("Lanjut");
        ui.type("id/fieldInput", username);
        ui.tap("Lanjut");
    }

    @Test
    public void registrationMakesTheAccountAndTheNewUserCanLogIn() {
        registerUntilUsername("budisantoso");
        ui.type("id/emailInput", "budi@mail.example");
        ui.tap("Lanjut");
        // The password needs no minimum length of its own.
        ui.type("id/fieldInput", "budi1");
        ui.tap("Lanjut");
        // The agreement step's text must mention the privacy policy; the checkbox is ticked before
        // "Setuju" is tapped.
        assertTrue(ui.texts().toString(), ui.texts().stream().anyMatch(text -> text.contains("Kebijakan Privasi layanan kota")));
        ui.tap("id/checkBox");
        ui.tap("Setuju");

        // After agreement the server holds the new user, with the name and email typed in the
        // earlier steps.
        assertTrue(ui.texts().toString(), ui.texts().contains("Email aktivasi telah dikirim ke budi@mail.example"));
        Map<String, Object> user = Accounts.user("budisantoso");
        assertEquals("Budi Santoso", user.get("fullname"));
        assertEquals("budi@mail.example", user.get("email"));

        // Back returns to the login screen, where the new account signs in at once with its
        // five-character password.
        ui.back();
        ui.type("id/noteEdit", "budisantoso");
        ui.type("id/nameEdit", "budi1");
        ui.tap("id/titleView");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
        assertEquals("user-budisantoso", AppPreferences.create(ui.current()).getUserProfile().getUserId());
        ui.tap("Profil");
        assertTrue(ui.texts().toString(), ui.texts().contains("Halo, Budi"));
    }

    @Test
    public void aTakenUsernameIsRefusedAtItsStep() {
        registerUntilUsername("sariwulan");

        // The refusal keeps the username step: its prompt is still shown and the email field does
        // not exist yet.
        assertTrue(ui.texts().toString(), ui.texts().contains(string(R.string.account_unavailable_message)));
        assertTrue(ui.texts().toString(), ui.texts().contains("Pilih username Anda"));
        assertNull(ui.find("id/emailInput"));
    }

    @Test
    public void nameAndUsernameAreCheckedBeforeAsking() {
        ui.tap("Belum punya akun? Daftar");
        // "Lanjut" stays disabled while the field is blank, so a person's tap does nothing; its click
        // is called by code to reach the check behind it.
        ui.find("Lanjut").performClick();
        ui.settle();
        assertEquals(string(R.string.account_required_message), String.valueOf(((EditText) ui.find("id/fieldInput")).getError()));

        ui.type("id/fieldInput", "Budi Santoso");
        ui.tap("Lanjut");
        // Five characters: the username needs six.
        ui.type("id/fieldInput", "budis");
        ui.tap("Lanjut");
        assertEquals(string(R.string.account_invalid_username), String.valueOf(((EditText) ui.find("id/fieldInput")).getError()));
        // No availability request carries "budis" followed by a closing quote, so the length check
        // runs before the server is asked.
        assertFalse(StubServer.start().received().stream().anyMatch(request -> request.path.endsWith("/availability")
                && request.body.contains("budis\"")));
    }

    @Test
    public void resendActivationOfAnAccountAwaitingIt() {
        // Logging in as "calon" answers with a prompt to resend the activation email instead of
        // opening a session.
        ui.type("id/noteEdit", "calon");
        ui.type("id/nameEdit", "mawar789");
        ui.tap("id/titleView");
        assertTrue(ui.texts().toString(), ui.texts().contains("Akun Anda belum aktif. Kirim ulang email aktivasi?"));

        ui.tap("Kirim ulang");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ResendActivationActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Email aktivasi telah dikirim ke calon@mail.example"));
        // Resending activation does not sign the account in.
        assertFalse(AppPreferences.create(ui.current()).isLoggedIn());
    }

    @Test
    public void forgotPasswordSendsTheResetLinkToAKnownAddressOnly() {
        ui.tap("Lupa kata sandi?");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ForgotPasswordActivity);
        // A well-formed address the server doesn't know gets its not-found dialog, and OK closes
        // that dialog before the retry.
        ui.type("id/inputField", "siapa@mail.example");
        ui.tap("Kirim");
        assertTrue(ui.texts().toString(), ui.texts().contains("Akun dengan email tersebut tidak ditemukan"));
        ui.tap("OK");

        ui.type("id/inputField", "warga@mail.example");
        ui.tap("Kirim");

        // A known address shows the sent page together with a resend countdown.
        assertTrue(ui.texts().toString(), ui.texts().contains("Email terkirim"));
        assertTrue(ui.texts().toString(), ui.texts().stream().anyMatch(text -> text.startsWith("Kirim ulang dalam")));
    }

    @Test
    public void forgotPasswordOfAnInvalidAddressOnlyExplains() {
        ui.tap("Lupa kata sandi?");

        // The address has no dot after the @, so it is refused on the page: only the explanation
        // shows and /credential/forgot is never requested.
        ui.type("id/inputField", "warga@mail");
        ui.tap("Kirim");

        assertTrue(ui.texts().toString(), ui.texts().contains(
                "Masukkan email yang terdaftar. Kami akan mengirim tautan untuk mengatur ulang kata sandi."));
        assertFalse(StubServer.start().received().stream().anyMatch(request -> request.path.endsWith("/credential/forgot")));
    }
}
