/*
 * Keeps view ids as public static, non-final ints in two groups. The first holds literal numbers
 * under names that are mostly numbered, with a few given descriptive names. The second copies ids
 * from R.id at class initialization. Because every field is a plain mutable int, an assignment
 * anywhere changes the value for all later readers, and the compiler cannot catch a view id passed
 * where another resource kind is expected.
 */
package app.res9;

import id.go.evrazo.smartcity.jaki.R;

public final class ViewIds
{
	/**
	 * The numbered names follow source order, not value order: viewId25 onward holds smaller
	 * numbers than viewId01 to viewId24. Reordering or renumbering these fields changes no value,
	 * but renaming one breaks every reader that refers to it.
	 */
	public static int viewId01 = 2131363485;
	public static int viewId02 = 2131363486;
	/**
	 * A few literal fields (actionViewId, ispuSwitcher, dividerViewId, ispuClose, idList,
	 * description) have descriptive names but are still fixed numbers, not R.id references.
	 */
	public static int actionViewId = 2131363528;
	public static int viewId04 = 2131363642;
	public static int viewId05 = 2131363643;
	public static int viewId06 = 2131363683;
	public static int viewId07 = 2131363722;
	public static int viewId08 = 2131363820;
	public static int viewId09 = 2131363825;
	public static int viewId10 = 2131363830;
	public static int ispuSwitcher = 2131363837;
	public static int viewId12 = 2131363958;
	public static int dividerViewId = 2131363968;
	public static int viewId14 = 2131363993;
	public static int viewId15 = 2131363994;
	public static int ispuClose = 2131364283;
	public static int viewId17 = 2131364389;
	public static int viewId18 = 2131364395;
	public static int viewId19 = 2131364396;
	public static int viewId20 = 2131364397;
	public static int viewId21 = 2131364398;
	public static int viewId22 = 2131364400;
	public static int viewId23 = 2131364401;
	public static int viewId24 = 2131364402;
	public static int viewId25 = 2131361816;
	public static int viewId26 = 2131361948;
	public static int idList = 2131362217;
	public static int viewId28 = 2131362219;
	public static int description = 2131362274;
	public static int viewId30 = 2131362316;
	public static int viewId31 = 2131362366;
	public static int viewId32 = 2131362379;
	public static int viewId33 = 2131362380;
	public static int viewId34 = 2131362381;
	public static int viewId35 = 2131362496;
	public static int viewId36 = 2131362627;
	public static int viewId37 = 2131362659;
	public static int viewId38 = 2131362712;
	public static int viewId39 = 2131362719;
	public static int viewId40 = 2131363060;
	public static int viewId41 = 2131363084;
	public static int viewId42 = 2131363088;
	public static int viewId43 = 2131363187;
	public static int viewId44 = 2131363198;
	public static int viewId45 = 2131363199;
	public static int viewId46 = 2131363253;
	public static int viewId47 = 2131363254;
	public static int viewId48 = 2131363391;
	public static int viewId49 = 2131363479;
	public static int viewId50 = 2131363481;

	/**
	 * Like the other named fields, these are copied from R.id when ViewIds is first initialized,
	 * so they hold the values R.id has at that moment. Several field names shorten their R.id
	 * names; for example id_view_marker_title reads R.id.cynero_marker_title.
	 */
	public static int blockError = R.id.cynero_block_error;
	public static int bottomSheet = R.id.cynero_bottom_sheet;
	public static int buttonClose = R.id.cynero_button_close;
	public static int buttonDismiss = R.id.cynero_button_dismiss;
	public static int buttonFindMyLocation = R.id.cynero_button_find_my_location;
	public static int buttonTips = R.id.cynero_button_tips;
	public static int closeSummary = R.id.cynero_close_summary;
	public static int containerContent = R.id.cynero_container_content;
	public static int editLocation = R.id.cynero_edit_location;
	public static int emptyAlertLayout = R.id.cynero_empty_alert_layout;
	public static int id_view_item_wifi_location_address = R.id.cynero_item_wifi_location_address;
	public static int id_view_item_wifi_location_agency = R.id.cynero_item_wifi_location_agency;
	public static int id_view_item_wifi_location_distance = R.id.cynero_item_wifi_location_distance;
	public static int id_view_item_wifi_location_name = R.id.cynero_item_wifi_location_name;
	public static int id_view_location_list_item_container = R.id.cynero_location_list_item_container;
	public static int id_view_location_list_item_counter = R.id.cynero_location_list_item_counter;
	public static int id_view_location_list_item_subtitle = R.id.cynero_location_list_item_subtitle;
	public static int id_view_location_list_item_title = R.id.cynero_location_list_item_title;
	public static int id_view_marker_access_count = R.id.cynero_marker_access_count;
	public static int id_view_marker_address = R.id.cynero_marker_address;
	public static int id_view_marker_agency = R.id.cynero_marker_agency;
	public static int id_view_marker_title = R.id.cynero_marker_title;
	public static int indicatorProgress = R.id.cynero_indicator_progress;
	public static int toolbar = R.id.cynero_toolbar;
	public static int tipsWebView = R.id.cynero_tips_web_view;
	public static int agreeCheckBox = R.id.cynero_agree_check_box;
}
