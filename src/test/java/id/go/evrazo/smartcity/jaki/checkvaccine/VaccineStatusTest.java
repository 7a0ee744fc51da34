package id.go.evrazo.smartcity.jaki.checkvaccine;

import static org.junit.Assert.assertTrue;

import id.go.evrazo.smartcity.jaki.calviza.kesehatan.KesehatanMenuActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The vaccine status check, from the health menu; its status service is a fixed outside address. */
@RunWith(RobolectricTestRunner.class)
public class VaccineStatusTest {

    @Test
    public void theHealthMenuOpensTheVaccineStatusWhichReportsTheUnreachableService() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(KesehatanMenuActivity.createIntent(ui.current()));

        ui.tap("Status Vaksinasi");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VaccineStatusActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Tidak dapat terhubung ke server"));
    }
}
