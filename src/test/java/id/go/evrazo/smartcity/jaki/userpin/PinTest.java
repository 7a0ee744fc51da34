package id.go.evrazo.smartcity.jaki.userpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import id.go.evrazo.smartcity.jaki.zenraren.ZenraRenActivity;
import stub.StubServer;

/**
 * PIN screens from the profile tab and the profile routes, through the stand-in's PIN API, which
 * keeps the PIN in the user's record.
 */
@RunWith(RobolectricTestRunner.class)
public class PinTest {

    private UiDriver ui;
    private Map<String, Object> user;

    @Before
    public void setUp() {
        StubServer.start().reset();
        ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        user = Accounts.user(Accounts.USERNAME);
    }

    private void enter(String pin) {
        for (char digit : pin.toCharArray()) {
            ui.tap(String.valueOf(digit));
        }
    }

    private void givePin(String pin) {
        user.put("pin", pin);
        user.put("has_pin", true);
    }

    /** The profile tab's PIN entry asks a user without a PIN to make one; the PIN then guards the account data. */
    @Test
    public void newPinIsEnteredTwiceThenGuardsTheAccountData() {
        ui.tap("Profil");
        ui.tap("Pengaturan PIN");
        ui.tap("OK");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof NewPinActivity);
        enter("1357");
        assertTrue(ui.texts().toString(), ui.texts().contains("Ulangi PIN baru"));
        enter("1357");

        assertTrue(ui.texts().toString(), ui.texts().contains("PIN Anda berhasil dibuat."));
        assertEquals("1357", user.get("pin"));
        ui.tap("OK");
        ui.tap("Profil");
        ui.tap("Pengaturan PIN");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CheckPinActivity);
        enter("1357");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ZenraRenActivity);
    }

    /** The settings' PIN entry opens the new PIN for a user without a PIN. */
    @Test
    public void settingsPinEntryMakesANewPinForAUserWithoutOne() {
        ui.start(UiDriver.view("jaki:///feature/settings"));
        ui.tap("Ubah PIN");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof NewPinActivity);
    }

    @Test
    public void newPinThatDiffersTheSecondTimeIsNotSent() {
        ui.start(UiDriver.view("jaki:///feature/profile/pin/add"));

        enter("1357");
        enter("1358");

        assertEquals("PIN tidak sama", ui.toast());
        assertTrue(ui.texts().toString(), ui.texts().contains("Ulangi PIN baru"));
        assertFalse(StubServer.start().received().stream().anyMatch(request -> request.path.endsWith("/user-pins")));
    }

    /** A wrong PIN is refused by the server; three in a row lock the check for a while. */
    @Test
    public void checkPinRefusesAWrongPinAndLocksAfterThree() {
        givePin("2468");
        ui.start(CheckPinActivity.createIntent(ui.current()));
        assertEquals("Masukkan PIN", String.valueOf(ui.current().getTitle()));

        enter("1111");
        assertTrue(ui.texts().toString(), ui.texts().contains("PIN salah"));
        ui.tap("OK");
        enter("1111");
        ui.tap("OK");
        enter("1111");

        assertTrue(user.get("pin_locked_until") != null);
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CheckPinActivity);
    }

    /** PIN settings change the PIN: the current one, then the new one; the old PIN then fails the check. */
    @Test
    public void changePinFromSettingsReplacesThePin() {
        givePin("1357");
        ui.start(UiDriver.view("jaki:///feature/profile/pin"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof PinSettingActivity);
        ui.tap("Ubah PIN");
        assertTrue(ui.texts().toString(), ui.texts().contains("Masukkan PIN saat ini"));
        enter("1357");
        assertTrue(ui.texts().toString(), ui.texts().contains("Masukkan PIN baru"));
        enter("2468");

        assertTrue(ui.texts().toString(), ui.texts().contains("PIN Anda berhasil diubah."));
        ui.start(CheckPinActivity.createIntent(ui.current()));
        enter("1357");
        assertTrue(ui.texts().toString(), ui.texts().contains("PIN salah"));
        ui.tap("OK");
        enter("2468");
        assertFalse(ui.texts().toString(), ui.texts().contains("PIN salah"));
        assertEquals("2468", user.get("pin"));
    }

    /** Forgot PIN: the new PIN twice asks for a code by SMS to the phone that the screen names; that code sets it, another doesn't. */
    @Test
    public void forgotPinSetsTheNewPinWithTheTextedCode() {
        givePin("1357");
        ui.start(UiDriver.view("jaki:///feature/profile/pin/forgot"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ForgotPinActivity);
        enter("2468");
        assertTrue(ui.texts().toString(), ui.texts().contains("Masukkan PIN baru sekali lagi."));
        enter("2468");
        assertTrue(ui.texts().toString(), ui.texts().contains("Masukkan kode yang dikirim ke 081234567890"));
        Map<?, ?> sms = StubServer.start().<Map<?, ?>>collection("sms").get(0);
        assertEquals("081234567890", sms.get("to"));
        String code = String.valueOf(sms.get("text")).replaceAll("\\D", "");

        typeCode("000000".equals(code) ? "111111" : "000000");
        assertTrue(ui.texts().toString(), ui.texts().contains("Kode tidak sesuai"));
        assertEquals("1357", user.get("pin"));
        ui.tap("OK");
        typeCode(code);

        assertEquals("2468", user.get("pin"));
    }

    private void typeCode(String code) {
        ui.type("id/pinDigit1", code);
        ui.tap("id/submitButton");
    }
}
