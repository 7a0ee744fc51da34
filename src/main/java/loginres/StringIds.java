/*
 * Static ids of the username-unavailable title and message and of the registration error title,
 * taken from R when the class loads.
 */
package loginres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the login screens.
 */
public final class StringIds {
    public static int usernameUnavailableTitle = R.string.account_username_unavailable_title;
    public static int usernameUnavailableMessage = R.string.account_username_unavailable_message;
    public static int registerErrorTitle = R.string.account_register_error_title;
}
