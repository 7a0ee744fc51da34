/*
 * String resource ids as public static, non-final fields: eight fixed integers followed by eight
 * references into the generated R class.
 */
package app.res3;

import id.go.evrazo.smartcity.jaki.R;

public final class StringIds {

    /**
     * Fixed values kept exactly as written, with no link in code to any named string.
     */
    public static int stringIdA = 2131952811;

    public static int stringIdB = 2131952812;

    public static int stringIdC = 2131952814;

    public static int stringIdD = 2131952817;

    public static int stringIdE = 2131952818;

    public static int stringIdF = 2131952822;

    public static int stringIdG = 2131952823;

    public static int stringIdH = 2131952824;

    /**
     * Taken from R, each follows the id generated for the string of that name in the current
     * build.
     */
    public static int categoryTitle = R.string.ixvevan_category_title;
    public static int coordinateFormat = R.string.ixvevan_coordinate_format;
    public static int distanceKilometers = R.string.ixvevan_distance_km;
    public static int distanceMeters = R.string.ixvevan_distance_m;
    public static int gpsDenied = R.string.ixvevan_gps_denied;
    public static int locationDisclosure = R.string.ixvevan_location_disclosure;
    public static int permissionDenied = R.string.ixvevan_permission_denied;
    public static int pointSummaryFormat = R.string.ixvevan_point_summary_format;
}
