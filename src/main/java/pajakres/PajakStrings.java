package pajakres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * String ids of the tax screens, read from the generated R class.
 */
public final class PajakStrings {

    public static int authorizationFailed = R.string.pajak_authorization_failed;
}
