package app.session2;

import android.content.Context;
import android.net.Uri;

import java.util.UUID;

import app.common3.CustomTabs;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Starts the OAuth 2.0 authorization of the tax portal. The pending value is the state that
 * PajakRedirectHandlerActivity compares with the one in the redirect.
 */
public final class SessionUtils {

    private SessionUtils() {
    }

    public static String createPendingValue() {
        return UUID.randomUUID().toString();
    }

    /**
     * Opens the authorization page; it redirects to the app's callback with the code and the
     * given state.
     */
    public static void openAuthPage(Context context, String pendingValue) {
        String url = Uri.parse(context.getString(R.string.portal_revenue_url) + "oauth2/authorize").buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("redirect_uri", "id.go.evrazo.smartcity.jaki://jakpenda/oauth2/callback")
                .appendQueryParameter("state", pendingValue)
                .build().toString();
        CustomTabs.openInCustomTab(context, url);
    }
}
