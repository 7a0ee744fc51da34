package id.go.evrazo.smartcity.jaki.eregisfaskes;

import static org.junit.Assert.assertTrue;

import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Health facility registration, from its route: the token and profile come from the app's server,
 * the identity check from a fixed outside address, whose error the screen reports.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrasiFaskesTest {

    @Test
    public void theRouteOpensTheRegistrationWhichReportsTheUnreachableIdentityService() {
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
