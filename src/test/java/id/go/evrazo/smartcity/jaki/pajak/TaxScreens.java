package id.go.evrazo.smartcity.jaki.pajak;

import org.robolectric.RuntimeEnvironment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/**
 * What the tax tests share: the way in to the tax home (the launcher, then the "pajak" route of
 * UriFeatureStarter) and its message when the server can't be reached.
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

    /** The message that the app shows when its server can't be reached. */
    public static String noConnection() {
        return RuntimeEnvironment.getApplication().getString(R.string.app_api_err_io);
    }
}
