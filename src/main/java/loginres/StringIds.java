package loginres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the login screens.
 */
public final class StringIds {
    public static int usernameUnavailableTitle = R.string.p3_username_unavailable_title;
    public static int usernameUnavailableMessage = R.string.p3_username_unavailable_message;
    public static int registerErrorTitle = R.string.p3_register_error_title;
}
