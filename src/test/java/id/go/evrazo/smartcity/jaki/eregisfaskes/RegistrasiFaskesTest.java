package id.go.evrazo.smartcity.jaki.eregisfaskes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Health facility registration, from its route: after a token refresh, the profile and the
 * identity check, the registration page opens with the user's name and NIK.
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
        assertEquals(ui.current().getString(id.go.evrazo.smartcity.jaki.R.string.br_base_url)
                        + "?username=warga&name=Warga+Kota&platform=android&nik=3171011203850004",
                UiDriver.loadedUrl(ui.current()));
    }
}
