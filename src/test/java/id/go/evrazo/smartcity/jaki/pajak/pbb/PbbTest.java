package id.go.evrazo.smartcity.jaki.pajak.pbb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/** Property tax: the NOP form of the tax home, the NOP's bills, a bill and its payment code. */
@RunWith(RobolectricTestRunner.class)
public class PbbTest {

    private static final String NOP = "317101000100100010";

    @Test
    public void nopListsItsBillsAndAnUnpaidBillGetsAPaymentCode() {
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Pajak Bumi dan Bangunan (PBB)");
        ui.type("id/input", NOP);
        ui.tap("Cari");
        ui.tap("Lihat rincian");

        List<String> bills = ui.texts();
        assertTrue(bills.toString(), bills.containsAll(List.of("2023", "Lunas", "2024", "Belum Lunas")));
        ui.tap("2024");
        assertTrue(ui.current() instanceof PbbDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Rp553.500"));

        ui.tap("Bayar");
        assertTrue(ui.texts().contains("QRIS"));
        ui.tap("Virtual Account");
        ui.tap("Bank Kota");
        ui.tap("Bayar");
        assertTrue(ui.current() instanceof PbbPaymentActivity);
        assertTrue(ui.texts().toString(), ui.texts().stream().anyMatch(t -> t.matches("3171\\d{14}")));
        assertTrue(ui.texts().contains("Buka aplikasi Bank Kota."));
    }

    @Test
    public void searchWaitsForAllEighteenDigits() {
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Pajak Bumi dan Bangunan (PBB)");
        ui.type("id/input", NOP.substring(0, 17));
        assertFalse(ui.find("id/actionButton").isEnabled());
        ui.type("id/input", NOP);
        assertTrue(ui.find("id/actionButton").isEnabled());
    }
}
