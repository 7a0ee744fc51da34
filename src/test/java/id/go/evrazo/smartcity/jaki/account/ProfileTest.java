package id.go.evrazo.smartcity.jaki.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.storage.AppPreferences;
import id.go.evrazo.smartcity.jaki.editprofile.EditProfileActivity;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * The signed-in user's jobs: the profile tab, logout, edit profile, settings and delete account,
 * through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static final String NO_CONNECTION = "Tidak dapat terhubung ke server";

    private UiDriver ui;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StubServer.start().reset();
        ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
    }

    /** Leaves the stand-in's data as its files give it for the tests that follow. */
    @After
    public void tearDown() {
        StubServer.start().reset();
    }

    private AppPreferences session() {
        return AppPreferences.create(app);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void profileTabShowsTheUsersFirstNameAndVerificationFromTheServer() {
        // The tab reads the profile from the server each time it shows, not what the login kept.
        for (Object user : StubServer.start().collection("users")) {
            ((Map<String, Object>) user).put("fullname", "bUDI santoso");
        }

        ui.tap("Profil");

        assertTrue(ui.texts().toString(), ui.texts().contains("Halo, Budi"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Belum Terverifikasi"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anExpiredAccessTokenIsRenewedByTheRefreshTokenAndTheProfileStillShows() {
        String access = session().getToken().getAccessToken();
        for (Object token : StubServer.start().collection("tokens")) {
            ((Map<String, Object>) token).put("access_token", "expired");
        }

        ui.tap("Profil");

        assertTrue(ui.texts().toString(), ui.texts().contains("Halo, Warga"));
        assertNotNull(session().getToken().getAccessToken());
        assertNotEquals(access, session().getToken().getAccessToken());
    }

    @Test
    public void logoutFromTheProfileTabAsksThenClearsTheSession() {
        ui.tap("Profil");
        ui.tap("Keluar");
        // The confirmation's profile entry only closes it.
        ui.tap("Profil");
        assertTrue(session().isLoggedIn());

        ui.tap("Keluar");
        ui.tap("Keluar");

        assertFalse(session().isLoggedIn());
        assertNull(session().getToken().getAccessToken());
        assertNull(session().getToken().getRefreshToken());
        assertNull(session().getUserProfile().getUserId());
        assertFalse(session().isLoggedInWithGoogle());
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
        ui.tap("Profil");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);
    }

    @Test
    public void editProfileShowsTheErrorAndNeedsAPhoneToSave() {
        ui.start(UiDriver.view("jaki:///feature/profile/edit"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EditProfileActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
        ui.tap("OK");

        ui.tap("Simpan");

        assertTrue(ui.texts().toString(), ui.texts().contains("Nomor telepon wajib diisi"));
        assertTrue(ui.current() instanceof EditProfileActivity);
    }

    @Test
    public void settingsChangePasswordShowsTheError() {
        ui.start(UiDriver.view("jaki:///feature/settings"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CommonSettingActivity);

        ui.tap("Ubah kata sandi");

        assertTrue(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CommonSettingActivity);
    }

    @Test
    public void deleteAccountSendsTheReasonAndShowsTheError() {
        String reason = "Saya ingin berhenti memakai aplikasi ini karena sudah pindah kota dan tidak lagi "
                + "memerlukan layanan yang ada di sini.";
        ui.start(UiDriver.view("jaki:///feature/settings"));
        ui.tap("Hapus akun");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DeleteAccountOptionActivity);
        ui.tap("id/deleteAccount");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DeleteAccountActivity);

        ui.type("id/reasonInput", reason);
        ui.tap("id/submit");
        assertTrue(ui.texts().toString(), ui.texts().get(0).startsWith("Akun Anda akan dihapus permanen pada "));
        ui.tap("id/retryButton");

        assertTrue(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
        assertTrue(session().isLoggedIn());
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DeleteAccountActivity);
    }

    @Test
    public void deletionReasonMustHaveOneHundredToFiveHundredCharactersAfterTrimming() {
        ui.start(DeleteAccountActivity.createIntent(ui.current()));

        assertFalse(ui.find("id/submit").isEnabled());
        ui.type("id/reasonInput", "  " + "a".repeat(99) + "  ");
        assertFalse(ui.find("id/submit").isEnabled());
        assertTrue(ui.texts().toString(), ui.texts().contains("99/500"));
        ui.type("id/reasonInput", "a".repeat(100));
        assertTrue(ui.find("id/submit").isEnabled());
        ui.type("id/reasonInput", "a".repeat(501));
        assertFalse(ui.find("id/submit").isEnabled());
    }

    @Test
    public void accountDeletedLinkShowsTheDeletedPage() {
        ui.start(UiDriver.view("jaki:///feature/account-deleted"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DeleteAccountActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Akun Anda telah dihapus."));
    }
    /**
     * The profile component for the password, as settings open it once the profile is loaded: the
     * new password must be typed twice alike, then the change is sent.
     */
    @Test
    public void changePasswordPageChecksTheRepeatThenSendsTheChange() {
        ui.start(ProfileComponentActivity.createChangePasswordIntent(ui.current()));
        ui.type("id/currentPasswordInput", "rahasia123");
        ui.type("id/newPasswordInput", "rahasia456");
        ui.type("id/confirmPasswordInput", "rahasia457");
        ui.tap("id/submitButton");
        assertFalse(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
        ui.tap("OK");

        ui.type("id/confirmPasswordInput", "rahasia456");
        ui.tap("id/submitButton");

        assertTrue(ui.texts().toString(), ui.texts().contains(NO_CONNECTION));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ProfileComponentActivity);
    }
}
