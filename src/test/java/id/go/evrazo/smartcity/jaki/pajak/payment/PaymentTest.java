package id.go.evrazo.smartcity.jaki.pajak.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.Token;
import app.session2.TokenStorage;
import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/** Payments of the tax home: the payment code check (no tax account) and the payment history (with one). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private static final String CODE = "123456789012345678";

    @Test
    public void withoutTaxAccountPaymentChecksAFullCodeAndShowsTheServerError() {
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Payment");
        assertTrue(ui.current() instanceof CheckPaymentCodeActivity);

        // A payment code has 18 characters; the check waits for them.
        ui.type("id/archiveText", CODE.substring(1));
        assertFalse(ui.find("id/archiveButton").isEnabled());
        ui.type("id/archiveText", CODE);
        assertTrue(ui.find("id/archiveButton").isEnabled());
        ui.tap("Lanjut");

        assertTrue(ui.current() instanceof CheckPaymentCodeActivity);
        assertEquals(CODE, ui.current().getIntent().getStringExtra("paymentCode"));
        assertTrue(ui.texts().contains("Payment code"));
        assertTrue(ui.texts().contains(TaxScreens.noConnection()));
    }

    @Test
    public void withTaxAccountPaymentOpensTheHistoryOnThePbbTab() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        new TokenStorage(ui.current()).saveToken(new Token("Bearer", "access-1", "refresh-1"));
        ui.start(UiDriver.view("jaki:///feature/pajak"));
        ui.tap("Payment");

        assertTrue(ui.current() instanceof PaymentHistoryActivity);
        assertTrue(ui.texts().contains("Payment history"));
        TabLayout tabs = (TabLayout) ui.find("id/tabLayout");
        assertEquals(2, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(ui.texts().stream().anyMatch(t -> t.contains("UnknownHostException") || t.equals(TaxScreens.noConnection())));
    }
}
