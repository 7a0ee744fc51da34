package id.go.evrazo.smartcity.jaki.pajak.pkb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/** Vehicle tax: the PKB menu of the tax home, the plate form and the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class PkbTest {

    private UiDriver openPlateForm() {
        UiDriver ui = TaxScreens.openTaxHome();
        ui.tap("Vehicle tax (PKB)");
        assertTrue(ui.current() instanceof PkbMenuActivity);
        ui.tap("Pajak kendaraan bermotor");
        assertTrue(ui.current() instanceof PkbActivity);
        return ui;
    }

    @Test
    public void searchOpensTheDetailOfTheJakartaPlateAndShowsTheServerError() {
        UiDriver ui = openPlateForm();
        ui.type("id/phoneInputId", "1234");
        ui.type("id/emailInputId", "abc");
        ui.tap("Cari");

        assertTrue(ui.current() instanceof PkbDetailActivity);
        assertEquals("B 1234 ABC", ui.current().getIntent().getStringExtra("nopol"));
        // The vehicle tax server is a fixed outside address, so the detail shows its error.
        assertTrue(ui.texts().contains(TaxScreens.noConnection()));
    }

    @Test
    public void plateWithoutNumberIsRefusedAndPlateWithoutLettersKeepsTheNumberAlone() {
        UiDriver ui = openPlateForm();
        ui.type("id/emailInputId", "abc");
        ui.tap("Cari");
        assertTrue(ui.current() instanceof PkbActivity);
        assertTrue(ui.texts().contains("Enter the plate number."));
        ui.tap("OK");

        ui.type("id/emailInputId", "");
        ui.type("id/phoneInputId", "77");
        ui.tap("Cari");
        assertTrue(ui.current() instanceof PkbDetailActivity);
        assertEquals("B 77", ui.current().getIntent().getStringExtra("nopol"));
    }
}
