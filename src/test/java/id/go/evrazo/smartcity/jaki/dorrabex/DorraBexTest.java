package id.go.evrazo.smartcity.jaki.dorrabex;

import static org.junit.Assert.assertTrue;

import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The identity check (dorrabex), from its route; its service is a fixed outside address. */
@RunWith(RobolectricTestRunner.class)
public class DorraBexTest {

    @Test
    public void theRouteOpensTheIdentityCheckWhichReportsTheUnreachableService() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);

        ui.start(UiDriver.view("jaki:///feature/dorrabex"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DorraBexMainActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Verifikasi Identitas"));
        assertTrue(texts.toString(), texts.contains("Tidak dapat terhubung ke server"));
    }
}
