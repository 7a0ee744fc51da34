/*
 * Walks the regional tax screens from the tax home to a bill or a deposit, and on to a payment
 * code. A bill is found by its SKPD number only together with the tax type it belongs to. A
 * deposit is found by its NOP, then given a month, a year and a principal, and the late interest
 * is added before payment. Both paths end on a screen whose texts hold an 18-digit code starting
 * with 3171, which hasCode checks.
 */
package id.go.evrazo.smartcity.jaki.pajak.regional;

import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/** Regional taxes from the tax home: a bill (SKPD) by its number, a deposit (SETMA) by its NOP, and their payment codes. */
@RunWith(RobolectricTestRunner.class)
public class RegionalTaxTest {

    /** The search by a bill's number (SKPD) or by a deposit's NOP (SETMA), with that tax type. */
    private static UiDriver searchOf(String option, String taxType) {
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Pajak daerah");
        // Pajak daerah is tapped twice, once on the tax home and once more before
        // RegionalTaxActivity is reached, as the next line checks.
        ui.tap("Pajak daerah");
        assertTrue(ui.current() instanceof RegionalTaxActivity);
        ui.tap(option);
        ui.tap("Pilih jenis pajak");
        ui.tap(taxType);
        return ui;
    }

    /**
     * True when any text on screen is 3171 followed by 14 digits, the shape of a payment code.
     */
    private static boolean hasCode(UiDriver ui) {
        return ui.texts().stream().anyMatch(t -> t.matches("3171\\d{14}"));
    }

    @Test
    public void billNumberOfItsTaxTypeShowsTheBillAndItsPaymentCode() {
        UiDriver ui = searchOf("Nomor SKPD", "Pajak Hotel");
        ui.type("id/option2_input", "120001");
        ui.tap("Cek tagihan");
        // The same number 120001 is found later as a restaurant tax, so here it is refused only
        // because of the hotel tax type.
        assertTrue(ui.texts().toString(), ui.texts().contains("Nomor SKPD tidak ditemukan untuk jenis pajak ini"));
        ui.tap("OK");
        ui.tap("Pilih jenis pajak");
        ui.tap("Pajak Restoran");
        // The number typed above is kept, so only the tax type changes between the two searches.
        ui.tap("Cek tagihan");

        assertTrue(ui.current() instanceof RegionalDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Rumah Makan Kota", "Jalan Kenanga Nomor 5")));
        assertTrue(ui.texts().toString(), ui.texts().contains("Rp1.530.000"));
        ui.tap("Bayar");
        ui.tap("Teller bank");
        ui.tap("Teller Bank Kota");
        ui.tap("Bayar");
        assertTrue(ui.current() instanceof RegionalPaymentCodeActivity);
        assertTrue(ui.texts().toString(), hasCode(ui));
    }

    @Test
    public void depositOfAPeriodAddsItsInterestAndGetsAPaymentCode() {
        // A phone's height, so that the year list shows more than three years.
        RuntimeEnvironment.setQualifiers("+w411dp-h840dp");
        UiDriver ui = searchOf("Nomor SKPD", "Pajak Restoran");
        // The search starts on the SKPD option and switches to the NOP option, where the tax type
        // is picked again.
        ui.tap("Nomor objek pajak");
        ui.tap("Pilih jenis pajak");
        ui.tap("Pajak Restoran");
        ui.type("id/option1_input", "3171010001001");
        ui.tap("Cek setoran");
        assertTrue(ui.current() instanceof SetmaActivity);
        ui.tap("Pilih bulan");
        ui.tap("Maret");
        ui.tap("Pilih tahun");
        // Three years back the interest has reached its cap of 24 months.
        ui.tap(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 3));
        ui.tap("Lanjut");
        ui.tap("Hitung bunga keterlambatan");
        // The principal is typed into the field found by its label Nilai pokok rather than by an
        // id.
        ui.type("Nilai pokok", "1500000");
        ui.tap("Lanjut");

        assertTrue(ui.current() instanceof RegionalDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Rumah Makan Kota"));
        // With March three years back, the interest is capped at 24 months: 720.000 is 48% of the
        // 1.500.000 principal, which is 2% a month, and the total of 2.220.000 is the principal
        // plus the interest.
        assertTrue(ui.texts().toString(), ui.texts().contains("Rp720.000"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Rp2.220.000"));
        ui.tap("Bayar");
        ui.tap("Virtual Account");
        ui.tap("Bank Rakyat");
        ui.tap("Bayar");
        assertTrue(ui.texts().toString(), hasCode(ui));
    }
}
