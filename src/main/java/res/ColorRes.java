package res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Colours of the identity verification screens.
 */
public final class ColorRes {
    public static int PRIMARY_COLOR = R.color.account_primary;
    public static int verifyid_form_back_header = R.color.account_verifyid_header;
}
