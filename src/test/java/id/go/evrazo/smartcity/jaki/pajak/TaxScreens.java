package id.go.evrazo.smartcity.jaki.pajak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/**
 * What the tax tests share: the way in to the tax home (the launcher, then the "pajak" route of
 * UriFeatureStarter) and a few reads of the screen.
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

    /** The address that the first WebView of the activity was given to load. */
    public static String loadedUrl(Activity activity) {
        WebView webView = webView(activity);
        return webView == null ? null : shadowOf(webView).getLastLoadedUrl();
    }

    /** The first WebView of the activity. */
    public static WebView webView(Activity activity) {
        return find(activity.getWindow().getDecorView(), WebView.class);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
