/*
 * Opens the vehicle tax form from the PKB menu of the tax home and searches plates by number and
 * suffix, which are typed into the fields with ids phoneInputId and emailInputId. A known plate
 * leads to PkbDetailActivity with its vehicle and its bill. A missing number keeps the form open
 * with a message. An unknown number opens PajakBottomDialogActivity on a bundled not-found page.
 */
package id.go.evrazo.smartcity.jaki.pajak.pkb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.pajak.common.PajakBottomDialogActivity;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/** Vehicle tax: the PKB menu of the tax home, the plate form and the detail of the plate asked. */
@RunWith(RobolectricTestRunner.class)
public class PkbTest {

    /**
     * Shared start of both tests; it fails at once if the menu entry does not land on PkbActivity.
     */
    private UiDriver openPlateForm() {
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Pajak Kendaraan Bermotor (PKB)");
        ui.tap("Pajak kendaraan bermotor");
        assertTrue(ui.current() instanceof PkbActivity);
        return ui;
    }

    @Test
    public void plateShowsItsVehicleAndTaxBill() {
        UiDriver ui = openPlateForm();
        ui.type("id/phoneInputId", "5678");
        ui.type("id/emailInputId", "xyz");
        ui.tap("Cari");

        assertTrue(ui.current() instanceof PkbDetailActivity);
        List<String> texts = ui.texts();
        // The detail writes the plate with its prefix and with the suffix upper-cased: 5678 and
        // xyz become B 5678 XYZ.
        assertTrue(texts.toString(), texts.contains("B 5678 XYZ"));
        assertTrue(texts.contains("AVANZA 1.3 G"));
        assertTrue(texts.contains("2020"));
        assertTrue(texts.toString(), texts.contains("Rp3.559.000"));
    }

    @Test
    public void plateWithoutNumberIsRefusedAndAnUnknownPlateOpensTheNotFoundPage() {
        UiDriver ui = openPlateForm();
        ui.type("id/emailInputId", "abc");
        ui.tap("Cari");
        assertTrue(ui.current() instanceof PkbActivity);
        assertTrue(ui.texts().contains("Masukkan nomor polisi."));
        // OK closes the message so the same form can be used again; the suffix typed earlier is
        // not typed a second time.
        ui.tap("OK");

        ui.type("id/phoneInputId", "9999");
        ui.tap("Cari");
        assertTrue(ui.current() instanceof PajakBottomDialogActivity);
        // The not-found page is a bundled asset, handed over by its URL in the url extra.
        assertEquals("file:///android_asset/pajak/pkb/notfound/index.html", ui.current().getIntent().getStringExtra("url"));
    }
}
