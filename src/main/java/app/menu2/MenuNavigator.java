/*
 * Static helpers that launch an external app or open a web address. The web helper picks an in-app
 * web view, a custom tab or the default URL opener from the Web object's option string. Null
 * inputs return quietly without any feedback to the user.
 */
package app.menu2;

import android.content.Context;
import android.content.Intent;

import id.go.evrazo.smartcity.jaki.beranda.common.model.App;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Web;
import id.go.evrazo.smartcity.jaki.webviewapp.WebViewAppActivity;
import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

import app.common3.CustomTabs;
import app.common3.ExternalAppLauncher;

public final class MenuNavigator {

    /**
     * A null app is ignored and the user gets no message.
     */
    public static void openApp(Context context, App app) {
        if (app == null) {
            return;
        }

        ExternalAppLauncher.launch(context, app);
    }

    public static void openWeb(Context context, String appName, Web web) {
        if (web == null || web.getUrl() == null) {
            return;
        }

        final String url = web.getUrl();
        final String extra = web.getUrlOption();
        // A missing option falls back to "any", which matches no case and takes the default
        // branch. For example, "webview" opens the in-app view, while a null option or "browser"
        // both go through openUrl.
        final String method = (extra != null) ? extra : "any";

        switch (method) {
            case "webview":
                openWebView(context, appName, url);
                break;
            case "customtabs":
                CustomTabs.openInChromeCustomTab(context, url);
                break;
            default:
                CustomTabs.openUrl(context, url);
        }
    }

    /**
     * Builds a config with cache, multi-window, JavaScript and DOM storage enabled, puts the url,
     * title and config into the intent, and starts it from the given context.
     */
    public static void openWebView(Context context, String title, String url) {
        WebAppConfig config = new WebAppConfig();
        config.setCacheEnabled(true);
        config.setMultiWindowEnabled(true);
        config.setJavascriptEnabled(true);
        config.setDomStorageEnabled(true);
        config.setCacheEnabled(true);

        Intent intent = WebViewAppActivity.createIntent(context, url, title, config);
        context.startActivity(intent);
    }
}
