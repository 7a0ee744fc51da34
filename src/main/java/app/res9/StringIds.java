/*
 * Keeps string resource ids as public static, non-final ints: eleven numbered literals and eleven
 * named fields copied from R.string. They are ids, not text, so callers must resolve them through
 * a Context or Resources before display.
 */
package app.res9;

import id.go.evrazo.smartcity.jaki.R;

public final class StringIds
{
	/**
	 * The numbered fields run from stringId11 down to stringId1 in source order. Their values are
	 * fixed numbers that do not follow R.string.
	 */
	public static int stringId11 = 2131952963;
	public static int stringId10 = 2131952962;
	public static int stringId9 = 2131952960;
	public static int stringId8 = 2131952958;
	public static int stringId7 = 2131952957;
	public static int stringId6 = 2131952956;
	public static int stringId5 = 2131952946;
	public static int stringId4 = 2131952944;
	public static int stringId3 = 2131952934;
	public static int stringId2 = 2131952932;
	public static int stringId1 = 2131952931;

	/**
	 * Several field names differ from their R.string names. For example, btn_reload reads
	 * R.string.cynero_reload and wifi_label_distance_format_in_km reads
	 * R.string.cynero_distance_km.
	 */
	public static int btn_reload = R.string.cynero_reload;
	public static int data_empty = R.string.cynero_data_empty;
	public static int gpsRequired = R.string.cynero_gps_required;
	public static int labelData = R.string.cynero_label_data;
	public static int locationDisclosure = R.string.cynero_location_disclosure;
	public static int locationPermissionRequired = R.string.cynero_location_permission_required;
	public static int title_access_point = R.string.cynero_title_access_point;
	public static int total_access_point = R.string.cynero_total_access_point;
	public static int wifi_count = R.string.cynero_wifi_count;
	/**
	 * Going by their R names, these two are meant as format strings, but the arguments they take
	 * are decided by the resource text.
	 */
	public static int wifi_label_distance_format_in_km = R.string.cynero_distance_km;
	public static int wifi_label_distance_format_in_m = R.string.cynero_distance_m;
}
