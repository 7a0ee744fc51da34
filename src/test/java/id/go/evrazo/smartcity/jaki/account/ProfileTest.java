package id.go.evrazo.smartcity.jaki.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import account.storage.AppPreferences;
import id.go.evrazo.smartcity.jaki.editprofile.EditProfileActivity;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/** The signed-in user's jobs: profile tab, edit profile, settings, change password, delete account, logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private UiDriver ui;
    private StubServer server;
    private Map<String, Object> user;

    @Before
    public void setUp() {
        ui = new UiDriver();
        server = StubServer.start();
        server.reset();
        user = Accounts.seedUser(Accounts.USERNAME, Accounts.PASSWORD);
        ui.launch();
        Accounts.signIn(ui);
    }

    @Test
    public void profileTabShowsTheServersProfile() {
        user.put("fullname", "Siti Aminah");

        ui.tap("Profil");

        assertTrue(ui.texts().toString(), ui.texts().contains("Halo, Siti"));
    }

    @Test
    public void editProfileSavesTheNewName() {
        ui.start(UiDriver.view("jaki:///feature/profile/edit"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EditProfileActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Warga Kota"));

        ui.type("Warga Kota", "Siti Aminah");
        ui.tap("Simpan");

        assertEquals("Siti Aminah", user.get("fullname"));
        assertEquals("Siti Aminah", AppPreferences.create(RuntimeEnvironment.getApplication()).getUserProfile().getFullName());
    }

    @Test
    public void settingsChangePasswordNeedsTheCurrentOne() {
        ui.start(UiDriver.view("jaki:///feature/settings"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CommonSettingActivity);
        ui.tap("Ubah kata sandi");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ProfileComponentActivity);

        ui.type("id/currentPasswordInput", "keliru123");
        ui.type("id/newPasswordInput", "baru12345");
        ui.type("id/confirmPasswordInput", "baru12345");
        ui.tap("id/submitButton");
        assertEquals(Accounts.PASSWORD, user.get("password"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Kata sandi lama salah"));

        ui.type("id/currentPasswordInput", Accounts.PASSWORD);
        ui.tap("id/submitButton");
        assertEquals("baru12345", user.get("password"));
    }

    @Test
    public void deleteAccountSendsTheReason() {
        String reason = "Saya ingin berhenti memakai aplikasi ini karena sudah pindah kota dan tidak lagi "
                + "memerlukan layanan yang ada di sini.";
        ui.start(UiDriver.view("jaki:///feature/settings"));
        ui.tap("Hapus akun");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DeleteAccountOptionActivity);
        ui.tap("id/deleteAccount");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DeleteAccountActivity);

        ui.type("id/reasonInput", reason);
        ui.tap("id/submit");
        ui.tap("Hapus akun");

        assertEquals(1, server.collection("account_deletions").size());
        Map<?, ?> deletion = (Map<?, ?>) server.collection("account_deletions").get(0);
        assertEquals(reason, deletion.get("reason"));
        assertEquals("user-warga", deletion.get("user_id"));
    }

    @Test
    public void shortDeletionReasonIsNotSent() {
        ui.start(DeleteAccountActivity.createIntent(ui.current()));

        ui.type("id/reasonInput", "Terlalu pendek");
        ui.tap("id/submit");

        assertEquals(0, server.collection("account_deletions").size());
    }

    @Test
    public void confirmLogoutRouteEndsTheSession() {
        ui.start(UiDriver.view("jaki:///feature/confirm-logout"));
        ui.tap("id/logoutItem");

        assertFalse(AppPreferences.create(RuntimeEnvironment.getApplication()).isLoggedIn());
        ui.tap("Profil");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);
    }
}
