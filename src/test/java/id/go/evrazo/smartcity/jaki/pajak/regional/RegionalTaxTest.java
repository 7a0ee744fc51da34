package id.go.evrazo.smartcity.jaki.pajak.regional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodOption;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdDetail;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/** Regional taxes: the menu of the tax home, the search, a bill (SKPD), a deposit (SETMA) and a payment code. */
@RunWith(RobolectricTestRunner.class)
public class RegionalTaxTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final TaxType restaurantTax = new TaxType("11", "Pajak Restoran");

    @Test
    public void menuOpensTheSearchWhoseTaxTypesComeFromTheServer() {
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Regional taxes");
        assertTrue(ui.current() instanceof RegionalTaxMenuActivity);
        ui.tap("Pajak daerah");

        assertTrue(ui.current() instanceof RegionalTaxActivity);
        // The tax types come from a fixed outside address; without one the search can't be sent.
        assertTrue(ui.texts().contains(TaxScreens.noConnection()));
        ui.tap("OK");
        TextView submit = (TextView) ui.find("id/btnLogin");
        assertEquals("Check deposit", submit.getText().toString());
        assertFalse(submit.isEnabled());

        ui.tap("Nomor SKPD");
        ui.type("id/option2_input", "123");
        assertEquals("Check bill", submit.getText().toString());
        assertFalse(submit.isEnabled());
    }

    @Test
    public void billOfTheSearchShowsTheServerError() {
        UiDriver ui = new UiDriver();
        ui.start(RegionalDetailActivity.newSkpdIntent(context, "123", restaurantTax));

        assertTrue(ui.texts().contains("Bill (SKPD) detail"));
        assertTrue(ui.texts().contains(TaxScreens.noConnection()));
    }

    @Test
    public void depositOfTheSearchShowsTheServerError() {
        UiDriver ui = new UiDriver();
        ui.start(SetmaActivity.newIntent(context, "3171010001001", restaurantTax));

        assertTrue(ui.current() instanceof SetmaActivity);
        assertTrue(ui.texts().contains("Deposit (SETMA) detail"));
        assertTrue(ui.texts().contains(TaxScreens.noConnection()));
    }

    @Test
    public void paymentCodeShowsTheBillAndTheServerError() {
        SkpdDetail detail = new SkpdDetail();
        detail.setNop("123");
        detail.setName("Rumah Makan Kota");
        detail.setTotal("Rp 150.000");
        SkpdConfig config = new SkpdConfig();
        config.setNop("123");
        config.setTaxType(restaurantTax);
        config.setSkpdDetail(detail);
        PaymentMethod method = new PaymentMethod();
        method.setId("va");
        method.setLabel("Virtual account");
        PaymentMethodOption option = new PaymentMethodOption();
        option.setId("bank-1");
        option.setLabel("Bank Kota");
        option.setValue("bank-1");
        option.setStepList(new ArrayList<>());
        config.setPaymentMethod(method);
        config.setPaymentMethodOption(option);
        UiDriver ui = new UiDriver();
        ui.start(RegionalPaymentCodeActivity.newSkpdIntent(context, config));

        assertTrue(ui.texts().contains("Rumah Makan Kota"));
        assertTrue(ui.texts().contains("Rp 150.000"));
        assertTrue(ui.texts().toString(), ui.texts().stream().anyMatch(t -> t.contains("UnknownHostException") || t.equals(TaxScreens.noConnection())));
    }
}
