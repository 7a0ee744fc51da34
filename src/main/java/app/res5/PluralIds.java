package app.res5;

import id.go.evrazo.smartcity.jaki.R;

/**
 * These fields are non-final, so they cannot be used as switch case labels.
 */
public final class PluralIds {
    public static int pluralId1 = 2131689483;
    public static int pluralId2 = 2131689484;
    public static int pluralId3 = 2131689489;

    // Named ids of the transport screens, read from the generated R class.
    public static int menu_search = R.menu.transport_menu_search;
    public static int searchMenu = R.menu.transport_menu_search;
}
