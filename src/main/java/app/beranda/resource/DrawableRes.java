/*
 * Holds two drawable ids: ic_wa_green_24dp as a literal and DIVIDER copied from
 * R.drawable.divider.
 */
package app.beranda.resource;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Maps resource drawable.
 */
public final class DrawableRes {

    public static int ic_wa_green_24dp = 2131232103;

    public static int DIVIDER = R.drawable.divider;
}
