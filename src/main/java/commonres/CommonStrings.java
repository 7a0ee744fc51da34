package commonres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Strings shared by the e-wallet login and PIN screens, by the names their code uses.
 */
public final class CommonStrings {
    public static int authScreenName = R.string.p7_auth_screen_name;
    public static int authViewScreenName = R.string.p7_auth_view_screen_name;
    public static int loadingMessage = R.string.p7_loading_message;
    public static int pinScreenName = R.string.p7_pin_screen_name;

    // Population-data (jakkependudukan) contact centre.
    public static int noEmailAppMessage = R.string.p3c_no_email_app;
}
