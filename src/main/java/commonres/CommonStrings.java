package commonres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Strings shared by the e-wallet login and PIN screens, by the names their code uses.
 */
public final class CommonStrings {
    public static int authScreenName = R.string.payment_auth_screen_name;
    public static int authViewScreenName = R.string.payment_auth_view_screen_name;
    public static int loadingMessage = R.string.payment_loading_message;
    public static int pinScreenName = R.string.payment_pin_screen_name;

    // Population-data (jakkependudukan) contact centre.
    public static int noEmailAppMessage = R.string.kependudukan_no_email_app;
}
