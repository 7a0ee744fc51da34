package id.go.evrazo.smartcity.jaki.velnolio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The ambulance request, from the "ambulans" route: disclosure, the request screen with the
 * profile's phone number and the found place, and the held button, whose request goes to the
 * ambulance service's fixed outside address and so ends in its error; then the sent screen's way
 * home.
 */
@RunWith(RobolectricTestRunner.class)
public class AmbulanceRequestTest {

    @Test
    public void theRouteShowsTheRequestScreenWhoseHeldButtonSendsTheRequest() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        ui.start(UiDriver.view("jaki:///feature/ambulans"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DisclosureActivity);
        ui.tap("Tutup");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VelnoLioButtonActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("081234567890"));

        // The phone dialog opens with the screen; closing it keeps the profile's number.
        ui.tap("id/velnolio_phone_dialog_close");
        assertFalse(ui.texts().toString(), ui.texts().contains("Tidak dapat terhubung ke server"));

        // Holding the button a little over three seconds sends the request.
        ui.hold("id/velnolio_request_button", 4);

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Tidak dapat terhubung ke server"));
    }

    @Test
    public void theSentScreenLeadsBackHome() {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(new android.content.Intent(ui.current(), VelnoLioSentActivity.class));
        assertTrue(ui.texts().toString(), ui.texts().contains("Permintaan ambulans sudah dikirim. Petugas akan segera menghubungi Anda."));

        ui.tap("Kembali ke beranda");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
    }
}
