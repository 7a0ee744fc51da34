package app.expiry.res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the account deletion confirmation.
 */
public final class StringIds {
    public static int expiryMessage = R.string.account_expiry_message;
}
