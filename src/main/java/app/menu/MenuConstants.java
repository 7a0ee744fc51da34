/*
 * Holds the four string values used for a menu item's type, plus a fixed-size list of all four for
 * membership checks.
 */
package app.menu;

import java.util.Arrays;
import java.util.List;

public final class MenuConstants {

    public static final String WEB_VIEW = "webview";
    public static final String APP = "app";
    public static final String LINK = "link";
    public static final String ROUTE = "route";

    public static final List<String> KNOWN_TYPES = Arrays.asList(WEB_VIEW, APP, LINK, ROUTE);
}
