/*
 * Keeps layout resource ids as public static, non-final ints in two groups: numbered fields
 * holding literal numbers, and named fields copied from R.layout. Both groups are plain ints, so
 * the compiler cannot tell a layout id from any other resource id.
 */
package app.res9;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutIds
{
	/**
	 * The literal fields are not in numeric or name order, and the numeric suffix says nothing
	 * about the value. Look up each one by its field name.
	 */
	public static int layoutId14 = 2131559424;
	public static int layoutId13 = 2131559420;
	public static int layoutId12 = 2131559416;
	public static int layoutId11 = 2131559117;
	public static int layoutId1 = 2131558476;
	public static int layoutId10 = 2131559116;
	public static int layoutId9 = 2131559115;
	public static int layoutId8 = 2131559114;
	public static int layoutId7 = 2131558963;
	public static int layoutId6 = 2131558953;
	public static int layoutId5 = 2131558952;
	public static int layoutId4 = 2131558615;
	public static int layoutId3 = 2131558614;
	public static int layoutId2 = 2131558579;

	/**
	 * The named fields mix naming styles (upper-case constants, camel case, snake case), and
	 * several field names differ from their R.layout names, for example fragmentFindWifi reads
	 * R.layout.cynero_find_wifi. Search by the R name when tracing a layout.
	 */
	public static int LAYOUT_VIEW_LOCATION_LIST_ITEM = R.layout.cynero_location_list_item;
	public static int LAYOUT_VIEW_LOCATION_LIST_ITEM_HEAD = R.layout.cynero_location_list_item_head;
	public static int LAYOUT_VIEW_LOCATION_LIST_ITEM_SIMPLE = R.layout.cynero_location_list_item_simple;
	public static int dataActivity = R.layout.cynero_data_activity;
	public static int detail_wifi = R.layout.cynero_detail_wifi;
	public static int fragmentFindWifi = R.layout.cynero_find_wifi;
	public static int info_data_detail = R.layout.cynero_info_data_detail;
	public static int layout_marker_location = R.layout.cynero_marker_location;
	public static int layout_view_item_wifi_location = R.layout.cynero_item_wifi_location;
	public static int summaryActivity = R.layout.cynero_summary_activity;
	public static int wifi_detail = R.layout.cynero_wifi_detail;
	public static int wifi_fragment = R.layout.cynero_wifi_fragment;
	public static int wifi_list_fragment = R.layout.cynero_wifi_list_fragment;
	public static int tipsActivity = R.layout.cynero_tips_activity;
}
