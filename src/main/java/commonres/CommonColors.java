package commonres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Colours shared by several screens.
 */
public final class CommonColors {
    public static int primary = R.color.account_primary;
}
