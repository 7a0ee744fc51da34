package id.go.evrazo.smartcity.jaki.userpin;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.storage.AppPreferences;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/** PIN screens from the profile routes. Their API has a fixed outside address, so saving shows the error path. */
@RunWith(RobolectricTestRunner.class)
public class PinTest {

    private UiDriver ui;

    @Before
    public void setUp() {
        ui = new UiDriver();
        StubServer.start().reset();
        Accounts.seedUser(Accounts.USERNAME, Accounts.PASSWORD);
        ui.launch();
        Accounts.signIn(ui);
    }

    private void enter(String pin) {
        for (char digit : pin.toCharArray()) {
            ui.tap(String.valueOf(digit));
        }
    }

    @Test
    public void pinSettingsOfUserWithoutPinSaysSo() {
        ui.start(UiDriver.view("jaki:///feature/profile/pin"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof PinSettingActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Anda belum membuat PIN."));
    }

    @Test
    public void newPinIsEnteredTwiceThenSent() {
        ui.start(UiDriver.view("jaki:///feature/profile/pin/add"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof NewPinActivity);

        enter("1357");
        enter("1357");

        assertTrue(ui.texts().toString(), ui.texts().contains("Tidak dapat terhubung ke server"));
    }

    @Test
    public void forgotPinStartsWithTheNewPin() {
        ui.start(UiDriver.view("jaki:///feature/profile/pin/forgot"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ForgotPinActivity);
        enter("2468");
        assertTrue(ui.texts().toString(), ui.texts().contains("Kode untuk mengatur ulang PIN telah dikirim ke email Anda."));
    }
}
