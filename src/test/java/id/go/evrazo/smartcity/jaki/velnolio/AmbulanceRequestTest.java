package id.go.evrazo.smartcity.jaki.velnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ambulance.LocationDetail;
import app.viewmodel2.LocationViewModel;

import com.google.android.gms.location.DeviceLocation;

import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.StubServer;

/**
 * The ambulance request, from the "ambulans" route: disclosure, the request screen with the
 * profile's phone number and the phone's place, the held button that sends the request, and the
 * sent screen's way home.
 */
@RunWith(RobolectricTestRunner.class)
public class AmbulanceRequestTest {

    private UiDriver ui;

    @Before
    public void setUp() {
        ui = new UiDriver();
        StubServer.start().reset();
        ui.launch();
        Accounts.signIn(ui);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ui.start(UiDriver.view("jaki:///feature/ambulans"));
        // The location disclosure comes first; closing it agrees.
        ui.tap("Tutup");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VelnoLioButtonActivity);
    }

    @Test
    public void theHeldButtonSendsTheRequestWithThePhonesPlaceAndTheSentScreenLeadsHome() {
        // The phone dialog opens with the screen; closing it keeps the profile's number.
        ui.tap("id/velnolio_phone_dialog_close");
        assertTrue(ui.texts().toString(), ui.texts().contains("081234567890"));

        // Holding the button a little over three seconds sends the request.
        ui.hold("id/velnolio_request_button", 4);

        List<Map<String, Object>> requests = StubServer.start().collection("ambulance_requests");
        assertEquals(1, requests.size());
        assertEquals("081234567890", requests.get(0).get("phone"));
        assertEquals("user-warga", requests.get(0).get("user_id"));
        double[] lngLat = (double[]) ((Map<?, ?>) requests.get(0).get("location")).get("coordinates");
        assertEquals(106.827153, lngLat[0], 1e-6);
        assertEquals(-6.175392, lngLat[1], 1e-6);
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VelnoLioSentActivity);

        ui.tap("Kembali ke beranda");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
    }

    @Test
    public void aHoldThatIsCancelledSendsNoRequest() {
        ui.tap("id/velnolio_phone_dialog_close");
        View button = ui.find("id/velnolio_request_button");
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The press is taken away (a call comes in, say) before the three seconds are up.
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ui.settle();

        assertEquals(0, StubServer.start().collection("ambulance_requests").size());
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VelnoLioButtonActivity);
    }

    @Test
    public void theClosedRequestScreenNoLongerFollowsThePhonesPlace() {
        ui.tap("id/velnolio_phone_dialog_close");
        assertTheScreenFollowsThePhoneOnlyUntilClosed();
    }

    @Test
    public void theClosedPhoneNumberScreenNoLongerFollowsThePhonesPlace() {
        ui.start(new Intent(RuntimeEnvironment.getApplication(), VelnoLioActivity.class));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VelnoLioActivity);
        assertTheScreenFollowsThePhoneOnlyUntilClosed();
    }

    /** One move of the phone reaches the open screen; after back, a move reaches it no more. */
    private void assertTheScreenFollowsThePhoneOnlyUntilClosed() {
        List<LocationDetail> places = places();

        moveThePhone(-6.2, 106.8);
        assertEquals(1, places.size());

        ui.back();
        moveThePhone(-6.21, 106.81);
        assertEquals(1, places.size());
    }

    /** The places that the current screen's view model resolves from now on. */
    private List<LocationDetail> places() {
        LocationViewModel viewModel =
                new ViewModelProvider((ViewModelStoreOwner) ui.current()).get(LocationViewModel.class);
        List<LocationDetail> places = new ArrayList<>();
        viewModel.getAddressState().observeForever(places::add);
        places.clear();
        return places;
    }

    private void moveThePhone(double latitude, double longitude) {
        DeviceLocation.set(RuntimeEnvironment.getApplication(), latitude, longitude);
        ui.settle();
    }

    @Test
    public void anEmptyPhoneNumberIsNotTaken() {
        ui.type("id/velnolio_phone_dialog_input", "");
        ui.tap("Simpan");

        assertEquals("Mohon masukkan nomor terlebih dahulu", ui.toast());
        assertTrue(ui.texts().toString(), ui.texts().contains("Ubah nomor HP"));
    }
}
