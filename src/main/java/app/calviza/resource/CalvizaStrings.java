package app.calviza.resource;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the calviza aid screens.
 */
public final class CalvizaStrings {
    public static int periodeUpdateFormat = R.string.calviza_periode_update_format;
}
