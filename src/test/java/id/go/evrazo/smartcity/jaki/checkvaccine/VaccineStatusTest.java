/*
 * Opens the vaccine status screen from the health menu after signing in, and checks its texts
 * against the stub's vaccination records. Each test resets the server before calling openStatus,
 * because that helper launches the app and reads whatever the server then holds. The second test
 * also empties the records to show the unvaccinated state.
 */
package id.go.evrazo.smartcity.jaki.checkvaccine;

import static org.junit.Assert.assertTrue;

import id.go.evrazo.smartcity.jaki.calviza.kesehatan.KesehatanMenuActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.StubServer;

/** The vaccine status of the signed-in user's identity, from the health menu. */
@RunWith(RobolectricTestRunner.class)
public class VaccineStatusTest {

    private List<String> openStatus() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(KesehatanMenuActivity.createIntent(ui.current()));
        ui.tap("Status Vaksinasi");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VaccineStatusActivity);
        return ui.texts();
    }

    @Test
    public void theStatusShowsTheDosesOfTheUsersRecord() {
        StubServer.start().reset();

        List<String> texts = openStatus();

        // The NIK shows masked, with only its first six and last four digits visible.
        assertTrue(texts.toString(), texts.containsAll(List.of("Warga Kota", "NIK: 317101••••••0004",
                "7 Agustus 2021", "RSUD Tanah Abang", "Dosis ketiga (Pfizer)")));
    }

    @Test
    public void withoutARecordTheUserIsNotVaccinated() {
        StubServer.start().reset();
        // Cleared after the reset, since a reset afterwards would bring the records back.
        StubServer.start().collection("vaccination_records").clear();

        List<String> texts = openStatus();

        assertTrue(texts.toString(), texts.contains("Warga Kota"));
        assertTrue(texts.toString(), texts.stream().noneMatch(text -> text.contains("Sudah divaksin")));
    }
}
