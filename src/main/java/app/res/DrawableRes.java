/*
 * Holds drawable resource ids in public static int fields: the lettered ones as literal numbers,
 * the named ones assigned from R. None of them is final, so any code can reassign them, and
 * readers get whatever value was stored last.
 */
package app.res;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableRes {

    /**
     * The Big series runs from 2131231703 to 2131231707 in steps of one. It starts directly above
     * the Small series, whose last value is 2131231702.
     */
    public static int drawableBigA = 2131231703;
    public static int drawableBigB = 2131231704;
    public static int drawableBigC = 2131231705;
    public static int drawableBigD = 2131231706;
    public static int drawableBigE = 2131231707;

    /**
     * Small values rise in declaration order but with gaps, for example 2131231039 for E and then
     * 2131231176 for F, so a letter's neighbour does not hold its id plus one.
     */
    public static int drawableSmallA = 2131231035;
    public static int drawableSmallB = 2131231036;
    public static int drawableSmallC = 2131231037;
    public static int drawableSmallD = 2131231038;
    public static int drawableSmallE = 2131231039;
    public static int drawableSmallF = 2131231176;
    public static int drawableSmallG = 2131231177;
    public static int drawableSmallH = 2131231226;
    public static int drawableSmallI = 2131231252;
    public static int drawableSmallJ = 2131231270;
    public static int drawableSmallK = 2131231398;
    public static int drawableSmallL = 2131231404;
    public static int drawableSmallM = 2131231405;
    public static int drawableSmallN = 2131231406;
    public static int drawableSmallO = 2131231409;
    public static int drawableSmallP = 2131231411;
    public static int drawableSmallQ = 2131231412;
    public static int drawableSmallR = 2131231427;
    public static int drawableSmallS = 2131231477;
    public static int drawableSmallT = 2131231695;
    public static int drawableSmallU = 2131231696;
    public static int drawableSmallV = 2131231697;
    public static int drawableSmallW = 2131231698;
    public static int drawableSmallX = 2131231699;
    public static int drawableSmallY = 2131231700;
    public static int drawableSmallZ = 2131231702;

    /**
     * Unlike the lettered literals, these two fields and all the fields below are assigned from R
     * fields, so their values are set by R rather than written in this file.
     */
    public static int negative_button = R.drawable.cz_negative_button;
    public static int positive_button = R.drawable.cz_positive_button;

    // The flood map's marker info window (app.network.FloodInfoAdapter) and UiUtils' info toast.
    public static int weatherClear = R.drawable.ic_fine_weather;
    public static int weatherCloudy = R.drawable.ic_cloudly_weather;
    public static int weatherLightCloudy = R.drawable.ic_thin_cloudly_weather;
    public static int weatherDrizzle = R.drawable.ic_drizzling_weather;
    public static int weatherRain = R.drawable.ic_rainy_weather;
    /**
     * The four background fields and the four label fields below carry the level number 1 to 4 in
     * their names; nothing in this class maps a level number to its field, so a caller must do
     * that itself.
     */
    public static int gateAlertLevel1 = R.drawable.info_window_background_level1;
    public static int gateAlertLevel2 = R.drawable.info_window_background_level2;
    public static int gateAlertLevel3 = R.drawable.info_window_background_level3;
    public static int gateAlertLevel4 = R.drawable.info_window_background_level4;
    public static int alertLevel1Label = R.drawable.info_window_header_level1;
    public static int alertLevel2Label = R.drawable.info_window_header_level2;
    public static int alertLevel3Label = R.drawable.info_window_header_level3;
    public static int alertLevel4Label = R.drawable.info_window_header_level4;
    /**
     * Status backgrounds come as a volunteer pair and a non-volunteer pair, and each pair has its
     * own separate label background.
     */
    public static int volunteerStatusBackground = R.drawable.common_flood_volunteer_status;
    public static int nonVolunteerStatusBackground = R.drawable.common_flood_non_volunteer_status;
    public static int volunteerStatusLabelBackground = R.drawable.common_flood_volunteer_status_label;
    public static int nonVolunteerStatusLabelBackground = R.drawable.common_flood_non_volunteer_status_label;
    public static int ic_info_white_24 = R.drawable.ic_info_outline;
}
