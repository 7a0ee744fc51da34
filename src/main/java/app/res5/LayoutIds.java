/*
 * Keeps layout ids as static ints for callers to pass where a layout id is wanted. The first group
 * is 62 numbered fields whose literal values are written into the source; the second copies each
 * id from R when the class is first initialized. Neither group is final, so javac doesn't inline
 * the values and every reader gets the field's current value.
 */
package app.res5;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Only static fields, so the ids are read through the class name.
 */
public final class LayoutIds {
    /**
     * These numbers don't track R; if resources are regenerated with new ids, each value here
     * stays as written until edited by hand.
     */
    public static int layoutId1 = 2131558932;
    public static int layoutId2 = 2131559048;
    public static int layoutId3 = 2131559049;
    public static int layoutId4 = 2131559050;
    public static int layoutId5 = 2131559051;
    public static int layoutId6 = 2131559056;
    public static int layoutId7 = 2131559057;
    public static int layoutId8 = 2131559058;
    public static int layoutId9 = 2131559059;
    public static int layoutId10 = 2131559060;
    public static int layoutId11 = 2131559061;
    public static int layoutId12 = 2131559062;
    public static int layoutId13 = 2131559063;
    public static int layoutId14 = 2131559064;
    public static int layoutId15 = 2131559065;
    public static int layoutId16 = 2131559066;
    /**
     * Index order doesn't follow value order: layoutId16 holds 2131559066, layoutId17 jumps to
     * 2131559091, then layoutId18 to layoutId26 climb by one from 2131559103.
     */
    public static int layoutId17 = 2131559091;
    public static int layoutId18 = 2131559103;
    public static int layoutId19 = 2131559104;
    public static int layoutId20 = 2131559105;
    public static int layoutId21 = 2131559106;
    public static int layoutId22 = 2131559107;
    public static int layoutId23 = 2131559108;
    public static int layoutId24 = 2131559109;
    public static int layoutId25 = 2131559110;
    public static int layoutId26 = 2131559111;
    /**
     * From here to layoutId46 the fields alternate between two runs: odd indexes take 2131558546,
     * 2131558547, 2131558592 and upward, even indexes take 2131559225, 2131559226, 2131559227 and
     * upward, so neighbors like layoutId27 and layoutId28 are far apart in value.
     */
    public static int layoutId27 = 2131558546;
    public static int layoutId28 = 2131559225;
    public static int layoutId29 = 2131558547;
    public static int layoutId30 = 2131559226;
    public static int layoutId31 = 2131558592;
    public static int layoutId32 = 2131559227;
    public static int layoutId33 = 2131558593;
    public static int layoutId34 = 2131559337;
    public static int layoutId35 = 2131558594;
    public static int layoutId36 = 2131559338;
    public static int layoutId37 = 2131558595;
    public static int layoutId38 = 2131559339;
    public static int layoutId39 = 2131558596;
    public static int layoutId40 = 2131559340;
    public static int layoutId41 = 2131558597;
    public static int layoutId42 = 2131559341;
    public static int layoutId43 = 2131558598;
    public static int layoutId44 = 2131559406;
    public static int layoutId45 = 2131558599;
    public static int layoutId46 = 2131559410;
    /**
     * layoutId47 ends the alternation; layoutId48 to layoutId62 rise from 2131558824 to
     * 2131558931, one below layoutId1's 2131558932, with gaps such as 2131558826 to 2131558843.
     */
    public static int layoutId47 = 2131558741;
    public static int layoutId48 = 2131558824;
    public static int layoutId49 = 2131558825;
    public static int layoutId50 = 2131558826;
    public static int layoutId51 = 2131558843;
    public static int layoutId52 = 2131558844;
    public static int layoutId53 = 2131558845;
    public static int layoutId54 = 2131558846;
    public static int layoutId55 = 2131558848;
    public static int layoutId56 = 2131558849;
    public static int layoutId57 = 2131558850;
    public static int layoutId58 = 2131558927;
    public static int layoutId59 = 2131558928;
    public static int layoutId60 = 2131558929;
    public static int layoutId61 = 2131558930;
    public static int layoutId62 = 2131558931;

    // Named ids of the transport screens, read from the generated R class.
    public static int appBarHeader = R.layout.transport_app_bar_header;
    public static int app_bar = R.layout.transport_app_bar;
    public static int app_bar_search = R.layout.transport_app_bar_search;
    public static int cardItem = R.layout.transport_card_item;
    public static int cardRow = R.layout.transport_card_row;
    public static int color_refresh_list = R.layout.transport_color_refresh_list;
    public static int color_swipe_refresh_view = R.layout.transport_color_swipe_refresh_view;
    public static int containerLayout = R.layout.transport_container_layout;
    public static int detailLoader = R.layout.transport_detail_loader;
    /**
     * detail_refresh and refreshDetail name different entries, transport_detail_refresh and
     * transport_refresh_detail; the same holds for list_refresh and refreshList, and for
     * recycler_refresh and refreshRecycler, so swapping the names loads a different layout.
     */
    public static int detail_refresh = R.layout.transport_detail_refresh;
    public static int fragment_place_empty_row = R.layout.transport_fragment_place_empty_row;
    public static int fragment_route_empty_row = R.layout.transport_fragment_route_empty_row;
    public static int iconRow = R.layout.transport_icon_row;
    public static int item_icon_text = R.layout.transport_item_icon_text;
    public static int item_station_layout = R.layout.transport_item_station_layout;
    public static int item_station_text_layout = R.layout.transport_item_station_text_layout;
    public static int item_text = R.layout.transport_item_text;
    public static int item_title = R.layout.transport_item_title;
    public static int layout_operational_laman = R.layout.transport_layout_operational_laman;
    public static int layout_popup_more = R.layout.transport_layout_popup_more;
    public static int linearRow = R.layout.transport_linear_row;
    public static int list_refresh = R.layout.transport_list_refresh;
    public static int loadingPanel = R.layout.transport_loading_panel;
    public static int main_screen = R.layout.transport_main_screen;
    public static int operationalTimeItem = R.layout.transport_operational_time_item;
    public static int popupLayout = R.layout.transport_popup_layout;
    public static int profileDetail = R.layout.transport_profile_detail;
    public static int recycler_refresh = R.layout.transport_recycler_refresh;
    public static int refreshDetail = R.layout.transport_refresh_detail;
    public static int refreshList = R.layout.transport_refresh_list;
    public static int refreshRecycler = R.layout.transport_refresh_recycler;
    public static int rootRow = R.layout.transport_root_row;
    public static int scrollableList = R.layout.transport_scrollable_list;
    public static int searchField = R.layout.transport_search_field;
    public static int searchLayout = R.layout.transport_search_layout;
    public static int simpleContainerLayout = R.layout.transport_simple_container_layout;
    public static int swipeList = R.layout.transport_swipe_list;
    public static int swipe_refresh = R.layout.transport_swipe_refresh;
    public static int swipe_refresh_list = R.layout.transport_swipe_refresh_list;
    public static int swipe_refresh_loader = R.layout.transport_swipe_refresh_loader;
    /**
     * The prefix is added even though the field already contains transport: this one reads
     * transport_temp_transport_search_result_footer.
     */
    public static int temp_transport_search_result_footer = R.layout.transport_temp_transport_search_result_footer;
    public static int titleRow = R.layout.transport_title_row;
    public static int toolbarContainerLayout = R.layout.transport_toolbar_container_layout;
    public static int toolbarContent = R.layout.transport_toolbar_content;
    public static int toolbarFrame = R.layout.transport_toolbar_frame;
    public static int toolbarPlain = R.layout.transport_toolbar_plain;
    public static int toolbarSimple = R.layout.transport_toolbar_simple;
    /**
     * Unlike the field above, this name already starts with transport_ and reads the R entry of
     * the same name with no second prefix.
     */
    public static int transport_hour_list_item = R.layout.transport_hour_list_item;
    /**
     * No two named fields in this class share an R entry, so none of them is an alias of another.
     */
    public static int itemLayout = R.layout.transport_item_layout;
    public static int item_label = R.layout.transport_item_label;
    public static int item_two_line = R.layout.transport_item_two_line;
    public static int linear_pair = R.layout.transport_linear_pair;
    public static int linear_text = R.layout.transport_linear_text;
    public static int linear_title = R.layout.transport_linear_title;
}
