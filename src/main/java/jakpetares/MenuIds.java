package jakpetares;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Menus of the points-of-interest screens.
 */
public final class MenuIds {
    public static int detailMenu = R.menu.ixvevan_detail_menu;
}
