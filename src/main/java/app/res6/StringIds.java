/*
 * Two string ids as numeric literals and two tab title ids taken from R.string.
 */
package app.res6;

import id.go.evrazo.smartcity.jaki.R;

public final class StringIds {
    public static int stringIdA = 0x7F130A88;
    public static int stringIdB = 0x7F130A8C;

    public static int firstTabTitle = R.string.activity_tab_events;

    public static int secondTabTitle = R.string.activity_tab_reports;
}
