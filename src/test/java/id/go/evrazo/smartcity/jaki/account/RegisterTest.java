package id.go.evrazo.smartcity.jaki.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import account.storage.AppPreferences;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/** Registration in steps and forgot password, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private UiDriver ui;
    private StubServer server;

    @Before
    public void setUp() {
        ui = new UiDriver();
        server = StubServer.start();
        server.reset();
        ui.launch();
        ui.tap("Profil");
    }

    private void nameAndUsername(String username) {
        ui.tap("Belum punya akun? Daftar");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof RegisterStepActivity);
        ui.type("id/fieldInput", "Budi Santoso");
        ui.tap("Lanjut");
        ui.type("id/fieldInput", username);
        ui.tap("Lanjut");
    }

    @Test
    public void stepsMakeAnUnactivatedAccountAndSendTheMail() {
        nameAndUsername("budisantoso");
        ui.type("id/emailInput", "budi@mail.example");
        ui.tap("id/nextButton");
        ui.type("id/fieldInput", "rahasia123");
        ui.tap("Lanjut");
        ui.tap("id/checkBox");
        ui.tap("Setuju");

        assertTrue(ui.texts().toString(), ui.texts().contains("Email aktivasi telah dikirim ke budi@mail.example"));
        Map<String, Object> user = null;
        for (Object item : server.collection("users")) {
            user = (Map<String, Object>) item;
        }
        assertNotNull(user);
        assertEquals("budisantoso", user.get("username"));
        assertEquals("Budi Santoso", user.get("fullname"));
        assertEquals(false, user.get("activated"));
        assertEquals(1, server.collection("mails").size());
    }

    @Test
    public void takenUsernameStopsAtItsStep() {
        Accounts.seedUser("budisantoso", "rahasia123");

        nameAndUsername("budisantoso");

        assertTrue(ui.texts().toString(), ui.find("id/emailInput") == null);
        assertEquals(1, server.collection("users").size());
    }

    @Test
    public void shortUsernameIsRejectedWithoutAsking() {
        nameAndUsername("budi");

        assertTrue(ui.find("id/emailInput") == null);
        for (StubServer.Request request : server.received()) {
            assertTrue(request.path, !request.path.equals("/account/availability"));
        }
    }

    @Test
    public void forgotPasswordSendsResetMailToTheAccount() {
        Accounts.seedUser(Accounts.USERNAME, Accounts.PASSWORD);
        ui.tap("Lupa kata sandi?");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ForgotPasswordActivity);

        ui.type("id/inputField", "warga@mail.example");
        ui.tap("Kirim");

        assertEquals(1, server.collection("mails").size());
        Map<?, ?> mail = (Map<?, ?>) server.collection("mails").get(0);
        assertEquals("warga@mail.example", mail.get("email"));
        assertEquals("reset_password", mail.get("kind"));
    }

    @Test
    public void forgotPasswordOfUnknownEmailShowsTheError() {
        ui.tap("Lupa kata sandi?");

        ui.type("id/inputField", "tidakada@mail.example");
        ui.tap("Kirim");

        assertTrue(ui.texts().toString(), ui.texts().contains("Akun tidak ditemukan"));
        assertEquals(0, server.collection("mails").size());
    }
}
