package app.res7;

import id.go.evrazo.smartcity.jaki.R;

/**
 * public static but not final: not a compile-time constant, and reassignable at runtime.
 */
public final class LayoutIds {
    public static int layoutA = 2130903067;

    // Resources of the tax screens, read from the generated R class.
    public static int monthNames = R.array.months;
}
