/*
 * Reaches tax payments from the tax home through TaxScreens. Without a tax account, Pembayaran
 * opens the payment code check. After signing in to the tax portal, it opens the payment history.
 * The history test first makes a bill through the PBB flow, paid by bank teller, and reads its
 * payment code from the screen.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/** Payments of the tax home: the payment code check (no tax account) and the payment history (with one). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void withoutTaxAccountPaymentChecksACodeOfEighteenCharacters() {
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Pembayaran");
        assertTrue(ui.current() instanceof CheckPaymentCodeActivity);

        // Seventeen characters leave the button disabled, because the check needs eighteen.
        ui.type("id/archiveText", "31712024000000001");
        assertFalse(ui.find("id/archiveButton").isEnabled());
        ui.type("id/archiveText", "317120240000000017");
        ui.tap("Lanjut");

        List<String> texts = ui.texts();
        // The paid bill shows its code, status, tax type and NOP.
        assertTrue(texts.toString(), texts.containsAll(List.of("317120240000000017", "Lunas", "Pajak Bumi dan Bangunan", "317101000100100010")));
        assertTrue(texts.toString(), texts.contains("Rp522.000"));
    }

    @Test
    public void paymentCodeSectionsHideTheirContentAndShowItAgain() {
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Pembayaran");
        ui.type("id/archiveText", "317120240000000017");
        ui.tap("Lanjut");
        String name = "Warga Kota";
        String step = "Buka aplikasi Bank Kota.";

        // The rows "Data wajib pajak" and "Info pajak".
        ui.tap("id/userDetailsLayoutId");
        // Each tap toggles its section. The first pair hides the taxpayer's name and the payment
        // step, and the second pair shows them again.
        ui.tap("id/header_body");
        assertFalse(ui.texts().toString(), ui.texts().contains(name) || ui.texts().contains(step));
        ui.tap("id/userDetailsLayoutId");
        ui.tap("id/header_body");
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of(name, step)));
    }

    @Test
    public void aBillPaidWithATaxAccountIsInItsPaymentHistory() throws Exception {
        UiDriver ui = TaxScreens.signedInTaxHome();
        ui.tap("Pajak Bumi dan Bangunan (PBB)");
        ui.type("id/input", "317102000200200020");
        ui.tap("Cari");
        ui.tap("Lihat rincian");
        ui.tap("2024");
        ui.tap("Bayar");
        ui.tap("Teller bank");
        ui.tap("Teller Bank Kota");
        ui.tap("Bayar");
        // The payment code is the first text made of 3171 and fourteen more digits, eighteen in
        // all.
        String code = ui.texts().stream().filter(t -> t.matches("3171\\d{14}")).findFirst().orElseThrow();

        // Following the link again returns to the tax home, still signed in, where Pembayaran now
        // opens the history.
        ui.start(UiDriver.view("jaki:///feature/pajak"));
        ui.tap("Pembayaran");
        assertTrue(ui.current() instanceof PaymentHistoryActivity);
        // The new bill is listed as not yet paid.
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of(code, "Belum Dibayar")));
    }
}
