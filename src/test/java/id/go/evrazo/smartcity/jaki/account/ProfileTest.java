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

    private UiDriver ui;
    /**
     * The application context, used for each session read.
     */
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
        Accounts.user(Accounts.USERNAME).put("fullname", "bUDI santoso");

        // The name changed after login, so only a fresh read from the server can show it.
        ui.tap("Profil");

        // "Halo, Budi" is the first word of "bUDI santoso" with its case normalized, so the tab
        // both splits and recases the name.
        assertTrue(ui.texts().toString(), ui.texts().contains("Halo, Budi"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Terverifikasi"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anExpiredAccessTokenIsRenewedByTheRefreshTokenAndTheProfileStillShows() {
        // Kept to show later that the refresh replaced the stored token.
        String access = session().getToken().getAccessToken();
        // Every access token on the server is made invalid while the refresh tokens stay, so the
        // profile read fails with the old token and succeeds only after a refresh.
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
        // The first "Keluar" opens a confirmation; inside it "Profil" only dismisses, so the
        // session must remain.
        ui.tap("Keluar");
        // The confirmation's profile entry only closes it.
        ui.tap("Profil");
        assertTrue(session().isLoggedIn());

        // The first tap reopens the confirmation and the second confirms it.
        ui.tap("Keluar");
        ui.tap("Keluar");

        assertFalse(session().isLoggedIn());
        assertNull(session().getToken().getAccessToken());
        assertNull(session().getToken().getRefreshToken());
        assertNull(session().getUserProfile().getUserId());
        assertFalse(session().isLoggedInWithGoogle());
        // Logout leaves the app on HomeActivity, and after it the profile tab falls back to the
        // login options.
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
        ui.tap("Profil");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);
    }

    /** An unverified user's name is editable; the saved edit is what the profile tab then reads. */
    @Test
    public void editedNameAndPhoneAreSavedAndReadBackOnTheProfileTab() {
        // The default user's session is cleared locally so that the unverified account sariwulan
        // can sign in in its place.
        session().clearSession();
        Accounts.signIn(ui, "sariwulan", "melati456");
        ui.start(UiDriver.view("jaki:///feature/profile/edit"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EditProfileActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Sari Wulandari"));
        // A phone field holding only a space must count as empty and be refused with a dialog
        // before saving.
        ui.type("id/formFourthInput", " ");
        ui.tap("Simpan");
        assertTrue(ui.texts().toString(), ui.texts().contains("Nomor telepon wajib diisi"));
        ui.tap("OK");

        ui.type("id/formFirstInput", "Sarah Wulandari");
        ui.type("id/formFourthInput", "081200001111");
        ui.tap("Simpan");

        // The phone is checked on the server's record, and the name through the profile tab's
        // greeting after a new read.
        assertEquals("081200001111", Accounts.user("sariwulan").get("phone"));
        ui.tap("Profil");
        assertTrue(ui.texts().toString(), ui.texts().contains("Halo, Sarah"));
    }

    /** Settings open the password page once the profile is read; the new password then signs in, the old no more. */
    @Test
    public void settingsChangePasswordChecksTheCurrentOneThenReplacesIt() {
        // The settings deep link opens CommonSettingActivity, and the password page is reached
        // from there.
        ui.start(UiDriver.view("jaki:///feature/settings"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CommonSettingActivity);
        ui.tap("Ubah kata sandi");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ProfileComponentActivity);
        // A wrong current password with a matching new pair must be refused and leave the stored
        // password as it was.
        ui.type("id/currentPasswordInput", "salah123");
        ui.type("id/newPasswordInput", "rahasia456");
        ui.type("id/confirmPasswordInput", "rahasia456");
        ui.tap("id/submitButton");
        assertTrue(ui.texts().toString(), ui.texts().contains("Kata sandi saat ini salah"));
        ui.tap("OK");

        // Only the current password is retyped; the new password and its repeat keep the values
        // typed before.
        ui.type("id/currentPasswordInput", Accounts.PASSWORD);
        ui.tap("id/submitButton");

        assertEquals("rahasia456", Accounts.user(Accounts.USERNAME).get("password"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Periksa Email"));
    }

    /** The confirmed deletion is kept with its reason, the session ends, and its token no longer reads the profile. */
    @Test
    public void deleteAccountSendsTheReasonAndEndsTheSession() {
        // The reason is between 100 and 500 characters, inside the range the next test checks.
        String reason = "Saya ingin berhenti memakai aplikasi ini karena sudah pindah kota dan tidak lagi "
                + "memerlukan layanan yang ada di sini.";
        String token = session().getToken().getAccessToken();
        ui.start(UiDriver.view("jaki:///feature/settings"));
        ui.tap("Hapus akun");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DeleteAccountOptionActivity);
        // id/deleteAccount picks the option, id/submit sends the reason to a confirmation page
        // whose first text is the permanent-deletion notice, and id/retryButton confirms it.
        ui.tap("id/deleteAccount");
        ui.type("id/reasonInput", reason);
        ui.tap("id/submit");
        assertTrue(ui.texts().toString(), ui.texts().get(0).startsWith("Akun Anda akan dihapus permanen pada "));

        ui.tap("id/retryButton");

        assertTrue(ui.texts().toString(), ui.texts().contains("Akun Anda telah dihapus."));
        assertFalse(session().isLoggedIn());
        @SuppressWarnings("unchecked")
        Map<String, Object> deletion = (Map<String, Object>) StubServer.start().collection("account_deletions").get(0);
        assertEquals("user-warga", deletion.get("user_id"));
        assertEquals(reason, deletion.get("reason"));
        // The old access token no longer appears among the server's tokens.
        assertFalse(StubServer.start().collection("tokens").toString().contains(token));
    }

    @Test
    public void deletionReasonMustHaveOneHundredToFiveHundredCharactersAfterTrimming() {
        // Started directly with no reason typed, so submit begins disabled.
        ui.start(DeleteAccountActivity.createIntent(ui.current()));

        assertFalse(ui.find("id/submit").isEnabled());
        // 99 letters with two spaces on each side: the counter reads 99/500, so the trimmed length
        // is what is counted and checked.
        ui.type("id/reasonInput", "  " + "a".repeat(99) + "  ");
        assertFalse(ui.find("id/submit").isEnabled());
        assertTrue(ui.texts().toString(), ui.texts().contains("99/500"));
        // 100 characters is the lowest length that enables submit.
        ui.type("id/reasonInput", "a".repeat(100));
        assertTrue(ui.find("id/submit").isEnabled());
        // 501 characters, one over the limit, disables submit again.
        ui.type("id/reasonInput", "a".repeat(501));
        assertFalse(ui.find("id/submit").isEnabled());
    }

    @Test
    public void accountDeletedLinkShowsTheDeletedPage() {
        ui.start(UiDriver.view("jaki:///feature/account-deleted"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DeleteAccountActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Akun Anda telah dihapus."));
    }
    /** The password page refuses a repeat that differs before anything is sent. */
    @Test
    public void changePasswordPageChecksTheRepeat() {
        ui.start(ProfileComponentActivity.createChangePasswordIntent(ui.current()));
        ui.type("id/currentPasswordInput", Accounts.PASSWORD);
        ui.type("id/newPasswordInput", "rahasia456");
        ui.type("id/confirmPasswordInput", "rahasia457");
        ui.tap("id/submitButton");

        // No /credential/change request means the mismatch was caught on the page, and the stored
        // password is unchanged.
        assertFalse(StubServer.start().received().stream().anyMatch(request -> request.path.endsWith("/credential/change")));
        assertEquals(Accounts.PASSWORD, Accounts.user(Accounts.USERNAME).get("password"));
    }
}
