/*
 * Holds the R.layout ids of the category spinner, its filterable variant, the guide spinner and
 * the spinner list row.
 */
package resource;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layout resource ids of the new-report list rows.
 */
public final class Layouts {
    public static int view_spinner_category = R.layout.view_spinner_category;
    public static int view_spinner_category_filterable = R.layout.view_spinner_category_filterable;
    public static int view_spinner_guide = R.layout.view_spinner_guide;
    public static int view_spinner_list_item = R.layout.view_spinner_list_item;
}
