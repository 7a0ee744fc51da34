/*
 * Opens the registration route for a signed-in user and compares the address the page loaded. The
 * second test fakes a long press on a link in the page's WebView and picks the share option.
 * Robolectric is made to check for an activity that can take the share, and none is found, so the
 * app must stay on the page.
 */
package id.go.evrazo.smartcity.jaki.eregisfaskes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Health facility registration, from its route: after a token refresh, the profile and the
 * identity check, the registration page opens with the user's name and NIK; a link share that
 * no app takes leaves that page open.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrasiFaskesTest {

    @Test
    public void theRouteOpensTheRegistrationPageForTheSignedInUser() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);

        ui.start(UiDriver.view("jaki:///feature/eregisfaskes"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof RegistrasiFaskesActivity);
        // The expected address is the br_base_url resource with username, name, platform and NIK
        // added as query parameters. The space in the name is form-encoded as a plus.
        assertEquals(ui.current().getString(id.go.evrazo.smartcity.jaki.R.string.br_base_url)
                        + "?username=warga&name=Warga+Kota&platform=android&nik=3171011203850004",
                UiDriver.loadedUrl(ui.current()));
    }

    @Test
    public void aLinkShareThatNoAppTakesKeepsTheRegistrationPageOpen() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        Activity page = ui.start(UiDriver.view("jaki:///feature/eregisfaskes"));
        WebView webView = UiDriver.firstView(page, WebView.class);
        // Sets what the WebView reports under the press, an anchor with its link, which the
        // long-press handler reads.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(
                WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://faskes.example/info"));

        shadowOf(webView).getOnLongClickListener().onLongClick(webView);
        ui.settle();
        // With checkActivities on, starting an intent that no activity matches throws as it would
        // on a device. The share therefore finds no app, and the screen shows its toast instead of
        // finishing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ui.tap("Bagikan tautan");

        assertEquals("Tidak ada aplikasi untuk membuka tautan ini", ui.toast());
        assertFalse(page.isFinishing());
        assertTrue(String.valueOf(ui.current()), ui.current() == page);
    }
}
