package id.go.evrazo.smartcity.jaki.pajak.pbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.pajak.payment.PaymentMethodActivity;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodConfig;
import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbDetail;
import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbItem;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/** Property tax: the NOP form of the tax home, the NOP menu, the bill list, a bill and its payment. */
@RunWith(RobolectricTestRunner.class)
public class PbbTest {

    private static final String NOP = "317101000100100010";

    @Test
    public void fullNopOpensItsMenuAndTheBillListShowsTheServerError() {
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Property tax (PBB)");
        assertTrue(ui.current() instanceof PbbActivity);

        // The mask takes 18 digits; the search waits for all of them.
        ui.type("id/input", NOP.substring(0, 17));
        assertFalse(ui.find("id/actionButton").isEnabled());
        ui.type("id/input", NOP);
        assertTrue(ui.find("id/actionButton").isEnabled());
        ui.tap("Cari");

        assertEquals(NOP, ui.current().getIntent().getStringExtra("nop"));
        assertTrue(ui.texts().contains("Unduh SPPT"));
        ui.tap("Lihat rincian");
        assertTrue(ui.current() instanceof PbbActivity);
        assertTrue(ui.texts().contains("Property tax (PBB)"));
        // The bills come from a fixed outside address.
        assertTrue(ui.texts().contains(TaxScreens.noConnection()));
    }

    @Test
    public void billDetailShowsTheBillAndTheServerError() {
        PbbItem item = new PbbItem();
        item.setNop(NOP);
        item.setYear("2024");
        item.setPbbValue("150000");
        item.setStatus("Belum bayar");
        item.setStatusType(PbbItem.StatusType.NOT_PAID);
        UiDriver ui = new UiDriver();
        ui.start(PbbDetailActivity.createIntent(RuntimeEnvironment.getApplication(), item));

        assertTrue(ui.current() instanceof PbbDetailActivity);
        assertTrue(ui.texts().contains("PBB detail"));
        assertTrue(ui.texts().contains(TaxScreens.noConnection()));
    }

    @Test
    public void paymentOpensTheMethodPickerWithTheBillsQrisRuleAndBackingOutClosesIt() {
        PbbDetail detail = new PbbDetail();
        detail.setNop(NOP);
        detail.setTahunPajak("2024");
        detail.setQrisAllowed(false);
        UiDriver ui = new UiDriver();
        ui.start(PbbPaymentActivity.createIntent(RuntimeEnvironment.getApplication(), detail));

        Activity picker = ui.current();
        assertTrue(picker instanceof PaymentMethodActivity);
        Intent intent = picker.getIntent();
        assertFalse(((PaymentMethodConfig) intent.getSerializableExtra("config")).isAllowQris());

        ui.tap("OK");
        ui.back();
        assertTrue(picker.isFinishing());
        assertEquals(null, ui.current());
    }
}
