package id.go.evrazo.smartcity.jaki.userpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/**
 * PIN screens from the profile routes. The PIN API and the profile they read go to a fixed outside
 * address (network.ServiceFactory), which can't be reached here, so what they send ends in its error
 * path.
 */
@RunWith(RobolectricTestRunner.class)
public class PinTest {

    private static final String NO_CONNECTION = "Tidak dapat terhubung ke server";

    private UiDriver ui;

    @Before
    public void setUp() {
        ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
    }

    private void enter(String pin) {
        for (char digit : pin.toCharArray()) {
            ui.tap(String.valueOf(digit));
        }
    }

    @Test
    public void pinSettingsShowTheProfilesError() {
        ui.start(UiDriver.view("jaki:///feature/profile/pin"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof PinSettingActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
    }

    @Test
    public void newPinIsEnteredTwiceThenSent() {
        ui.start(UiDriver.view("jaki:///feature/profile/pin/add"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof NewPinActivity);

        enter("1357");
        assertTrue(ui.texts().toString(), ui.texts().contains("Ulangi PIN baru"));
        enter("1357");

        assertTrue(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
    }

    @Test
    public void newPinThatDiffersTheSecondTimeIsNotSent() {
        ui.start(UiDriver.view("jaki:///feature/profile/pin/add"));

        enter("1357");
        enter("1358");

        assertEquals("PIN tidak sama", ui.toast());
        assertTrue(ui.texts().toString(), ui.texts().contains("Ulangi PIN baru"));
        assertFalse(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
    }

    @Test
    public void forgotPinAsksForTheNewPinTwiceThenSendsIt() {
        ui.start(UiDriver.view("jaki:///feature/profile/pin/forgot"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ForgotPinActivity);

        enter("2468");
        assertTrue(ui.texts().toString(), ui.texts().contains("Kode untuk mengatur ulang PIN telah dikirim ke email Anda."));
        enter("2468");

        assertTrue(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
    }
    /** The PIN check, as the profile tab opens it for a user with a PIN: four digits go to the PIN API. */
    @Test
    public void checkPinSendsTheFourDigitsAndShowsTheError() {
        ui.start(CheckPinActivity.createIntent(ui.current()));
        assertEquals("Masukkan PIN", String.valueOf(ui.current().getTitle()));

        enter("246");
        assertFalse(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
        enter("8");

        assertTrue(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CheckPinActivity);
    }

    /** The PIN change, as PIN settings open it: the current PIN, then the new one, then the request. */
    @Test
    public void changePinAsksForTheCurrentThenTheNewPinThenSendsThem() {
        ui.start(ChangePinActivity.createIntent(ui.current()));
        assertTrue(ui.texts().toString(), ui.texts().contains("Masukkan PIN saat ini"));

        enter("1357");
        assertTrue(ui.texts().toString(), ui.texts().contains("Masukkan PIN baru"));
        enter("2468");

        assertTrue(ui.texts().toString(), ui.texts().contains("Ubah PIN"));
        assertTrue(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
    }
}
