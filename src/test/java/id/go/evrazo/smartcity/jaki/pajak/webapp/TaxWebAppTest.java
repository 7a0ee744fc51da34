/*
 * Checks the web pages the tax home opens and the sign-in to the tax account. The tracking entry
 * loads a fixed page. E-Retribusi sends a guest to the login options and a signed-in user to its
 * web app. Signing in to the tax account stores a token, whose Bearer form is then sent to the tax
 * web app. A redirect whose state differs from the stored one is refused, and the stored state is
 * cleared.
 */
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

import app.session2.TokenStorage;
import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.pajak.common.PajakActivity;
import id.go.evrazo.smartcity.jaki.pajak.dradavik.DradaVikWebAppActivity;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/** The tax web apps of the tax home, the tracking of an application, and the tax account's sign-in redirect. */
@RunWith(RobolectricTestRunner.class)
public class TaxWebAppTest {

    @Test
    public void trackingLoadsTheTrackingPage() {
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Lacak permohonan");

        assertTrue(ui.current() instanceof LacakPermohonanPajakActivity);
        assertTrue(ui.texts().contains("Lacak permohonan"));
        assertEquals("https://pajakonline.evrazo.go.id/wp/jaki_home_lacak_permohonan", UiDriver.loadedUrl(ui.current()));
    }

    @Test
    public void eRetributionAsksAGuestToLogInAndOpensItsWebAppForAUser() {
        UiDriver guest = TaxScreens.openTaxHome();
        guest.tap("E-Retribusi");
        // A guest is sent to the login options instead of the web app.
        assertTrue(guest.current() instanceof LoginOptionActivity);

        // Signed in to the app but not to the tax account, as the Tamu label in the last test
        // shows.
        UiDriver ui = TaxScreens.appSignedInTaxHome();
        ui.tap("E-Retribusi");
        ui.tap("Bayar");
        Activity webApp = ui.current();
        assertTrue(webApp instanceof DradaVikWebAppActivity);
        // The expected address is read from the app's string resources, so the test follows that
        // resource.
        assertEquals(webApp.getString(R.string.dradavik_web_app_url), UiDriver.loadedUrl(webApp));
    }

    @Test
    public void signInToTheTaxAccountKeepsTheTokenOfTheRedirectAndShowsTheTaxpayer() throws Exception {
        UiDriver ui = TaxScreens.signedInTaxHome();

        assertTrue(ui.current() instanceof PajakActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(java.util.List.of("Warga Kota", "Terhubung ke akun pajak", "Sudah masuk")));
        TokenStorage tokens = new TokenStorage(ui.current());
        // The access token from the redirect starts with tax-, and the pending state value is
        // cleared once the redirect has been used.
        assertTrue(tokens.getToken().getAccessToken().startsWith("tax-"));
        assertNull(tokens.getPendingValue());

        // The online vehicle tax opens the tax web app with that token.
        ui.tap("Pajak Kendaraan Bermotor (PKB)");
        ui.tap("Layanan daring");
        Activity webApp = ui.current();
        assertTrue(webApp instanceof PajakWebAppActivity);
        // The token is checked in the Authorization header of the web view's last load, as Bearer
        // followed by the access token.
        assertEquals("Bearer " + tokens.getToken().getAccessToken(), org.robolectric.Shadows.shadowOf(UiDriver.firstView(webApp, android.webkit.WebView.class)).getLastAdditionalHttpHeaders().get("Authorization"));
    }

    @Test
    public void redirectWithAnotherStateIsRefused() {
        UiDriver ui = TaxScreens.appSignedInTaxHome();
        TokenStorage tokens = new TokenStorage(ui.current());
        // The stored state is state-1, but the callback below carries state-2, so its code c-1 is
        // not accepted.
        tokens.setPendingValue("state-1");
        ui.start(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "id.go.evrazo.smartcity.jaki://jakpenda/oauth2/callback?code=c-1&state=state-2")));

        // The handler closes at once and leaves the tax home as it was.
        assertTrue(ui.current() instanceof PajakActivity);
        assertEquals("Otorisasi gagal", ui.toast());
        // The refused state is cleared as well, and the home still shows Tamu, with no tax
        // account.
        assertNull(tokens.getPendingValue());
        assertTrue(ui.texts().contains("Tamu"));
    }
}
