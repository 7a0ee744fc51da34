/*
 * Holds one field set to a literal and one field, map_marker, taken from the generated R class.
 */
package app.resid;

import id.go.evrazo.smartcity.jaki.R;

public final class ImageResIds {
    public static int imageViewId = 2131165405;

    /**
     * Follows the id of R.raw.ispu_map_style rather than being a fixed number.
     */
    public static int map_marker = R.raw.ispu_map_style;
}
