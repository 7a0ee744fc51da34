/*
 * Holds public static int fields: eight lettered literals, and eleven named fields copied from
 * R.drawable when the class is first initialized. None is final, so a reassignment anywhere is
 * seen by every later reader.
 */
package app.res4;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableRes {
	/**
	 * The literals rise with the letter. A to F are consecutive, G is four above F, and H lies
	 * much higher.
	 */
	public static int drawableA = 2131231098;
	public static int drawableB = 2131231099;
	public static int drawableC = 2131231100;
	public static int drawableD = 2131231101;
	public static int drawableE = 2131231102;
	public static int drawableF = 2131231103;
	public static int drawableG = 2131231107;
	public static int drawableH = 2131231566;

    // By the names the code reads, from the generated R class.
    public static int bookmarkActive = R.drawable.info_bookmark_active;
    public static int bookmarkInactive = R.drawable.info_bookmark_inactive;
    public static int bookmarkOff = R.drawable.info_bookmark_off;
    public static int bookmarkOn = R.drawable.info_bookmark_on;
    public static int iconBookmark = R.drawable.info_icon_bookmark;
    public static int iconBookmarked = R.drawable.info_icon_bookmarked;
    public static int likeActive = R.drawable.info_like_active;
    public static int likeInactive = R.drawable.info_like_inactive;
    public static int likeOff = R.drawable.info_like_off;
    public static int likeOn = R.drawable.info_like_on;
    public static int twitterIcon = R.drawable.info_twitter_icon;
}
