/*
 * Holds public static int fields: twenty-three lettered literals, and twenty-one fields copied
 * from R.layout when the class is first initialized. None is final, so a reassignment anywhere is
 * seen by every later reader. The literals are fixed numbers, so unlike the copied fields they do
 * not follow changes to R.
 */
package app.res4;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutRes {
	/**
	 * Values rise strictly with the letter but are not contiguous. B to E run consecutively, F is
	 * three above E, and G is 225 above F.
	 */
	public static int layoutA = 2131558450;
	public static int layoutB = 2131558472;
	public static int layoutC = 2131558473;
	public static int layoutD = 2131558474;
	public static int layoutE = 2131558475;
	public static int layoutF = 2131558478;
	public static int layoutG = 2131558703;
	public static int layoutH = 2131558704;
	public static int layoutI = 2131558733;
	public static int layoutJ = 2131558735;
	public static int layoutK = 2131558736;
	public static int layoutL = 2131558737;
	public static int layoutM = 2131558742;
	/**
	 * N to Q form another consecutive run, as do R and S, and U and V; W ends the range.
	 */
	public static int layoutN = 2131558988;
	public static int layoutO = 2131558989;
	public static int layoutP = 2131558990;
	public static int layoutQ = 2131558991;
	public static int layoutR = 2131559008;
	public static int layoutS = 2131559009;
	public static int layoutT = 2131559016;
	public static int layoutU = 2131559034;
	public static int layoutV = 2131559035;
	public static int layoutW = 2131559184;

    // By the names the code reads, from the generated R class.
    public static int appBar = R.layout.info_app_bar;
    /**
     * Each field keeps its R name without the info_ prefix, in camel case; for example,
     * info_frame_recycler becomes frameRecycler.
     */
    public static int appBarFrame = R.layout.info_app_bar_frame;
    public static int appBarToolbar = R.layout.info_app_bar_toolbar;
    public static int constraintCard = R.layout.info_constraint_card;
    public static int customSnackbar = R.layout.info_custom_snackbar;
    public static int fragmentAppBarSwipe = R.layout.info_fragment_app_bar_swipe;
    public static int frame = R.layout.info_frame;
    public static int frameRecycler = R.layout.info_frame_recycler;
    public static int framedItem = R.layout.info_framed_item;
    public static int includedSwipeList = R.layout.info_included_swipe_list;
    public static int itemCard = R.layout.info_item_card;
    public static int listCard = R.layout.info_list_card;
    public static int listFooter = R.layout.info_list_footer;
    public static int mediaItemLayout = R.layout.info_media_item_layout;
    public static int nestedScrollRecycler = R.layout.info_nested_scroll_recycler;
    public static int photoItem = R.layout.info_photo_item;
    public static int recyclerAppBar = R.layout.info_recycler_app_bar;
    public static int searchBar = R.layout.info_search_bar;
    public static int smallCard = R.layout.info_small_card;
    public static int swipeRefreshIncludes = R.layout.info_swipe_refresh_includes;

    /**
     * Unlike the fields above, this one reads toolbar_container, a layout name without the info_
     * prefix.
     */
    public static int toolbarContainer = R.layout.toolbar_container;
}
