/*
 * Tests receipt rewards end to end: sending a receipt with a camera photo, the points history and
 * top rank, a receipt whose picture is missing, the info screen that can be skipped, and the map
 * that returns a picked place. Before each test the stub server's data is reset, the screen is set
 * to a tablet's, and a 64×48 JPEG of one colour is written to the cache and named in the
 * camera.picture system property; the first test expects that picture back as the photo taken.
 * After each test the property is cleared. Photos are read from the thumbnailImageId view by
 * photo.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PickLocationResult;
import id.go.evrazo.smartcity.jaki.testing.PhoneGallery;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * Receipt rewards. The tax home shows them on tablets only (the isTablet setting), so these run on
 * a tablet's screen, signed in to the tax portal. A receipt's detail shows its photo: the one taken
 * for a receipt just sent, the data folder's picture for a made-up one.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    /** The colour of the photo that the camera takes. */
    private static final int TAKEN = Color.rgb(0xe8, 0xc5, 0x47);

    /**
     * The application Robolectric provides for the test; its cache folder holds the picture, and
     * its content resolver gives access to the gallery.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void tablet() throws Exception {
        // Resetting the server's data keeps one test's changes, such as the renamed receipt
        // picture, out of the next test.
        StubServer.start().reset();
        RuntimeEnvironment.setQualifiers("+sw800dp-w800dp-h1280dp-xlarge");
        File picture = new File(app.getCacheDir(), "receipt.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(TAKEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // JPEG is lossy, so the colour read back later is only close to TAKEN, hence the
            // tolerance in the first test.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("camera.picture", picture.getPath());
    }

    @After
    public void noPicture() {
        // System properties last for the whole JVM, so leaving this one set would hand the picture
        // to tests of other classes.
        System.clearProperty("camera.picture");
    }

    @Test
    public void aReceiptFromAPlaceFoundBySearchIsSubmittedAndListed() throws Exception {
        UiDriver ui = TaxScreens.signedInTaxHome();
        ui.tap("Kirim struk");
        ui.tap("Lanjut");
        ui.type("id/searchInput", "kopi");
        // The place list comes from the search for kopi, and Kopi Kota is one of its results.
        ui.tap("id/searchButton");
        ui.tap("Kopi Kota");
        ui.tap("Pilih");
        assertTrue(ui.current() instanceof JakRewardTakePhotoActivity);
        ui.tap("id/captureButton");
        ui.tap("Lanjut");
        ui.type("Nominal transaksi", "150000");
        ui.type("Nominal pajak", "15000");
        ui.tap("Tanggal struk");
        // Opening the date field and confirming with Oke accepts whatever date the picker shows.
        ui.tap("Oke");
        ui.tap("Simpan");
        // A new receipt is held for checking rather than rewarded at once.
        assertTrue(ui.texts().toString(), ui.texts().contains("Struk sedang diperiksa"));

        ui.tap("Lihat riwayat poin");
        List<String> history = ui.texts();
        // The total stays at 15, the figure the next test's home shows before anything is sent, so
        // the receipt under review adds no points.
        assertTrue(history.toString(), history.containsAll(List.of("Kopi Kota", "Rumah Makan Kota", "Total poin: 15")));

        // Its detail shows the photo taken.
        ui.tap("Kopi Kota");
        Bitmap photo = photo(ui);
        // The photo keeps the 64×48 size written in setUp.
        assertEquals(List.of(64, 48), List.of(photo.getWidth(), photo.getHeight()));
        int pixel = photo.getPixel(32, 24);
        // Each channel may differ from TAKEN by up to 7, room for the rounding of JPEG at quality
        // 90.
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - 0xe8) < 8
                && Math.abs(Color.green(pixel) - 0xc5) < 8 && Math.abs(Color.blue(pixel) - 0x47) < 8);
    }

    @Test
    public void pointsHistoryAndTopRankComeFromTheSubmittedReceipts() throws Exception {
        UiDriver ui = TaxScreens.signedInTaxHome();
        assertTrue(ui.texts().contains("15 poin"));
        ui.tap("JakReward");
        ui.tap("Rumah Makan Kota");
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("STR-0001", "Selamat! Anda mendapat 15 poin.")));
        // The made-up receipt's picture of the data folder.
        Bitmap photo = photo(ui);
        assertEquals(List.of(240, 360), List.of(photo.getWidth(), photo.getHeight()));
        // This picture's pixel at (4, 4) is compared exactly, unlike the JPEG from the camera.
        assertEquals(Integer.toHexString(photo.getPixel(4, 4)), 0xffb0b0b0, photo.getPixel(4, 4));
        // The control under it saves it to the phone's gallery, and the photo opens at the dialog's width.
        PhoneGallery.install(new File(app.getCacheDir(), "receipt.jpg"));
        ui.tap("Simpan foto struk");
        assertEquals("Foto disimpan di galeri.", ui.toast());
        try (Cursor gallery = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            gallery.moveToLast();
            // The newest gallery row should be the saved photo: column 1 holds its name, starting
            // with STRUCT_, and column 0 holds the id used to read the image back at 240×360.
            assertTrue(gallery.getString(1), gallery.getString(1).startsWith("STRUCT_"));
            Bitmap saved = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getLong(0))));
            assertEquals(List.of(240, 360), List.of(saved.getWidth(), saved.getHeight()));
        }
        ui.tap("Foto struk");
        // The enlarged photo must be wider than nine tenths of the screen: on a screen 800 pixels
        // wide it must exceed 720.
        assertTrue(ui.find("id/icon").getWidth() > app.getResources().getDisplayMetrics().widthPixels * 9 / 10);
        ui.tap("Tutup");
        ui.back();
        ui.tap("Peringkat teratas");
        // The first text is skipped; the next four are two masked names, each followed by its
        // points, with the higher score first.
        assertEquals(List.of("B***o", "90 poin", "W***a", "15 poin"), ui.texts().subList(1, 5));
    }

    @Test
    public void receiptWithoutItsPictureSaysSo() {
        UiDriver ui = TaxScreens.signedInTaxHome();
        @SuppressWarnings("unchecked")
        Map<String, Object> receipt = (Map<String, Object>) StubServer.start().collection("reward_receipts").get(0);
        receipt.put("nama_file", "struk-hilang.jpg");
        ui.tap("JakReward");
        ui.tap("Rumah Makan Kota");
        ui.tap("Simpan foto struk");

        assertTrue(ui.texts().toString(), ui.texts().contains("Foto struk tidak ditemukan"));
    }

    @Test
    public void infoTickedNotToShowAgainIsSkippedNextTime() {
        UiDriver ui = new UiDriver();
        ui.start(JakRewardCollectActivity.createIntent(app));
        ui.tap("Jangan tampilkan lagi");
        ui.tap("Lanjut");

        // The second start skips the info screen and opens the place search at once, so no Lanjut
        // text appears.
        ui.start(JakRewardCollectActivity.createIntent(app));
        assertTrue(ui.texts().contains("Cari tempat Anda berbelanja"));
        assertTrue(!ui.texts().contains("Lanjut"));
    }

    @Test
    public void mapSearchesThePlaceAndReturnsThePickedPoint() {
        // Location permissions are granted before the map starts, so the test never meets a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        UiDriver ui = new UiDriver();
        Activity map = ui.start(JakRewardOpenStreetMapActivity.createIntent(app));
        ui.tap("Cari");
        assertTrue(ui.find("id/search_field").isShown());
        ui.type("id/search_field", "kopi");
        // Enter submits the search field; the suggestion tapped next is the full address of Kopi
        // Kota.
        ui.enter("id/search_field");
        ui.tap("Kopi Kota, Jalan Kenari, Sukamaju, Kota Contoh");
        ui.tap("Pilih lokasi");

        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // The picked point comes back as a PickLocationResult, serialised in the data extra of the
        // result intent.
        PickLocationResult result = (PickLocationResult) shadowOf(map).getResultIntent().getSerializableExtra("data");
        assertEquals(-6.1862, result.getLocation().getLatitude(), 0.01);
        // Both coordinates need only match within 0.01 degrees.
        assertEquals(106.8341, result.getLocation().getLongitude(), 0.01);
    }

    /**
     * Reads the bitmap behind the receipt thumbnail; the casts fail unless the view is an
     * ImageView holding a BitmapDrawable.
     */
    private static Bitmap photo(UiDriver ui) {
        return ((BitmapDrawable) ((ImageView) ui.find("id/thumbnailImageId")).getDrawable()).getBitmap();
    }
}
