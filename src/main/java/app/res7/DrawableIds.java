/*
 * Holds drawable resource ids as public, non-final static ints that any code can reassign:
 * drawableA to drawableO are fixed integer literals, and the tax entries come from R.
 */
package app.res7;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableIds {
    public static int drawableA = 2131231388;
    public static int drawableB = 2131231390;
    public static int drawableC = 2131231612;
    public static int drawableD = 2131231613;
    public static int drawableE = 2131231614;
    public static int drawableF = 2131231615;
    public static int drawableG = 2131231616;
    public static int drawableH = 2131231617;
    public static int drawableI = 2131231797;
    public static int drawableJ = 2131231798;
    public static int drawableK = 2131231967;
    public static int drawableL = 2131231980;
    public static int drawableM = 2131231981;
    public static int drawableN = 2131231982;
    public static int drawableO = 2131231983;

    // Resources of the tax screens, read from the generated R class.
    public static int rank_first = R.drawable.tax_rank_first;
    public static int rank_second = R.drawable.tax_rank_second;
    public static int rank_third = R.drawable.tax_rank_third;
    /**
     * Backgrounds for the four payment states: paid, not paid, waiting and unknown.
     */
    public static int STATUS_PAID_BG = R.drawable.tax_status_paid_bg;
    public static int STATUS_NOT_PAID_BG = R.drawable.tax_status_not_paid_bg;
    public static int STATUS_WAIT_BG = R.drawable.tax_status_wait_bg;
    public static int STATUS_UNKNOWN_BG = R.drawable.tax_status_unknown_bg;
    public static int defaultAvatar = R.drawable.tax_default_avatar;
}
