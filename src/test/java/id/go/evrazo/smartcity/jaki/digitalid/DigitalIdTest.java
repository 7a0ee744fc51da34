package id.go.evrazo.smartcity.jaki.digitalid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import account.storage.AppPreferences;
import account.viewmodel.DigitalIdViewModel;
import app.ktp.api.ProfileApi;
import app.verification3.VerifyIdRepositoryImpl;
import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.account.model.VerificationStatus;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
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
        ui.start(UiDriver.view("jaki:///feature/digitalid"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);
        ui.back();

        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/digitalid"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DigitalIdMenuActivity);
        // The verification service's address is written in the code, outside this machine: the
        // menu stays hidden and the error is shown.
        assertTrue(ui.texts().toString(), ui.texts().contains(app.getString(R.string.app_api_err_io)));
        assertFalse(ui.find("id/menuContent").isShown());
    }

    @Test
    public void aidRouteOpensSelectorForKnownProgramsOnly() {
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/bantuan/beasiswa"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);

        ui.start(UiDriver.view("jaki:///feature/bantuan/sosial"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof BantuanSelectorActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains(app.getString(R.string.app_api_err_io)));
    }

    @Test
    public void statusScreenForUnverifiedUserLeadsToLogin() {
        ui.launch();
        ui.start(VerificationStatusActivity.createIntent(ui.current()));
        String message = app.getString(R.string.p3d_unverified_login);
        assertTrue(ui.texts().toString(), ui.texts().contains(message));

        ui.tap(message);
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);
    }

    @Test
    public void profileStatusIsReadWhateverItsCaseAndAMissingProfileIsUnverified() {
        ui.launch();
        Accounts.signIn(ui);
        DigitalIdViewModel model = new DigitalIdViewModel(app, new VerifyIdRepositoryImpl(app) {
            @Override
            protected ProfileApi getApi() {
                // The code's own seam, pointed at the server stand-in (the app's base_url setting).
                return RetrofitBuilder.createWithTokenStore(app.getString(R.string.base_url) + "validasi-ktp-api/v1/",
                        ProfileApi.class, AppPreferences.create(app));
            }
        });

        assertEquals(VerificationStatus.UNVERIFIED, refresh(model).getData().getVerificationStatus());

        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("user_id", "user-" + Accounts.USERNAME);
        profile.put("nik", "3171012345678901");
        profile.put("nama", "Budi Santoso");
        profile.put("is_dki", "1");
        profile.put("created_at", "2024-08-17 10:00:00");
        List<Map<String, Object>> history = new ArrayList<>();
        history.add(new LinkedHashMap<>(Map.of("status", "processed")));
        profile.put("history", history);
        server.collection("identity_profiles").add(profile);

        String[] sent = {"Verified", "PROCESSED", "rejected", "migration_requested", "verification_suspended",
                "migration_accepted", "waiting"};
        VerificationStatus[] read = {VerificationStatus.VERIFIED, VerificationStatus.PROCESSED,
                VerificationStatus.REJECTED, VerificationStatus.MIGRATION_REQUESTED,
                VerificationStatus.VERIFICATION_SUSPENDED, VerificationStatus.MIGRATION_ACCEPTED,
                VerificationStatus.UNKNOWN};
        for (int i = 0; i < sent.length; i++) {
            profile.put("status", sent[i]);
            VerifyIdResource state = refresh(model);
            assertEquals(sent[i], read[i], state.getData().getVerificationStatus());
            assertTrue(state.getData().getVerificationData().isDkiResident());
            assertEquals("processed", state.getData().getVerificationData().getHistories().get(0).getStatus());
        }

        // A profile without a name is no profile: an error, not a partial answer.
        profile.remove("nama");
        VerifyIdResource state = refresh(model);
        assertFalse(state.hasData());
        assertEquals(app.getString(R.string.p3d_profile_invalid), state.getErrorMessage());
    }

    private VerifyIdResource refresh(DigitalIdViewModel model) {
        model.refresh();
        ui.settle();
        VerifyIdResource state = model.getDigitalIdState().getValue();
        assertFalse(state.isProgress());
        return state;
    }
}
