package resource;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Colour resource ids of the report list.
 */
public final class Colors {
    public static int accentColor = R.color.report_accent;
}
