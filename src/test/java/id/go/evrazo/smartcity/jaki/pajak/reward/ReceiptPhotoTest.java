package id.go.evrazo.smartcity.jaki.pajak.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * The photo on a receipt's detail (on a tablet, signed in to the tax portal): a made-up receipt's
 * picture, and the photo taken for a receipt just sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPhotoTest {

    private static final int TAKEN = Color.rgb(0xe8, 0xc5, 0x47);

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void tablet() throws Exception {
        StubServer.start().reset();
        RuntimeEnvironment.setQualifiers("+sw800dp-w800dp-h1280dp-xlarge");
        File picture = new File(app.getCacheDir(), "receipt.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(TAKEN);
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
    public void madeUpReceiptShowsItsPicture() {
        UiDriver ui = TaxScreens.signedInTaxHome();
        ui.tap("JakReward");
        ui.tap("Rumah Makan Kota");

        Bitmap photo = photo(ui);
        assertEquals(List.of(240, 360), List.of(photo.getWidth(), photo.getHeight()));
        assertEquals(Integer.toHexString(photo.getPixel(4, 4)), 0xffb0b0b0, photo.getPixel(4, 4));
    }

    @Test
    public void receiptJustSentShowsThePhotoTaken() {
        UiDriver ui = TaxScreens.signedInTaxHome();
        ui.tap("Kirim struk");
        ui.tap("Lanjut");
        ui.type("id/searchInput", "kopi");
        ui.tap("id/searchButton");
        ui.tap("Kopi Kota");
        ui.tap("Pilih");
        ui.tap("id/captureButton");
        ui.tap("Lanjut");
        ui.type("Nominal transaksi", "150000");
        ui.type("Nominal pajak", "15000");
        ui.tap("Tanggal struk");
        ui.tap("Oke");
        ui.tap("Simpan");
        ui.start(JakRewardActivity.createHistoryIntent(app));
        ui.tap("Kopi Kota");

        Bitmap photo = photo(ui);
        assertEquals(List.of(64, 48), List.of(photo.getWidth(), photo.getHeight()));
        int pixel = photo.getPixel(32, 24);
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - 0xe8) < 8
                && Math.abs(Color.green(pixel) - 0xc5) < 8 && Math.abs(Color.blue(pixel) - 0x47) < 8);
    }

    @Test
    public void receiptWithoutItsPictureSaysSo() {
        UiDriver ui = TaxScreens.signedInTaxHome();
        @SuppressWarnings("unchecked")
        Map<String, Object> receipt = (Map<String, Object>) StubServer.start().collection("reward_receipts").get(0);
        receipt.put("nama_file", "struk-hilang.jpg");
        ui.tap("JakReward");
        ui.tap("Rumah Makan Kota");
        ui.tap("Lihat struk");

        assertTrue(ui.texts().toString(), ui.texts().contains("Foto struk tidak ditemukan"));
    }

    private static Bitmap photo(UiDriver ui) {
        return ((BitmapDrawable) ((ImageView) ui.find("id/thumbnailImageId")).getDrawable()).getBitmap();
    }
}
