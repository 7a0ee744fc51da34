package app.expiry.res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Views of the account deletion confirmation.
 */
public final class ViewIds {
    public static int expiryText = R.id.expiryText;
    public static int retryButton = R.id.retryButton;
    public static int continueButton = R.id.continueButton;
}
