package id.go.evrazo.smartcity.jaki.survey;

import static org.junit.Assert.assertTrue;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The survey, as the "survei" route opens it: only for a signed-in user; it first renews the
 * session's token, whose service is an outside address written in the code, so it shows that
 * error.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    @Test
    public void theSurveyRouteAsksForSignInThenRenewsTheTokenBeforeTheWebSurvey() {
        UiDriver ui = new UiDriver();
        ui.launch();

        ui.start(UiDriver.view("jaki:///feature/survei"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);

        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/survei"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof SurveyActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Survei"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Tidak dapat terhubung ke server"));
    }
}
