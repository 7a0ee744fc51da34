/*
 * Drives identity verification for the unverified sariwulan account through UiDriver, with
 * StubServer reset and a camera installed before each test. Most tests sign in, then call send()
 * to walk the form, the KTP capture, the selfie capture and the review, and finish by submitting.
 * They read the server's decision from the identity_profiles record through profile() and then
 * open the screens that show that decision. The last test runs without a session and checks which
 * screen each verification link opens.
 */
package id.go.evrazo.smartcity.jaki.verifyid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import id.go.evrazo.smartcity.jaki.userprofile.VerifikasiNIKStatusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.StubServer;

/**
 * Identity (NIK) verification of a user who is not verified (sariwulan of the stand-in's data):
 * the form, KTP and selfie capture, review, and the status screens of what the stand-in's review
 * against its population registry (stubs/server/data/identity.json) decided.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyIdTest {

    /**
     * One driver per test, created fresh in setUp; every helper here acts through it.
     */
    private UiDriver ui;

    @Before
    public void setUp() throws Exception {
        // The reset comes first so that identity profiles stored by an earlier test's sends don't
        // change what profile() finds.
        StubServer.start().reset();
        ui = new UiDriver();
        // Runs before launch so the capture screens find a listed camera, a granted camera
        // permission and a picture file to take.
        CameraDevice.install();
        ui.launch();
    }

    @After
    public void tearDown() {
        // Clears the system property that CameraView reads the picture path from, so it doesn't
        // stay set for later tests in the same JVM.
        CameraDevice.remove();
    }

    /**
     * Every test that sends a form signs in with this account first; the link test alone runs
     * without a session.
     */
    private void signIn() {
        Accounts.signIn(ui, "sariwulan", "melati456");
    }

    /** Fills the form, takes both pictures, agrees and sends; a city KTP unless said otherwise. */
    private void send(String name, String nik, boolean cityKtp) {
        ui.type("id/input_one", name);
        // Only the first 15 digits go in at first, so the disabled submit button can be checked
        // before the full NIK is typed; nik needs at least 15 characters or substring throws.
        ui.type("id/input_two", nik.substring(0, 15));
        // The cityKtp flag picks second_radio when true and first_radio when false.
        ui.tap(cityKtp ? "id/second_radio" : "id/first_radio");
        // The capture screen must open here, and the two taps after it must bring the form back
        // before its submit button is looked up.
        ui.tap("id/form_image");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VerifikasiCaptureKtpActivity);
        ui.tap("id/capture_button");
        ui.tap("id/description_text");
        // A NIK of 15 digits keeps the form closed; the 16th opens it.
        assertFalse(ui.find("id/submit_button").isEnabled());
        // Typing the full NIK replaces the 15-digit value, which enables submit.
        ui.type("id/input_two", nik);
        ui.tap("id/submit_button");
        ui.tap("id/nextButton");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VerifikasiCaptureSwafotoActivity);
        ui.tap("id/captureButton");
        ui.tap("id/retakeButton");
        // The review shows the name in upper case, so "Sari Wulandari" is expected as "SARI
        // WULANDARI".
        assertTrue(ui.texts().toString(), ui.texts().contains(name.toUpperCase()));
        ui.tap("id/agreementCheckBox");
        ui.tap("id/submitButton");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> profile() {
        // Returns the first record whose user_id is user-sariwulan, or null when there is none.
        for (Object item : StubServer.start().collection("identity_profiles")) {
            if ("user-sariwulan".equals(((Map<String, Object>) item).get("user_id"))) {
                return (Map<String, Object>) item;
            }
        }
        return null;
    }

    @Test
    public void verificationFromTheProfileTabIsSentAndApproved() {
        signIn();
        ui.tap("Profil");
        ui.tap("Verifikasi sekarang");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VerifikasiNIKStatusActivity);
        ui.tap("Verifikasi NIK sekarang");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VerifyIdMainActivity);

        send("Sari Wulandari", "3171015507920002", true);

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VerifikasiSentActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Verifikasi NIK Terkirim"));
        // The decision is already stored when the sent screen appears, so the status is read right
        // away.
        assertEquals("verified", profile().get("status"));
        ui.tap("Lanjut");
        assertTrue(ui.texts().toString(), ui.texts().contains("Terverifikasi"));
        // The link's last path segment is the record's id; the status screen shows the upper-cased
        // name and the full 16-digit NIK.
        ui.start(UiDriver.view("jaki:///feature/verifikasi-ktp/" + profile().get("id")));
        assertTrue(ui.texts().toString(), ui.texts().contains("SARI WULANDARI"));
        assertTrue(ui.texts().toString(), ui.texts().contains("3171015507920002"));
    }

    /** A name that the registry holds otherwise for that NIK is declined, with the reason on its screens. */
    @Test
    public void aNameOffTheRecordIsDeclined() {
        signIn();
        ui.start(UiDriver.view("jaki:///feature/verifikasi-ktp"));
        send("Sari Wulan", "3171015507920002", true);

        assertEquals("rejected", profile().get("status"));
        String reason = "Nama tidak sesuai dengan data kependudukan untuk NIK ini.";
        // Opens the declined screen with an explicit intent; it must show the stored reason and
        // the upper-cased name.
        ui.start(new Intent(ui.current(), VerifikasiDeclinedActivity.class));
        assertTrue(ui.texts().toString(), ui.texts().contains(reason));
        assertTrue(ui.texts().toString(), ui.texts().contains("SARI WULAN"));
        ui.start(UiDriver.view("jaki:///feature/verifikasi-ktp/" + profile().get("id")));
        assertTrue(ui.texts().toString(), ui.texts().contains(reason));
    }

    /** A NIK that the registry lacks is put on hold; a KTP from outside the city waits for an officer. */
    @Test
    public void anUnknownNikIsOnHoldAndAnOutsideKtpIsProcessed() {
        signIn();
        ui.start(UiDriver.view("jaki:///feature/verifikasi-ktp"));
        send("Sari Wulandari", "3171019999990001", true);
        assertEquals("verification_suspended", profile().get("status"));
        ui.start(new Intent(ui.current(), VerifikasionHoldActivity.class));
        assertTrue(ui.texts().toString(), ui.texts().contains("3171019999990001"));
        assertTrue(ui.texts().toString(), ui.texts().stream().anyMatch(text -> text.startsWith("NIK belum ditemukan")));

        ui.start(UiDriver.view("jaki:///feature/verifikasi-ktp"));
        // A second send on the same account; profile() returns the first match, so the check below
        // passes only if this send updates that record's status.
        send("Sari Wulandari", "3273015507920002", false);

        assertEquals("processed", profile().get("status"));
        ui.tap("Lanjut");
        assertTrue(ui.texts().toString(), ui.texts().contains("Verifikasi sedang diproses"));
    }

    /** A NIK verified on another account is refused; the user may ask to move it here. */
    @Test
    public void aNikVerifiedOnAnotherAccountCanBeAskedToMove() {
        signIn();
        ui.start(UiDriver.view("jaki:///feature/verifikasi-ktp"));
        // This NIK is the one the ver-warga-0 record holds in the link test below.
        send("Warga Kota", "3171011203850004", true);
        assertTrue(ui.texts().toString(), ui.texts().contains("NIK ini sudah terverifikasi di akun lain. Pindahkan verifikasi ke akun ini?"));
        // The refused send stores no identity profile for this user.
        assertEquals(null, profile());

        // Agreeing to the move opens the migration request screen and sets the record's status to
        // migration_requested.
        ui.tap("id/btn_yes");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VerifikasiRequestMigrateActivity);
        assertEquals("migration_requested", profile().get("status"));
    }

    /**
     * Runs signed out: the plain route falls back to HomeActivity, while a route with an id opens
     * the notification handler, which shows a not-found message for an unknown id and the record
     * for a known one.
     */
    @Test
    public void linkWithAnIdOpensItsStatusWhilePlainLinkNeedsSession() {
        ui.start(UiDriver.view("jaki:///feature/verifikasi-ktp"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);

        ui.start(UiDriver.view("jaki:///feature/verifikasi-ktp/ver-17"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VerifikasiNotificationHandlerActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Data verifikasi tidak ditemukan"));

        ui.start(UiDriver.view("jaki:///feature/verifikasi-ktp/ver-warga-0"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Warga Kota"));
        assertTrue(ui.texts().toString(), ui.texts().contains("3171011203850004"));
    }
}
