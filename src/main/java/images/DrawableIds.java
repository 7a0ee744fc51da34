package images;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Drawables by the names their code uses, read from the generated R class.
 */
public final class DrawableIds {

    // The close mark of the vehicle tax detail toolbar.
    public static int closeIcon = R.drawable.tax_close_icon;
}
