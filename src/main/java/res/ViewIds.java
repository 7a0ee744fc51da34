/*
 * Holds R.id ids under the names that the start, home, about and priority-update screens use,
 * followed by ids with the cynero_ prefix. Each field is a static int set when the class loads.
 */
package res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * View ids of the start, home, about and priority-update screens, by the names their code uses.
 */
public final class ViewIds {
	/**
	 * This is the same R.id.fragmentContainer that profileres.ViewIds uses.
	 */
	public static int fragmentContainer = R.id.fragmentContainer;

	public static int appBarLayout = R.id.appBarLayout;

	public static int toolbar = R.id.toolbar;

	public static int contentView = R.id.contentView;

	public static int progressView = R.id.progressView;

	public static int overlayView = R.id.overlayView;

	public static int menuView = R.id.menuView;

	public static int reportButton = R.id.reportButton;

	public static int aboutTextView = R.id.aboutTextView;

	public static int closeButton = R.id.closeButton;

	public static int titleView = R.id.titleView;

	public static int messageView = R.id.messageView;

	public static int actionButton = R.id.actionButton;

	/**
	 * The fields from here on point to cynero_ ids, but their names drop that prefix. So container
	 * or loading here is not the same id as a view named container or loading in other layouts.
	 */
	public static int bannerImage = R.id.cynero_banner_image;
	public static int buttonHelp = R.id.cynero_button_help;
	public static int buttonReload = R.id.cynero_button_reload;
	public static int buttonSummary = R.id.cynero_button_summary;
	public static int buttonWifiReload = R.id.cynero_button_wifi_reload;
	public static int container = R.id.cynero_container;
	public static int dataLabel = R.id.cynero_data_label;
	public static int dataLink = R.id.cynero_data_link;
	public static int empty = R.id.cynero_empty;
	public static int header = R.id.cynero_header;
	public static int icon = R.id.cynero_icon;
	public static int imageClose = R.id.cynero_image_close;
	public static int info = R.id.cynero_info;
	public static int label = R.id.cynero_label;
	public static int labelDetail = R.id.cynero_label_detail;
	public static int linkClickable = R.id.cynero_link_clickable;
	public static int loading = R.id.cynero_loading;
	public static int locationCount = R.id.cynero_location_count;
	public static int pagerIndicator = R.id.cynero_pager_indicator;
	public static int recyclerView = R.id.cynero_recycler_view;
	/**
	 * refreshLayout and swipeRefresh point to two distinct ids.
	 */
	public static int refreshLayout = R.id.cynero_refresh_layout;
	public static int swipeRefresh = R.id.cynero_swipe_refresh;
	public static int switcher = R.id.cynero_switcher;
	public static int totalAccessPoint = R.id.cynero_total_access_point;
	public static int wifiCount = R.id.cynero_wifi_count;
	/**
	 * Unlike its neighbours, this field keeps the snake_case form of its id.
	 */
	public static int wifi_list_release = R.id.cynero_wifi_list_release;
}
