package app.image.options;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Fields are non-final, so they are not compile-time constants and cannot label switch cases.
 */
public final class ConfigIds {
   public static int configA = 2130903071;

    // By the names the code reads, from the generated R class.
    public static int linkOptions = R.array.info_a;
}
