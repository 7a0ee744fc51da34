package app.image.options;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Plain static ints that are not final, so they cannot be switch case labels.
 */
public final class ColorIds {
   public static int colorA = 2131165807;
   public static int colorB = 2131166068;
   public static int colorC = 2131166071;

    // By the names the code reads, from the generated R class.
    public static int indicatorMargin = R.dimen.info_indicator_margin;
    public static int indicatorOffset = R.dimen.info_indicator_offset;

    // The GeoJSON map renderer.
    public static int mapPadding = R.dimen.padding_xlarge;
    public static int polygonStrokeWidth = R.dimen.map_stroke_width;
}
