package id.go.evrazo.smartcity.jaki.pajak;

import android.content.Intent;

import java.net.HttpURLConnection;
import java.net.URL;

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

    /** Signs in to the app, opens the tax home and signs in to the tax portal from its guest card. */
    public static UiDriver signedInTaxHome() throws Exception {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/pajak"));
        ui.tap("Tamu");
        followBrowser(ui);
        return ui;
    }

    /** Plays the browser: loads the page that the app opened last and follows its redirect back into the app. */
    public static void followBrowser(UiDriver ui) throws Exception {
        Intent browser = ui.external.get(ui.external.size() - 1);
        HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        page.setInstanceFollowRedirects(false);
        String location = page.getHeaderField("Location");
        page.disconnect();
        ui.start(UiDriver.view(location));
    }
}
