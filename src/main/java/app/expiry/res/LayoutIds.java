package app.expiry.res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layouts of the account deletion confirmation.
 */
public final class LayoutIds {
    public static int expiryInfo = R.layout.expiry_info;
}
