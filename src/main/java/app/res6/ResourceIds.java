/*
 * Layout resource ids kept as static fields: the first seven are numeric literals written in the
 * source, the rest take their values from R.layout when the class is initialized.
 */
package app.res6;

import id.go.evrazo.smartcity.jaki.R;

public final class ResourceIds {
    public static int resourceIdA = 0x7F0D010D;
    public static int resourceIdB = 0x7F0D01FF;
    public static int resourceIdC = 0x7F0D0218;
    public static int resourceIdD = 0x7F0D0219;
    public static int resourceIdE = 0x7F0D021A;
    public static int resourceIdF = 0x7F0D029D;
    public static int resourceIdG = 0x7F0D02B0;

    /**
     * Fields are not final, so any code can replace a value before it is read.
     */
    public static int cardItem = R.layout.card_item;

    public static int cardWithInclude = R.layout.card_with_include;

    public static int fragmentTabs = R.layout.fragment_tabs;

    public static int fragmentTagFilter = R.layout.fragment_tag_filter;

    public static int recyclerList = R.layout.recycler_list;

    public static int recyclerSwitcher = R.layout.recycler_switcher;

    public static int scrollText = R.layout.scroll_text;
}
