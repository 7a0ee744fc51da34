package app.res7;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layouts of the E-SPPT download history list, read from the generated R class. Not final, like
 * the other id holders.
 */
public final class LayoutResIds {
    public static int detailItemLayout = R.layout.syrefen_detail_item;
    public static int reportItemLayout = R.layout.syrefen_report_item;
}
