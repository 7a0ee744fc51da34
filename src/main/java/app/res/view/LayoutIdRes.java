/*
 * Holds layout identifiers as non-final static ints: twenty fixed numbers, then nineteen values
 * read from the generated R.layout class when LayoutIdRes is first initialized. Because they are
 * not compile-time constants, they cannot be switch case labels, and a reassignment is seen by
 * every later reader.
 */
package app.res.view;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layout identifiers; each field is named after the entry index of its identifier.
 */
public final class LayoutIdRes {

    /**
     * Nothing in the compiler ties these numbers to the resources, so each must equal the
     * identifier the build assigns to the intended layout; the R-based fields below get their
     * values from the build itself.
     */
    public static int layout001d = 2131558429;
    public static int layout001e = 2131558430;
    public static int layout001f = 2131558431;
    public static int layout003b = 2131558459;
    public static int layout00e6 = 2131558630;
    public static int layout00ea = 2131558634;
    public static int layout00eb = 2131558635;
    public static int layout010a = 2131558666;
    public static int layout010b = 2131558667;
    public static int layout01c4 = 2131558852;
    public static int layout01c5 = 2131558853;
    public static int layout01c6 = 2131558854;
    public static int layout01c7 = 2131558855;
    public static int layout0206 = 2131558918;
    public static int layout0263 = 2131559011;
    public static int layout0287 = 2131559047;
    public static int layout02ae = 2131559086;
    public static int layout030d = 2131559181;
    public static int layout030e = 2131559182;
    public static int layout030f = 2131559183;

    // By the names the code reads, from the generated R class.
    public static int cardDetail = R.layout.achievement_card_detail;
    /**
     * Every field in this group drops the achievement_ prefix of its layout name and camel-cases
     * the rest; for example, cardFull reads R.layout.achievement_card_full. Renaming a layout file
     * therefore breaks compilation on its line.
     */
    public static int cardFull = R.layout.achievement_card_full;
    public static int cardItem = R.layout.achievement_card_item;
    public static int cardProgress = R.layout.achievement_card_progress;
    public static int colorSwipeGrid = R.layout.achievement_color_swipe_grid;
    public static int colorSwipeList = R.layout.achievement_color_swipe_list;
    public static int colorSwipeRefresh = R.layout.achievement_color_swipe_refresh;
    public static int constraintImage = R.layout.achievement_constraint_image;
    public static int constraintSwitcher = R.layout.achievement_constraint_switcher;
    public static int constraintText = R.layout.achievement_constraint_text;
    public static int detailContent = R.layout.achievement_detail_content;
    public static int frameContainer = R.layout.achievement_frame_container;
    public static int frameLayout = R.layout.achievement_frame_layout;
    public static int includedFrame = R.layout.achievement_included_frame;
    public static int itemCard = R.layout.achievement_item_card;
    public static int itemDetailCard = R.layout.achievement_item_detail_card;
    public static int statusPanel = R.layout.achievement_status_panel;
    public static int swipeList = R.layout.achievement_swipe_list;
    public static int tabPager = R.layout.achievement_tab_pager;
}
