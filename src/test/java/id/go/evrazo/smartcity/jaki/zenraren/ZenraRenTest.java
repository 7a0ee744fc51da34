/*
 * Checks the resident data screens in three ways. The first test goes through the profile tab: it
 * gives the signed-in user a PIN, enters it, then reads, edits and saves the resident detail
 * against a reset StubServer. The other two skip the server reset and start their screens directly
 * from intents, one built from objects parsed with the shared Gson.
 */
package id.go.evrazo.smartcity.jaki.zenraren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.Gson;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.StubServer;

/**
 * The resident data screens (zenraren), as the profile tab opens them with the account and its
 * verification: the verified resident's data read from the stand-in's identity profile, the status
 * of an unverified resident and the resident detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenraRenTest {

    /**
     * One Gson instance builds every model object these tests hand to screens.
     */
    private static final Gson GSON = new Gson();

    /**
     * Builds a Profile with only the name, username and email set.
     */
    private static Profile profile() {
        return GSON.fromJson("{\"fullname\":\"Warga Kota\",\"username\":\"warga\",\"email\":\"warga@mail.example\"}", Profile.class);
    }

    @Test
    public void theProfileTabOpensTheVerifiedResidentsDataAfterThePinAndItsAddressAndPostalCodeAreEdited() {
        // This is the only test here that resets the server, since it depends on the signed-in
        // user's record and their identity data.
        StubServer.start().reset();
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        // Putting the PIN and has_pin straight into the user record means "Pengaturan PIN" asks
        // for the existing PIN instead of making a new one.
        Accounts.user(Accounts.USERNAME).put("pin", "1357");
        Accounts.user(Accounts.USERNAME).put("has_pin", true);
        ui.tap("Profil");
        ui.tap("Pengaturan PIN");
        // Splitting "1357" on the empty pattern yields "1", "3", "5" and "7", and each is tapped
        // as a keypad button.
        for (String digit : "1357".split("")) {
            ui.tap(digit);
        }

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ZenraRenActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Warga Kota", "Terverifikasi")));
        ui.tap("Data diri");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ZenraRenDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("3171011203850004", "Jalan Melati Nomor 12",
                "Kota Contoh Pusat", "Kecamatan Sukamaju", "Kelurahan Sukamaju Baru")));

        // The postal code field shows the postal code; an edited address and postal code are saved and read back.
        assertEquals("10110", ((EditText) ui.find("id/zr_input_eight")).getText().toString());
        ui.type("id/zr_input_one", "Jalan Kenanga 5");
        ui.type("id/zr_input_eight", "10220");
        // Saving returns to ZenraRenActivity, and reopening "Data diri" must show the new address
        // and postal code.
        ui.tap("Simpan");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ZenraRenActivity);
        ui.tap("Data diri");
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Jalan Kenanga 5", "10220")));
    }

    @Test
    public void anUnverifiedResidentIsOfferedTheVerificationAndTheDetail() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        // Only verificationStatus is set; the unverified status makes the screen offer "Verifikasi
        // sekarang".
        VerifyIdProfile unverified = GSON.fromJson("{\"verificationStatus\":\"UNVERIFIED\"}", VerifyIdProfile.class);

        // createIntent takes both the verification profile and the account profile.
        ui.start(ZenraRenActivity.createIntent(ui.current(), unverified, profile()));

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Verifikasi sekarang"));
        ui.tap("Data diri");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ZenraRenDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("NIK"));
    }

    /** The new-entry screen (which nothing in the program opens) shows the info panel's entries. */
    @Test
    public void theNewEntryScreenShowsTheFeatureEntriesAndTheContactMessage() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);

        // Started with an explicit intent, since the screen is reached by no route here.
        ui.start(new android.content.Intent(ui.current(), ZenraRenNewActivity.class));

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Lapor"));
        // Checks only the start of the contact message.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("Ikuti @")));
    }
}
