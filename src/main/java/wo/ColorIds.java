/*
 * Holds color resource ids as public static ints for lookup elsewhere.
 */
package wo;

import id.go.evrazo.smartcity.jaki.R;

public final class ColorIds {

    public static int colorIdA = 2131100734;

    public static int arcColor = R.color.velnolio_arc;
}
