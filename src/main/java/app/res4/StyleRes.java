/*
 * Holds public static int fields: eighteen lettered literals, and thirteen fields copied from
 * R.string, not from a style table, when the class is first initialized. None is final, so any
 * reassignment is seen by every later reader.
 */
package app.res4;

import id.go.evrazo.smartcity.jaki.R;

public final class StyleRes {
	public static int styleA = 2131951750;
	public static int styleB = 2131951751;
	public static int styleC = 2131951752;
	public static int styleD = 2131951753;
	public static int styleE = 2131951754;
	public static int styleF = 2131951755;
	public static int styleG = 2131951835;
	public static int styleH = 2131952134;
	public static int styleI = 2131952378;
	public static int styleJ = 2131952379;
	public static int styleK = 2131952381;
	public static int styleL = 2131952382;
	public static int styleM = 2131952384;
	public static int styleN = 2131952386;
	public static int styleO = 2131952391;
	public static int styleP = 2131952392;
	public static int styleQ = 2131952393;
	public static int styleR = 2131952394;

    // By the names the code reads, from the generated R class.
    public static int bookmarkAction = R.string.info_bookmark_action;
    /**
     * Names drop the info_ prefix of their R.string entry and use camel case.
     */
    public static int eventListTitle = R.string.info_event_list_title;
    public static int eventTitle = R.string.info_event_title;
    public static int feedCategory = R.string.info_feed_category;
    public static int likeAction = R.string.info_like_action;
    /**
     * This one keeps snake case, so callers read link_copied and not a camel-case name.
     */
    public static int link_copied = R.string.info_link_copied;
    public static int openDetailAction = R.string.info_open_detail_action;
    public static int shareAction = R.string.info_share_action;
    public static int unbookmarkAction = R.string.info_unbookmark_action;
    public static int unlikeAction = R.string.info_unlike_action;
    public static int webAppTitle = R.string.info_web_app_title;
    public static int webAppUrl = R.string.info_web_app_url;

    /**
     * Taken from an account_ string, unlike the info_ strings above.
     */
    public static int groupProfileTitle = R.string.account_group_profile_title;
}
