/*
 * Holds string resource ids as public static, reassignable int fields: lettered literals first,
 * then fields assigned from R.
 */
package app.res;

import id.go.evrazo.smartcity.jaki.R;

public final class StringRes {
    /**
     * The literal values rise in declaration order through all three blocks, from 2131951801 for
     * stringA to 2131953724 for stringX, with a large gap between stringF and stringG.
     */
    public static int stringA = 2131951801;
    public static int stringB = 2131951803;
    public static int stringC = 2131951804;
    public static int stringD = 2131951805;
    public static int stringE = 2131951839;
    public static int stringF = 2131951882;
    public static int stringG = 2131953616;
    public static int stringH = 2131953636;
    public static int stringI = 2131953661;
    public static int stringJ = 2131953669;
    public static int stringK = 2131953674;

    public static int stringL = 2131953683;
    public static int stringM = 2131953684;
    public static int stringN = 2131953685;
    public static int stringO = 2131953686;
    public static int stringP = 2131953690;

    public static int stringQ = 2131953707;
    public static int stringR = 2131953714;
    public static int stringS = 2131953716;
    public static int stringT = 2131953718;
    public static int stringU = 2131953720;
    public static int stringV = 2131953722;
    public static int stringW = 2131953723;
    public static int stringX = 2131953724;

    // The flood map's marker info window (FloodInfoAdapter), from the generated R class.
    public static int alertLevel1 = R.string.common_flood_alert_level1;
    /**
     * These alert-level fields share their level numbers 1 to 4 with the alert-level fields in
     * ColorRes and DrawableRes; no code here links them.
     */
    public static int alertLevel2 = R.string.common_flood_alert_level2;
    public static int alertLevel3 = R.string.common_flood_alert_level3;
    public static int alertLevel4 = R.string.common_flood_alert_level4;
    public static int waterLevelFormat = R.string.common_flood_water_level_format;
    public static int reportedAtFormat = R.string.common_flood_reported_at_format;
    /**
     * volunteerReport and nonVolunteerReport form a pair, named like the volunteer and
     * non-volunteer backgrounds in DrawableRes.
     */
    public static int volunteerReport = R.string.common_flood_volunteer_report;
    public static int nonVolunteerReport = R.string.common_flood_non_volunteer_report;
}
