package fonts;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Font of the flood monitor tabs.
 */
public final class FontRes {
    public static int fontFamily = R.font.pantaubanjir_font;
}
