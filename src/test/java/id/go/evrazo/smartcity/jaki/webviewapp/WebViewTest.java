/*
 * Starts each web view screen through UiDriver and reads back the URL it loaded via
 * UiDriver.loadedUrl. ui.start returns the activity it opened, so each test keeps that activity
 * and checks its title, URL or finishing state after going back.
 */
package id.go.evrazo.smartcity.jaki.webviewapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-app web views: the web app screen that the clm and petasib routes open, and the simple
 * web view (which nothing in the program opens yet).
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Test
    public void clmAndPetasibRoutesLoadTheirWebApps() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Activity clm = ui.start(UiDriver.view("jaki:///feature/clm"));
        assertTrue(String.valueOf(clm), clm instanceof WebViewAppActivity);
        assertEquals("CLM", String.valueOf(clm.getTitle()));
        // CLM loads its page from the local server's webapp path on port 8765.
        assertEquals("http://127.0.0.1:8765/webapp/clm", UiDriver.loadedUrl(clm));
        ui.back();

        Activity petasib = ui.start(UiDriver.view("jaki:///feature/petasib"));
        assertEquals("http://127.0.0.1:8765/webapp/petasib", UiDriver.loadedUrl(petasib));
        ui.back();
        // Going back finishes the petasib screen, so it is left rather than kept open.
        assertTrue(petasib.isFinishing());
    }

    @Test
    public void simpleWebViewLoadsAPageOrTheUrlOfAnAppLink() {
        UiDriver ui = new UiDriver();
        Activity home = ui.launch();
        Activity page = ui.start(SimpleWebViewActivity.newIntent(home,
                Uri.parse("http://127.0.0.1:8765/webapp/help"), "Bantuan"));
        assertEquals("Bantuan", String.valueOf(page.getTitle()));
        assertEquals("http://127.0.0.1:8765/webapp/help", UiDriver.loadedUrl(page));
        ui.back();

        Activity link = ui.start(SimpleWebViewActivity.newIntent(home,
                Uri.parse("id.go.evrazo.smartcity.jaki://web?url=http%3A%2F%2F127.0.0.1%3A8765%2Fwebapp%2Ffaq"), null));
        assertEquals("http://127.0.0.1:8765/webapp/faq", UiDriver.loadedUrl(link));
        ui.back();

        // A link without a url parameter leaves no SimpleWebViewActivity as the current screen.
        Activity empty = ui.start(SimpleWebViewActivity.newIntent(home,
                Uri.parse("id.go.evrazo.smartcity.jaki://web"), null));
        assertFalse(String.valueOf(empty), empty instanceof SimpleWebViewActivity);
    }
}
