package id.go.evrazo.smartcity.jaki.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/**
 * Registration in steps and forgot password, from the login screen. Both ask a fixed outside address
 * (network.ServiceFactory), which can't be reached here, so what they send ends in its error path.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String NO_CONNECTION = "Tidak dapat terhubung ke server";

    private UiDriver ui;

    @Before
    public void setUp() {
        ui = new UiDriver();
        ui.launch();
        ui.tap("Profil");
    }

    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private void openRegistration() {
        ui.tap("Belum punya akun? Daftar");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof RegisterStepActivity);
    }

    @Test
    public void usernameCheckShowsTheErrorAndStaysAtItsStep() {
        openRegistration();
        ui.type("id/fieldInput", "Budi Santoso");
        ui.tap("Lanjut");
        assertTrue(ui.texts().toString(), ui.texts().contains("Pilih username Anda"));

        ui.type("id/fieldInput", "budisantoso");
        ui.tap("Lanjut");

        assertTrue(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
        assertTrue(ui.texts().toString(), ui.texts().contains("Pilih username Anda"));
        assertNull(ui.find("id/emailInput"));
    }

    @Test
    public void nameAndUsernameAreCheckedBeforeAsking() {
        openRegistration();
        // "Lanjut" stays disabled while the field is blank, so a person's tap does nothing; its click
        // is called by code to reach the check behind it.
        ui.find("Lanjut").performClick();
        ui.settle();
        assertEquals(string(R.string.p3_required_message), String.valueOf(((EditText) ui.find("id/fieldInput")).getError()));
        assertTrue(ui.texts().toString(), ui.texts().contains("Siapa nama lengkap Anda?"));

        ui.type("id/fieldInput", "Budi Santoso");
        ui.tap("Lanjut");
        // Five characters: the username needs six.
        ui.type("id/fieldInput", "budis");
        ui.tap("Lanjut");
        assertEquals(string(R.string.p3_invalid_username), String.valueOf(((EditText) ui.find("id/fieldInput")).getError()));
        assertFalse(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
    }

    @Test
    public void forgotPasswordShowsTheErrorAndTheFormAgain() {
        ui.tap("Lupa kata sandi?");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ForgotPasswordActivity);

        ui.type("id/inputField", "warga@mail.example");
        ui.tap("Kirim");

        assertTrue(ui.texts().toString(), ui.texts().contains("Atur ulang kata sandi"));
        assertTrue(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
        ui.tap("OK");
        assertEquals(View.VISIBLE, ui.find("id/inputField").getVisibility());
        assertTrue(ui.find("id/inputField").isShown());
    }

    @Test
    public void forgotPasswordOfAnInvalidAddressOnlyExplains() {
        ui.tap("Lupa kata sandi?");

        ui.type("id/inputField", "warga@mail");
        ui.tap("Kirim");

        assertTrue(ui.texts().toString(), ui.texts().contains(
                "Masukkan email yang terdaftar. Kami akan mengirim tautan untuk mengatur ulang kata sandi."));
        assertFalse(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
    }
    /**
     * Resend activation, as the login's activation dialog opens it for an address that awaits
     * activation: once its wait is over, the resend goes out and its error shows.
     */
    @Test
    public void resendActivationSendsTheEmailAgainAndShowsTheError() {
        ui.start(ResendActivationActivity.createIntent(ui.current(), "warga@mail.example", 0));
        assertTrue(ui.texts().toString(), ui.texts().contains("Email aktivasi telah dikirim ke warga@mail.example"));

        ui.tap("Kirim ulang email");

        assertTrue(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ResendActivationActivity);
    }
}
