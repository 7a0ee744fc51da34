package appres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layouts of the help (bantuan) selector.
 */
public final class LayoutIds {
    public static int bantuanSelector = R.layout.bantuan_selector;
}
