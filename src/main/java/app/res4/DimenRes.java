package app.res4;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Holds one non-final id; each read is a field load, not an inlined constant.
 */
public final class DimenRes {
	public static int dimenA = 2131820544;

    // By the names the code reads, from the generated R class.
    public static int likeCount = R.plurals.info_like_count;
    public static int like_count = R.plurals.info_like_count;
    public static int totalLikes = R.plurals.info_total_likes;
}
