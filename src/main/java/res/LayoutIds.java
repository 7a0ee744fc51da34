/*
 * Holds, as static int fields, R.layout ids under the names that the screens and view bindings
 * read. Each field is set once, when the class is initialised; the class does nothing else.
 */
package res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layouts of the start, home, about and priority-update screens, by the names their code uses.
 */
public final class LayoutIds {
	public static int activitySplash = R.layout.activity_splash;

	public static int activityHome = R.layout.activity_home;

	public static int activityAbout = R.layout.activity_about;

	public static int activityPriorityUpdate = R.layout.activity_priority_update;

	// View bindings of the tax screens.
	public static int button_card = R.layout.button_card;
	public static int button_header = R.layout.button_header;
	public static int buttonInput = R.layout.button_input;
	public static int coordinatorToolbar = R.layout.coordinator_toolbar;
	public static int editForm = R.layout.edit_form;
	public static int filterForm = R.layout.filter_form;
	/**
	 * The field frame points to layout frame_host, not to a layout named frame.
	 */
	public static int frame = R.layout.frame_host;
	public static int frame_image = R.layout.frame_image;
	public static int itemRow = R.layout.item_row;
	public static int panelFrame = R.layout.panel_frame;
	/**
	 * panelFrame, panelFrameAlt and panelFrameExtra name three separate layouts.
	 */
	public static int panelFrameAlt = R.layout.panel_frame_alt;
	public static int panelFrameExtra = R.layout.panel_frame_extra;
	public static int radio_form = R.layout.radio_form;
	public static int radio_text = R.layout.radio_text;
	public static int rootLinear = R.layout.root_linear;
	public static int settingsPanel = R.layout.settings_panel;
	/**
	 * switcherPanel, switcherPanelAlt, switcher_panel and switcherPanel2 each name a different
	 * layout. Choose by the resource each one points to, not by how alike the field names look.
	 */
	public static int switcherPanel = R.layout.view_switcher_panel;
	public static int switcherPanelAlt = R.layout.switcher_panel_alt;
	public static int tabPager = R.layout.tab_pager;
	public static int text_pair = R.layout.text_pair;
	public static int twoButtonBar = R.layout.two_button_bar;

	// Further layouts of the view bindings of app.ui.binding10.
	public static int image_text = R.layout.taxpay_image_text;
	public static int list_loader = R.layout.list_loader;
	/**
	 * refreshList points to taxpay_refresh_list3, and image_text to taxpay_image_text.
	 */
	public static int refreshList = R.layout.taxpay_refresh_list3;
	public static int switcher_panel = R.layout.switcher_panel;
	public static int switcherPanel2 = R.layout.view_switcher_panel_2;

	// The single-button screen of app.syrefen.ui.PopBackFragment.
	public static int scroll_button = R.layout.common_scroll_button;
}
