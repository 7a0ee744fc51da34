/*
 * Collects layout resource ids as public static int fields. Fields from
 * admin_bottom_sheet_directory to window_popup hold integer literals fixed on their lines, and the
 * rest copy R.layout constants when the class is initialized. Field names do not always match the
 * layout they read: camelCase fields map to snake_case layouts, and a few use another name
 * altogether. None of the fields is final, so none is a compile-time constant.
 */
package app.beranda.resource;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Maps resource layout.
 */
public final class LayoutRes {

    /**
     * Literal fields keep the number on their line and do not read R.
     */
    public static int admin_bottom_sheet_directory = 2131558448;

    public static int admin_bottom_sheet_menu = 2131558449;

    public static int adt_app_bar_layout = 2131558539;

    public static int adt_card_view_session_s = 2131558541;

    public static int adt_card_view_session_z7 = 2131558542;

    public static int adt_navigation_admin = 2131558543;

    public static int admin_new_bottom_sheet_menu = 2131558588;

    public static int admin_new_bottom_sheet_promo = 2131558589;

    public static int bg_fab_pressed = 2131558689;

    public static int circular_text_view = 2131558690;

    public static int ds_ds_btn = 2131558691;

    public static int ds_ds_btn_bubble = 2131558692;

    public static int ds_ds_btn_bubble_icon = 2131558693;

    public static int ds_ds_btn_bubble_label = 2131558694;

    public static int ds_ds_btn_icon = 2131558695;

    public static int ds_ds_highlight_group = 2131558696;

    public static int ds_dt_divider = 2131558697;

    public static int ds_dt_header = 2131558698;

    public static int ds_dt_item_v2 = 2131558699;

    public static int ds_fr_faq_v2 = 2131558702;

    /**
     * This divider is a layout id; IdRes.divider and DrawableRes.DIVIDER are separate values in
     * other classes.
     */
    public static int divider = 2131558828;

    public static int empty_directory = 2131558829;

    public static int help = 2131558831;

    public static int ic_launcher_background = 2131558832;

    public static int include_favourite = 2131558833;

    public static int item_admin = 2131558834;

    public static int item_admin_bottom_sheet_category_search_category = 2131558835;

    public static int item_admin_bottom_sheet_contact_search_list = 2131558836;

    public static int item_admin_bottom_sheet_directory = 2131558837;

    public static int item_admin_bottom_sheet_new_menu = 2131558838;

    public static int item_bottom_sheet_app = 2131558839;

    public static int item_bottom_sheet_contact = 2131558840;

    public static int item_bottom_sheet_directory = 2131558841;

    public static int item_bottom_sheet_emergency_number = 2131558915;

    public static int item_spinner = 2131558922;

    /**
     * KjmuAdapter inflates its rows through KeyValueRowBinding.inflate and does not read this
     * field.
     */
    public static int key_value_row = 2131558923;

    public static int menu_layout = 2131558954;

    public static int menu_promo = 2131558955;

    public static int promotion_bottom_sheet_dashboard = 2131558997;

    public static int smartcity_bottom_sheet_dashboard = 2131558998;

    public static int smartcity_bottom_sheet_contact_main = 2131558999;

    public static int smartcity_bottom_sheet_menu = 2131559000;

    public static int smartcity_bottom_sheet_new_menu = 2131559001;

    public static int smartcity_bottom_sheet_promo = 2131559002;

    public static int smartcity_bottom_sheet_search_main = 2131559003;

    public static int smartcity_tips_bobble = 2131559004;

    public static int snackbar = 2131559005;

    public static int search_list = 2131559006;

    public static int vw_test_ui = 2131559007;

    public static int webview_fragment = 2131559052;

    public static int webview_layout = 2131559053;

    public static int webview_layout_test = 2131559054;

    public static int webview_wrapper = 2131559055;

    public static int webview_wrapper_test = 2131559098;

    public static int welcome = 2131559099;

    public static int welcome_popup = 2131559100;

    public static int widget_layout = 2131559101;

    public static int widget_item = 2131559259;

    public static int widget_empty = 2131559260;

    public static int window_popup = 2131559261;

    /**
     * R-based fields begin here; each takes whatever R.layout holds when the class is initialized.
     */
    public static int SECTION_DIVIDER = R.layout.section_divider;

    public static int SECTION_HEADER = R.layout.section_header;

    public static int SECTION_TABS = R.layout.section_tabs;

    public static int activity_main = R.layout.activity_main;

    public static int card_text_image = R.layout.card_text_image;

    public static int celengan_item_bottom_sheet_dialog = R.layout.celengan_item_bottom_sheet_dialog;

    /**
     * constraintImageText reads R.layout.constraint_image_text, a different layout from
     * constraint_image further down.
     */
    public static int constraintImageText = R.layout.constraint_image_text;

    /**
     * coordinatorBadge, coordinatorBadgeSecond, coordinatorBadgeThird and coordinatorBadgeAlt read
     * four separate layouts.
     */
    public static int coordinatorBadge = R.layout.coordinator_badge;

    public static int coordinatorBadgeSecond = R.layout.coordinator_badge_second;

    public static int coordinatorBadgeThird = R.layout.coordinator_badge_third;

    public static int coordinatorContent = R.layout.coordinator_content;

    public static int coordinator_search = R.layout.coordinator_search;

    public static int home_content = R.layout.home_content;

    /**
     * iconRow, imageRow, linearImageRow, linearImageTextRow and thumbnailRow each read the
     * snake_case layout of their name, such as icon_row.
     */
    public static int iconRow = R.layout.icon_row;

    public static int imageRow = R.layout.image_row;

    public static int item_dialog_menu = R.layout.item_dialog_menu;

    public static int item_image_text = R.layout.item_image_text;

    public static int item_image_two_text = R.layout.item_image_two_text;

    /**
     * largeDetail, scrollDetail and scrollInfo follow the same camelCase to snake_case pattern.
     */
    public static int largeDetail = R.layout.large_detail;

    public static int layout_list_footer = R.layout.layout_list_footer;

    public static int layout_list_header = R.layout.layout_list_header;

    public static int linearImageRow = R.layout.linear_image_row;

    public static int linearImageText = R.layout.linear_image_text;

    public static int linearImageTextRow = R.layout.linear_image_text_row;

    public static int linearText = R.layout.linear_text;

    public static int list_refresh = R.layout.list_refresh;

    /**
     * recyclerList reads recycler_list, while recycler_list2 is its own layout with its own field.
     */
    public static int recyclerList = R.layout.recycler_list;

    public static int recyclerRow = R.layout.recycler_row;

    public static int recyclerSwitcher = R.layout.recycler_switcher;

    public static int recyclerTrack = R.layout.recycler_track;

    public static int recycler_item = R.layout.recycler_item;

    public static int recycler_list2 = R.layout.recycler_list2;

    public static int roundedCard = R.layout.rounded_card;

    public static int scrollDetail = R.layout.scroll_detail;

    public static int scrollInfo = R.layout.scroll_info;

    public static int swipeFrameGrid = R.layout.swipe_frame_grid;

    /**
     * swipeList reads R.layout.beranda_swipe_list, not a layout named swipe_list, so search for
     * that name when changing it.
     */
    public static int swipeList = R.layout.beranda_swipe_list;

    /**
     * swipeListAlt and swipeListWide map to swipe_list_alt and swipe_list_wide, without the prefix
     * that swipeList's layout has.
     */
    public static int swipeListAlt = R.layout.swipe_list_alt;

    public static int swipeListWide = R.layout.swipe_list_wide;

    public static int swipeRecycler = R.layout.swipe_recycler;

    /**
     * LayoutRes.switcher is a layout id, unrelated in value to IdRes.switcher, the view id.
     */
    public static int switcher = R.layout.switcher;

    public static int thumbnailRow = R.layout.thumbnail_row;

    // Menu search results, menu list and category screens.
    public static int item_header_include = R.layout.item_header_include;
    /**
     * Each field in this block reads the R.layout entry spelled like its snake_case name, or the
     * snake_case form of its camelCase name.
     */
    public static int item_title = R.layout.item_title;
    public static int constraint_image = R.layout.constraint_image;
    public static int item_icon_text = R.layout.item_icon_text;
    public static int item_grid = R.layout.item_grid;
    /**
     * refresh_recycler and list_refresh above are distinct layouts.
     */
    public static int refresh_recycler = R.layout.refresh_recycler;
    public static int recycler_indicator = R.layout.recycler_indicator;
    public static int coordinatorImage = R.layout.coordinator_image;
    public static int coordinatorBadgeAlt = R.layout.coordinator_badge_alt;
    /**
     * layout_list is separate from layout_list_header and layout_list_footer above.
     */
    public static int layout_list = R.layout.layout_list;
}
