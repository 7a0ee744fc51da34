/*
 * Covers the digital ID feature: its deep link before and after sign-in, the aid route with its
 * PIN check, and the status screen for a signed-out user. The last test builds DigitalIdViewModel
 * over a repository whose API points at the stub server. It edits the served profile between
 * refreshes and reads each result through the refresh helper. setUp resets the server, so every
 * test starts from the same profiles and PIN-free accounts.
 */
package id.go.evrazo.smartcity.jaki.digitalid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;
import java.util.Map;

import account.storage.AppPreferences;
import account.viewmodel.DigitalIdViewModel;
import app.ktp.api.ProfileApi;
import app.verification3.VerifyIdRepositoryImpl;
import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.account.model.VerificationStatus;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.KesehatanMenuActivity;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import id.go.evrazo.smartcity.jaki.userpin.CheckPinActivity;
import network.RetrofitBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

/** Digital ID: its menu, the social-aid selector, the verification status screen and the profile rules. */
@RunWith(RobolectricTestRunner.class)
public class DigitalIdTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private UiDriver ui;
    private StubServer server;

    @Before
    public void setUp() {
        ui = new UiDriver();
        server = StubServer.start();
        server.reset();
    }

    @Test
    public void menuRouteAsksForLoginThenShowsTheServiceAnswer() {
        ui.launch();
        // Signed out, this route stops at the login choice, and back closes that screen before the
        // sign-in.
        ui.start(UiDriver.view("jaki:///feature/digitalid"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);
        ui.back();

        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/digitalid"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DigitalIdMenuActivity);
        // The README's user has a verified identity in the stand-in's data: the menu shows.
        assertTrue(ui.find("id/menuContent").isShown());
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Bantuan Sosial", "Kesehatan", "Info DTKS")));
    }

    @Test
    public void aidRouteOpensSelectorForKnownProgramsOnly() {
        ui.launch();
        Accounts.signIn(ui);
        // beasiswa is not a programme this route opens, so the app stays on the home screen.
        ui.start(UiDriver.view("jaki:///feature/bantuan/beasiswa"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);

        // A verified user passes the PIN check before the programme opens.
        Accounts.user(Accounts.USERNAME).put("pin", "1357");
        ui.start(UiDriver.view("jaki:///feature/bantuan/kesehatan"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CheckPinActivity);
        // split("") yields one string per character, "1", "3", "5" and "7", and each one is tapped
        // as the key with that text.
        for (String digit : "1357".split("")) {
            ui.tap(digit);
        }
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof KesehatanMenuActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Bantuan Kesehatan"));
    }

    @Test
    public void statusScreenForUnverifiedUserLeadsToLogin() {
        ui.launch();
        // No sign-in happens in this test, so the status screen opens for a signed-out user.
        ui.start(VerificationStatusActivity.createIntent(ui.current()));
        String message = app.getString(R.string.digitalid_unverified_login);
        assertTrue(ui.texts().toString(), ui.texts().contains(message));

        ui.tap(message);
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void profileStatusIsReadWhateverItsCaseAndAMissingProfileIsUnverified() {
        ui.launch();
        Accounts.signIn(ui);
        // The anonymous subclass overrides only getApi. The repository's calls then go to base_url
        // plus the KTP validation path, using the token store in the app's preferences, which
        // holds the token from the sign-in above.
        DigitalIdViewModel model = new DigitalIdViewModel(app, new VerifyIdRepositoryImpl(app) {
            @Override
            protected ProfileApi getApi() {
                // The code's own seam, pointed at the server stand-in (the app's base_url setting).
                return RetrofitBuilder.createWithTokenStore(app.getString(R.string.base_url) + "validasi-ktp-api/v1/",
                        ProfileApi.class, AppPreferences.create(app));
            }
        });

        // The stand-in's data: the README's user is verified as Warga Kota.
        VerifyIdResource first = refresh(model);
        assertEquals(VerificationStatus.VERIFIED, first.getData().getVerificationStatus());
        assertEquals("Warga Kota", first.getData().getVerificationData().getName());

        // The served profile map is changed in place, and each refresh after a change reads the
        // new status from the server.
        Map<String, Object> profile = (Map<String, Object>) server.collection("identity_profiles").get(0);
        // The two arrays pair up by index. Statuses sent in any case read as the matching enum
        // value, and an unlisted word such as "waiting" reads as UNKNOWN.
        String[] sent = {"Verified", "PROCESSED", "rejected", "migration_requested", "verification_suspended",
                "migration_accepted", "waiting"};
        VerificationStatus[] read = {VerificationStatus.VERIFIED, VerificationStatus.PROCESSED,
                VerificationStatus.REJECTED, VerificationStatus.MIGRATION_REQUESTED,
                VerificationStatus.VERIFICATION_SUSPENDED, VerificationStatus.MIGRATION_ACCEPTED,
                VerificationStatus.UNKNOWN};
        for (int i = 0; i < sent.length; i++) {
            profile.put("status", sent[i]);
            VerifyIdResource state = refresh(model);
            // The sent string is the failure message, so a mismatch names the status that failed.
            // The resident flag and the first history entry must stay the same whatever status is
            // sent.
            assertEquals(sent[i], read[i], state.getData().getVerificationStatus());
            assertTrue(state.getData().getVerificationData().isDkiResident());
            assertEquals("processed", state.getData().getVerificationData().getHistories().get(0).getStatus());
        }

        // A profile without a name is no profile: an error, not a partial answer.
        profile.remove("nama");
        VerifyIdResource state = refresh(model);
        assertFalse(state.hasData());
        assertEquals(app.getString(R.string.digitalid_profile_invalid), state.getErrorMessage());

        // With no profile stored at all, the answer has data whose status is UNVERIFIED, not an
        // error as for the profile without a name.
        server.collection("identity_profiles").clear();
        assertEquals(VerificationStatus.UNVERIFIED, refresh(model).getData().getVerificationStatus());
    }

    /**
     * Starts a refresh and settles the UI so the request and its answer run, then returns the view
     * model's current state. That state must have left progress; a call still loading fails here
     * instead of being compared.
     */
    private VerifyIdResource refresh(DigitalIdViewModel model) {
        model.refresh();
        ui.settle();
        VerifyIdResource state = model.getDigitalIdState().getValue();
        assertFalse(state.isProgress());
        return state;
    }
}
