package id.go.evrazo.smartcity.jaki.pajak.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.Token;
import app.session2.TokenStorage;
import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.pajak.common.PajakActivity;
import id.go.evrazo.smartcity.jaki.pajak.common.PajakRedirectHandlerActivity;
import id.go.evrazo.smartcity.jaki.pajak.dradavik.DradaVikWebAppActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/** The tax web apps of the tax home, the tracking of an application, and the tax account's sign-in redirect. */
@RunWith(RobolectricTestRunner.class)
public class TaxWebAppTest {

    private static UiDriver signedInTaxHome() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/pajak"));
        return ui;
    }

    @Test
    public void trackingLoadsTheTrackingPage() {
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Lacak permohonan");

        assertTrue(ui.current() instanceof LacakPermohonanPajakActivity);
        assertTrue(ui.texts().contains("Track an application"));
        assertEquals("https://pajakonline.evrazo.go.id/wp/jaki_home_lacak_permohonan", UiDriver.loadedUrl(ui.current()));
    }

    @Test
    public void eRetributionAsksAGuestToLogInAndOpensItsWebAppForAUser() {
        UiDriver guest = TaxScreens.openTaxHome();
        guest.tap("E-Retribution");
        assertTrue(guest.current() instanceof LoginOptionActivity);

        UiDriver ui = signedInTaxHome();
        ui.tap("E-Retribution");
        ui.tap("Bayar");
        Activity webApp = ui.current();
        assertTrue(webApp instanceof DradaVikWebAppActivity);
        assertTrue(ui.texts().contains("E-Retribution"));
        assertEquals(webApp.getString(R.string.dradavik_web_app_url), UiDriver.loadedUrl(webApp));
    }

    @Test
    public void onlineVehicleTaxOpensTheTaxWebAppWithTheTaxAccountsToken() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        new TokenStorage(ui.current()).saveToken(new Token("Bearer", "access-1", "refresh-1"));
        ui.start(UiDriver.view("jaki:///feature/pajak"));
        ui.tap("Vehicle tax (PKB)");
        ui.tap("Layanan daring");

        Activity webApp = ui.current();
        assertTrue(webApp instanceof PajakWebAppActivity);
        assertEquals("https://pajakonline.evrazo.go.id/wp/jaki_homepkb", UiDriver.loadedUrl(webApp));
        assertEquals("Bearer access-1", org.robolectric.Shadows.shadowOf(UiDriver.firstView(webApp, android.webkit.WebView.class)).getLastAdditionalHttpHeaders().get("Authorization"));
    }

    @Test
    public void signInToTheTaxAccountComesBackThroughTheRedirectAndExchangesTheCode() {
        UiDriver ui = signedInTaxHome();
        ui.tap("Guest");
        // The tax account's sign-in page is a browser page; it sends the state back in the redirect.
        Intent browser = ui.external.get(ui.external.size() - 1);
        String state = browser.getData().getQueryParameter("state");
        TokenStorage tokens = new TokenStorage(ui.current());
        assertEquals(state, tokens.getPendingValue());

        ui.start(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "id.go.evrazo.smartcity.jaki://jakpenda/oauth2/callback?code=c-1&state=" + state)));
        assertTrue(ui.current() instanceof PajakRedirectHandlerActivity);
        assertNull(tokens.getPendingValue());
        // The token exchange is at a fixed outside address.
        assertTrue(ui.texts().contains(TaxScreens.noConnection()));
    }

    @Test
    public void redirectWithAnotherStateIsRefused() {
        UiDriver ui = signedInTaxHome();
        TokenStorage tokens = new TokenStorage(ui.current());
        tokens.setPendingValue("state-1");
        ui.start(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "id.go.evrazo.smartcity.jaki://jakpenda/oauth2/callback?code=c-1&state=state-2")));

        // The handler closes at once and leaves the tax home as it was.
        assertTrue(ui.current() instanceof PajakActivity);
        assertEquals("Authorization failed", ui.toast());
        assertNull(tokens.getPendingValue());
    }
}
