package id.go.evrazo.smartcity.jaki.jakemisi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/** The emission test: the "emisi" route of UriFeatureStarter opens its web page. */
@RunWith(RobolectricTestRunner.class)
public class JakEmisiTest {

    @Test
    public void emisiLinkLoadsTheEmissionTestPage() {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/emisi"));

        assertTrue(ui.current() instanceof JakEmisiActivity);
        assertEquals("Uji Emisi", ui.current().getTitle().toString());
        assertEquals("https://ujiemisi.evrazo.go.id/webview/", UiDriver.loadedUrl(ui.current()));
    }
}
