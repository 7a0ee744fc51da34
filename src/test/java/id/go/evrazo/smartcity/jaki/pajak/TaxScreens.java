package id.go.evrazo.smartcity.jaki.pajak;

import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/**
 * What the tax tests share: the way in to the tax home (the launcher, then the "pajak" route of
 * UriFeatureStarter) and the tax portal's sign-in from there.
 */
public final class TaxScreens {

    private TaxScreens() {
    }

    /** Starts the app from its launcher and follows the link jaki:///feature/pajak. */
    public static UiDriver openTaxHome() {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/pajak"));
        return ui;
    }

    /** Starts the app from its launcher, signs in to the app and opens the tax home (its guest card still shows). */
    public static UiDriver appSignedInTaxHome() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/pajak"));
        return ui;
    }

    /** Signs in to the app, opens the tax home and signs in to the tax portal from its guest card. */
    public static UiDriver signedInTaxHome() {
        UiDriver ui = appSignedInTaxHome();
        // The portal's authorize page on the stand-in redirects the browser back into the app.
        ui.tap("Tamu");
        return ui;
    }
}
