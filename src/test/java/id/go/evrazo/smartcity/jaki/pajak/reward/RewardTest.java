package id.go.evrazo.smartcity.jaki.pajak.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PickLocationResult;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * Receipt rewards. The tax home shows them on tablets only (the isTablet setting), so these run on
 * a tablet's screen, signed in to the tax portal.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void tablet() throws Exception {
        StubServer.start().reset();
        RuntimeEnvironment.setQualifiers("+sw800dp-w800dp-h1280dp-xlarge");
        File picture = new File(app.getCacheDir(), "receipt.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("camera.picture", picture.getPath());
    }

    @After
    public void noPicture() {
        System.clearProperty("camera.picture");
    }

    @Test
    public void aReceiptFromAPlaceFoundBySearchIsSubmittedAndListed() throws Exception {
        UiDriver ui = TaxScreens.signedInTaxHome();
        ui.tap("Kirim struk");
        ui.tap("Lanjut");
        ui.type("id/searchInput", "kopi");
        ui.tap("id/searchButton");
        ui.tap("Kopi Kota");
        ui.tap("Pilih");
        assertTrue(ui.current() instanceof JakRewardTakePhotoActivity);
        ui.tap("id/captureButton");
        ui.tap("Lanjut");
        ui.type("Nominal transaksi", "150000");
        ui.type("Nominal pajak", "15000");
        ui.tap("Tanggal struk");
        ui.tap("Oke");
        ui.tap("Simpan");
        assertTrue(ui.texts().toString(), ui.texts().contains("Struk sedang diperiksa"));

        ui.start(JakRewardActivity.createHistoryIntent(app));
        List<String> history = ui.texts();
        assertTrue(history.toString(), history.containsAll(List.of("Kopi Kota", "Rumah Makan Kota", "Total poin: 15")));
    }

    @Test
    public void pointsHistoryAndTopRankComeFromTheSubmittedReceipts() throws Exception {
        UiDriver ui = TaxScreens.signedInTaxHome();
        assertTrue(ui.texts().contains("15 poin"));
        ui.tap("JakReward");
        ui.tap("Rumah Makan Kota");
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("STR-0001", "Selamat! Anda mendapat 15 poin.")));
        ui.back();
        ui.tap("Peringkat teratas");
        assertEquals(List.of("B***o", "90 poin", "W***a", "15 poin"), ui.texts().subList(1, 5));
    }

    @Test
    public void infoTickedNotToShowAgainIsSkippedNextTime() {
        UiDriver ui = new UiDriver();
        ui.start(JakRewardCollectActivity.createIntent(app));
        ui.tap("Jangan tampilkan lagi");
        ui.tap("Lanjut");

        ui.start(JakRewardCollectActivity.createIntent(app));
        assertTrue(ui.texts().contains("Cari tempat Anda berbelanja"));
        assertTrue(!ui.texts().contains("Lanjut"));
    }

    @Test
    public void mapSearchesThePlaceAndReturnsThePickedPoint() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        UiDriver ui = new UiDriver();
        Activity map = ui.start(JakRewardOpenStreetMapActivity.createIntent(app));
        ui.tap("Cari");
        assertTrue(ui.find("id/search_field").isShown());
        ui.type("id/search_field", "kopi");
        ui.enter("id/search_field");
        ui.tap("Kopi Kota, Jalan Kenari, Sukamaju, Kota Contoh");
        ui.tap("Pilih lokasi");

        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        PickLocationResult result = (PickLocationResult) shadowOf(map).getResultIntent().getSerializableExtra("data");
        assertEquals(-6.1862, result.getLocation().getLatitude(), 0.01);
        assertEquals(106.8341, result.getLocation().getLongitude(), 0.01);
    }
}
