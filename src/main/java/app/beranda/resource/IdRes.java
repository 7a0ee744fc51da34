package app.beranda.resource;

/**
 * Mapping resource IDs.
 */
public final class IdRes {

    /**
     * Entries are in name order with strictly rising values, so keep both when adding one. The
     * fields are not final, so they cannot be switch case labels; compare them with if/else.
     */
    public static int action_menu = 2131361891;

    public static int action_pengaduan = 2131361892;

    public static int adl_menu_id = 2131361893;

    public static int adl_pengaduan_id = 2131361896;

    public static int adl_tentang_jakarta_id = 2131361897;

    public static int anchorLayout = 2131361902;

    public static int appBarLayout = 2131361903;

    public static int appCompatTextView7 = 2131361904;

    public static int appCompatTextView8 = 2131361905;

    public static int appName = 2131361906;

    public static int banner = 2131361950;

    public static int barier = 2131361978;

    public static int bottomNavigation = 2131361982;

    public static int btn_close = 2131361990;

    /**
     * button5 also exists in StringRes with another value. The class, not the field name, decides
     * the resource kind.
     */
    public static int button5 = 2131361994;

    public static int cadt_sessionG_size = 2131361996;

    public static int cadt_sessionN0_size = 2131361998;

    public static int cadt_sessionN1_size = 2131362000;

    public static int cadt_sessionN2_size = 2131362013;

    public static int cadt_sessionS_size = 2131362014;

    public static int cadt_sessionZ7_size = 2131362015;

    public static int cardView3 = 2131362016;

    public static int cardView4 = 2131362063;

    public static int cat_index = 2131362150;

    public static int center = 2131362152;

    public static int container = 2131362153;

    public static int content = 2131362155;

    public static int copyright = 2131362269;

    /**
     * description also names a StringRes entry. description1 to description3 are separate ids with
     * their own values.
     */
    public static int description = 2131362274;

    public static int description1 = 2131362340;

    public static int description2 = 2131362342;

    public static int description3 = 2131362439;

    public static int directory = 2131362456;

    public static int directoryEmpty = 2131362494;

    public static int directoryList = 2131362497;

    public static int ds_btn = 2131362562;

    public static int ds_btn_bubble = 2131362563;

    public static int ds_btn_bubble_content = 2131362564;

    public static int ds_btn_bubble_icon = 2131362565;

    public static int ds_btn_bubble_label = 2131362566;

    public static int ds_btn_bubble_progress = 2131362576;

    public static int ds_btn_content = 2131362577;

    public static int ds_btn_group = 2131362596;

    public static int ds_btn_icon = 2131362597;

    public static int ds_btn_progress = 2131362627;

    public static int ds_empty_bottom_space = 2131362642;

    public static int ds_hl_group_content = 2131362652;

    public static int ds_snackbar_v2_container = 2131362714;

    public static int dt_divider = 2131362719;

    public static int dt_header = 2131362863;

    public static int dt_title = 2131362890;

    public static int emergencyNumber = 2131362907;

    public static int emergencyNumberList = 2131363053;

    public static int favourite = 2131363074;

    public static int fillBox = 2131363119;

    public static int footer = 2131363120;

    public static int frameContainer = 2131363121;

    public static int guide = 2131363123;

    public static int ic_badge = 2131363124;

    public static int icon = 2131363139;

    public static int imf_close = 2131363140;

    public static int item = 2131363245;

    public static int itemsList = 2131363246;

    public static int layoutsSsTest = 2131363247;

    public static int logo = 2131363248;

    /**
     * The menu* and navigation_* ids all have distinct values, so a value from one set never
     * equals one from the other.
     */
    public static int menuDashboard = 2131363303;

    public static int menuFavorite = 2131363341;

    public static int menuPromo = 2131363375;

    public static int menuSetting = 2131363376;

    public static int mit_text = 2131363377;

    public static int navigation_dashboard = 2131363378;

    public static int navigation_favorite = 2131363379;

    public static int navigation_new_promo = 2131363380;

    public static int navigation_setting = 2131363528;

    public static int pb_progress = 2131363538;

    public static int promoImage = 2131363635;

    public static int promoList = 2131363653;

    public static int search = 2131363664;

    public static int searchAll = 2131363672;

    public static int searchCategory = 2131363681;

    public static int searchCategoryList = 2131363684;

    public static int searchEmpty = 2131363689;

    public static int searchList = 2131363701;

    public static int separator = 2131363813;

    public static int separatorView = 2131363817;

    public static int support = 2131363818;

    public static int switchCity = 2131363847;

    public static int textView = 2131363887;

    public static int textView13 = 2131363888;

    public static int textView8 = 2131363892;

    /**
     * title and titleText are distinct ids. StringRes.title is a different value of another kind.
     */
    public static int title = 2131363893;

    public static int titleText = 2131363934;

    public static int toolBar = 2131363958;

    public static int translationx = 2131363970;

    public static int viewPager = 2131364011;

    public static int webView = 2131364283;

    public static int webViewContainer = 2131364360;

    public static int wrapperLayout = 2131364388;
}
