/*
 * Opens the "survei" route first with nobody signed in, expecting the login options, then after
 * sign-in compares the stored access token before and after the route and checks the web page's
 * address and header. The second test swaps in a refresh token that the server never issued and
 * expects the session-ended message.
 */
package id.go.evrazo.smartcity.jaki.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import account.storage.AppPreferences;
import app.model.Token;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The survey, as the "survei" route opens it: only for a signed-in user; it first renews the
 * session's token at the stand-in, then opens the web survey with the new token.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    @Test
    public void theSurveyRouteAsksForSignInThenRenewsTheTokenAndOpensTheWebSurveyWithIt() {
        UiDriver ui = new UiDriver();
        ui.launch();

        ui.start(UiDriver.view("jaki:///feature/survei"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);

        Accounts.signIn(ui);
        AppPreferences session = AppPreferences.create(RuntimeEnvironment.getApplication());
        // Captured before the route so that a change afterwards can only come from the survey's
        // renewal.
        String signedIn = session.getToken().getAccessToken();
        ui.start(UiDriver.view("jaki:///feature/survei"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof SurveyActivity);
        String renewed = session.getToken().getAccessToken();
        // The renewal replaced the access token stored in the session.
        assertNotEquals(signedIn, renewed);
        WebView page = UiDriver.firstView(ui.current(), WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("https://app.example/api/v1/surveys/web?s="));
        // The page is loaded with the renewed token, not the one from sign-in.
        assertEquals("Bearer " + renewed, shadowOf(page).getLastAdditionalHttpHeaders().get("Authorization"));
    }

    @Test
    public void aRefreshTokenThatTheServerNoLongerKnowsShowsItsMessage() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        AppPreferences session = AppPreferences.create(RuntimeEnvironment.getApplication());
        // Keeps the type and access token but replaces the refresh token, so only the renewal step
        // fails.
        session.saveToken(new Token("bearer", session.getToken().getAccessToken(), "a-refresh-token-nobody-issued"));

        ui.start(UiDriver.view("jaki:///feature/survei"));

        assertTrue(ui.texts().toString(), ui.texts().contains("Sesi berakhir, silakan masuk kembali"));
    }
}
