package common;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Colours shared by the forms, read from the generated R class.
 */
public final class CommonColorIds {

    // Background of a form field that holds valid input.
    public static int field_background = R.color.field_background;
}
