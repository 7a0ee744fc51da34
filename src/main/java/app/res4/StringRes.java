package app.res4;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Holds one non-final id; each read is a field load, not an inlined constant.
 */
public final class StringRes {
	public static int stringA = 2131689482;

    // By the names the code reads, from the generated R class.
    public static int eventListMenu = R.menu.info_event_list_menu;
}
