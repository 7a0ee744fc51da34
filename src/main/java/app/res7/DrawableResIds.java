package app.res7;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Holds one int field, a. The field is not final, so each read sees its current value.
 */
public final class DrawableResIds {
    public static int a = 2131820556;

    // Resources of the tax screens, read from the generated R class.
    public static int pointsPlural = R.plurals.tax_points_plural;
}
