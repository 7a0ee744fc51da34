/*
 * Drives the property tax screens from the tax home through UiDriver, by visible labels and view
 * ids: an 18-digit NOP is searched, its bill list is opened, the unpaid 2024 bill is chosen and a
 * payment method is picked. One test follows a virtual account to its payment code. One follows
 * QRIS to its dialog and then to the gallery. One checks that the search button waits for the
 * whole NOP. Each test opens the tax home afresh through TaxScreens, so no test depends on
 * another's screens.
 */
package id.go.evrazo.smartcity.jaki.pajak.pbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.testing.PhoneGallery;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/** Property tax: the NOP form of the tax home, the NOP's bills, a bill and its payment code. */
@RunWith(RobolectricTestRunner.class)
public class PbbTest {

    /**
     * Eighteen digits, the length the search button waits for; the last test cuts it to 17 to keep
     * the button disabled.
     */
    private static final String NOP = "317101000100100010";

    @Test
    public void nopListsItsBillsAndAnUnpaidBillGetsAPaymentCode() {
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Pajak Bumi dan Bangunan (PBB)");
        ui.type("id/input", NOP);
        ui.tap("Cari");
        ui.tap("Lihat rincian");

        List<String> bills = ui.texts();
        // containsAll ignores order and position, so this proves that both years and both statuses
        // appear, not which status belongs to which year.
        assertTrue(bills.toString(), bills.containsAll(List.of("2023", "Lunas", "2024", "Belum Lunas")));
        ui.tap("2024");
        assertTrue(ui.current() instanceof PbbDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Rp553.500"));

        // The first Bayar opens the choice of payment method, with QRIS among the options; the
        // second Bayar, after a bank is picked, creates the code.
        ui.tap("Bayar");
        assertTrue(ui.texts().contains("QRIS"));
        ui.tap("Virtual Account");
        ui.tap("Bank Kota");
        ui.tap("Bayar");
        assertTrue(ui.current() instanceof PbbPaymentActivity);
        // A payment code is 3171 followed by 14 more digits, 18 in all.
        assertTrue(ui.texts().toString(), ui.texts().stream().anyMatch(t -> t.matches("3171\\d{14}")));
        assertTrue(ui.texts().contains("Buka aplikasi Bank Kota."));
    }

    @Test
    public void qrisCodeFillsItsDialogAndIsSavedToTheGallery() throws Exception {
        PhoneGallery.install(File.createTempFile("galeri", ".jpg"));
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Pajak Bumi dan Bangunan (PBB)");
        ui.type("id/input", NOP);
        ui.tap("Cari");
        ui.tap("Lihat rincian");
        ui.tap("2024");
        ui.tap("Bayar");
        ui.tap("QRIS");
        ui.tap("Bayar dengan QRIS");

        View qr = ui.find("id/illustrationImageId");
        View dialog = (View) qr.getParent();
        // The QR image must fill the dialog's inner width: for a 400-pixel dialog with 16 pixels
        // of padding on each side, it must be 368 pixels wide, and equally tall.
        assertEquals(dialog.getWidth() - dialog.getPaddingLeft() - dialog.getPaddingRight(), qr.getWidth());
        assertEquals(qr.getWidth(), qr.getHeight());
        ui.tap("Simpan kode QR");
        assertEquals("Kode QR disimpan", ui.toast());
        try (Cursor gallery = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // The saved code is expected as the newest row; column 0 gives its id for the content
            // URI and column 1 gives its name.
            gallery.moveToLast();
            assertTrue(gallery.getString(1), gallery.getString(1).startsWith("PBB_QRIS_"));
            try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getLong(0)))) {
                Bitmap saved = BitmapFactory.decodeStream(in);
                // Only the shape of the stored image is checked: it must still be square.
                assertEquals(saved.getWidth(), saved.getHeight());
            }
        }
    }

    @Test
    public void searchWaitsForAllEighteenDigits() {
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Pajak Bumi dan Bangunan (PBB)");
        ui.type("id/input", NOP.substring(0, 17));
        // With 17 digits the search stays disabled; the full NOP typed next enables it.
        assertFalse(ui.find("id/actionButton").isEnabled());
        ui.type("id/input", NOP);
        assertTrue(ui.find("id/actionButton").isEnabled());
    }
}
