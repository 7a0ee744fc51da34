/*
 * Collects string resource ids as public static int fields. The values are ids, not text: resolve
 * them through Context.getString, as the Calviza ServiceFactory does with
 * R.string.api_calviza_url. Fields from admin_menu_callcenters to title hold integer literals; the
 * rest copy R.string constants when the class is initialized, sometimes from an entry whose name
 * differs from the field. None is final, so none can be a switch case label.
 */
package app.beranda.resource;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Mapping resource String.
 */
public final class StringRes {

    /**
     * Literal ids keep the number on their line and never read R.
     */
    public static int admin_menu_callcenters = 2131952080;

    public static int admin_menu_dashboards = 2131952082;

    public static int admin_menu_directory = 2131952083;

    public static int admin_menu_favorite = 2131952085;

    public static int admin_menu_feedbacks = 2131952100;

    public static int admin_menu_menus = 2131952102;

    public static int admin_menu_promos = 2131952103;

    public static int admin_menu_settings = 2131952104;

    public static int admin_menu_submenu1 = 2131952106;

    public static int admin_menu_submenu2 = 2131952107;

    public static int admin_menu_submenu3 = 2131952108;

    public static int origin = 2131952110;

    public static int destination = 2131952112;

    public static int admin_setting_caption = 2131952113;

    public static int admin_settings = 2131952114;

    public static int app_developed_by = 2131952120;

    public static int app_latest_update = 2131952122;

    /**
     * app_name and appName below are two literal fields with different numbers.
     */
    public static int app_name = 2131952123;

    public static int app_product_name = 2131952126;

    public static int star = 2131952127;

    public static int stars = 2131952128;

    public static int button1 = 2131952130;

    public static int button2 = 2131952131;

    public static int button3 = 2131952132;

    public static int button4 = 2131952133;

    public static int button5 = 2131953279;

    public static int button6 = 2131953284;

    public static int button7 = 2131953285;

    public static int byHashtag = 2131953291;

    public static int commonTitle = 2131953971;

    public static int admin_menu_sample_url = 2131953972;

    public static int alternateWebUrl = 2131953973;

    public static int alternateWebUrlEmpty = 2131953976;

    /**
     * description is a string id; IdRes.description is a view id of the same name with its own
     * value.
     */
    public static int description = 2131953979;

    public static int ds_hl_group_content_12345 = 2131953980;

    public static int ds_hl_group_content_123 = 2131953983;

    public static int appName = 2131953984;

    public static int item = 2131953987;

    public static int itemLatest = 2131953988;

    public static int itemSimple = 2131953992;

    public static int itemWithDynamicSubtitle = 2131953996;

    public static int itemWithIcon = 2131954000;

    public static int itemWithIconAndDescription = 2131954004;

    public static int title = 2131954013;

    /**
     * activityTitle reads R.string.home_tab_activity, so search for that name, not activityTitle,
     * among the string resources.
     */
    public static int activityTitle = R.string.home_tab_activity;

    /**
     * Upper-case fields from CATEGORY_NOT_FOUND to TOP_MENU_ASSET read R.string entries of the
     * same upper-case name.
     */
    public static int CATEGORY_NOT_FOUND = R.string.CATEGORY_NOT_FOUND;

    public static int GOALS_ASSET = R.string.GOALS_ASSET;

    public static int GRID_MENU_ASSET = R.string.GRID_MENU_ASSET;

    public static int HOME_MENU_ASSET = R.string.HOME_MENU_ASSET;

    public static int INVALID_URL = R.string.INVALID_URL;

    public static int LIST_MENU_ASSET = R.string.LIST_MENU_ASSET;

    public static int MAIN_MENU_ASSET = R.string.MAIN_MENU_ASSET;

    /**
     * MENU_ASSET_PATH, menu_asset and menuAssetFile read three different R.string entries.
     */
    public static int MENU_ASSET_PATH = R.string.MENU_ASSET_PATH;

    public static int PERSONA_ASSET = R.string.PERSONA_ASSET;

    public static int SECONDARY_MENU_ASSET = R.string.SECONDARY_MENU_ASSET;

    public static int SERVICE_MENU_ASSET = R.string.SERVICE_MENU_ASSET;

    public static int SHORTCUT_MENU_ASSET = R.string.SHORTCUT_MENU_ASSET;

    public static int TABS_TITLE = R.string.TABS_TITLE;

    public static int TOP_MENU_ASSET = R.string.TOP_MENU_ASSET;

    public static int bannerCategoryId = R.string.bannerCategoryId;

    public static int cacheFileName = R.string.cacheFileName;

    public static int category_feedback_text = R.string.category_feedback_text;

    public static int emptyFeedbackText = R.string.emptyFeedbackText;

    public static int feedbackTitle = R.string.feedbackTitle;

    public static int feedback_form_url = R.string.feedback_form_url;

    public static int menuId = R.string.menuId;

    public static int menu_asset = R.string.menu_asset;

    public static int menu_category_tab = R.string.menu_category_tab;

    public static int menu_item_tab = R.string.menu_item_tab;

    public static int menu_list_feedback_text = R.string.menu_list_feedback_text;

    public static int momentUri = R.string.momentUri;

    /**
     * The four title_ fields read entries of the same name.
     */
    public static int title_keliling_jakarta = R.string.title_keliling_jakarta;

    public static int title_pengguna_baru = R.string.title_pengguna_baru;

    public static int title_tetap_bugar = R.string.title_tetap_bugar;

    public static int title_warga_baru = R.string.title_warga_baru;

    /**
     * The six search_group fields read entries with a home_ prefix that the field names drop; for
     * example, search_group_app reads home_search_group_app.
     */
    public static int search_group_featured = R.string.home_search_group_featured;
    public static int search_group_portal_pick = R.string.home_search_group_portal_pick;
    public static int search_group_recommended = R.string.home_search_group_recommended;
    public static int search_group_official_site = R.string.home_search_group_official_site;
    public static int search_group_app = R.string.home_search_group_app;
    public static int search_group_video = R.string.home_search_group_video;
    /**
     * help_url keeps its resource name, while help_text reads home_help_text.
     */
    public static int help_url = R.string.help_url;
    public static int help_text = R.string.home_help_text;
    /**
     * menuTitle and promoteSubtitle also read home_-prefixed entries: home_menu_title and
     * home_promote_subtitle.
     */
    public static int menuTitle = R.string.home_menu_title;
    public static int promoteSubtitle = R.string.home_promote_subtitle;
    /**
     * menuAssetFile reads home_moment_menu_asset, unrelated to the menu_asset field above.
     */
    public static int menuAssetFile = R.string.home_moment_menu_asset;
}
