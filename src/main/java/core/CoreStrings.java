package core;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Strings of the e-wallet screens by the names their code uses.
 */
public final class CoreStrings {
    public static int obnelor_screen = R.string.payment_obnelor_screen;
    public static int obnelor_jalrilor_amount = R.string.payment_obnelor_jalrilor_amount;
    public static int progress_message = R.string.payment_progress_message;
}
