package id.go.evrazo.smartcity.jaki.eregisfaskes;

import static org.junit.Assert.assertTrue;

import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Health facility registration, from its route: the page opens only after a token refresh, the
 * profile and the identity check, and the identity service is a fixed outside address, so the
 * screen reports the error.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrasiFaskesTest {

    @Test
    public void theRouteOpensTheRegistrationWhichReportsTheUnreachableService() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);

        ui.start(UiDriver.view("jaki:///feature/eregisfaskes"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof RegistrasiFaskesActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Registrasi Fasilitas Kesehatan"));
        assertTrue(texts.toString(), texts.contains("Tidak dapat terhubung ke server"));
    }
}
