package app.res5;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Menu resource ids of the transport screens. The fields are non-final, like the other id classes here.
 */
public final class MenuIds {
    // Named ids of the transport screens, read from the generated R class.
    public static int menu_keyword_filter = R.menu.transport_menu_keyword_filter;
    public static int searchMenu = R.menu.transport_menu_search;
}
