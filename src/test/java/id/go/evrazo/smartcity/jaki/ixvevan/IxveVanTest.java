package id.go.evrazo.smartcity.jaki.ixvevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.StubServer;

/** Points of interest by category, from the "peta" route, against the stand-in's places. */
@RunWith(RobolectricTestRunner.class)
public class IxveVanTest {

    @Test
    public void aCategoryListsItsPlacesNearThePhoneAndAPlaceOpensItsDetail() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        UiDriver ui = new UiDriver();
        StubServer.start().reset();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/peta"));
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Kesehatan", "Rumah Sakit", "Taman Kota")));

        ui.tap("Rumah Sakit");
        // The location disclosure comes first; closing it agrees.
        ui.tap("Tutup");
        List<String> texts = ui.texts();
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof IxveVanActivity);
        assertEquals(texts.toString(), List.of("RSUD Tanah Abang", "Jalan KH Mas Mansyur 30", "1,3 km", "RSUD Kemayoran"),
                texts.subList(texts.indexOf("RSUD Tanah Abang"), texts.indexOf("RSUD Kemayoran") + 1));
        assertFalse(texts.toString(), texts.contains("RSUD Koja"));
        assertFalse(texts.toString(), texts.contains("Puskesmas Gambir"));

        ui.tap("RSUD Tanah Abang");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof IxveVanDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of(
                "Rumah sakit umum daerah dengan IGD 24 jam", "0215701234", "-6,186000, 106,823000")));
    }
}
