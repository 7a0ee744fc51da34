/*
 * Collects view ids as public static int fields. Fields from action_menu to wrapperLayout hold
 * integer literals, while those from CONTAINER on copy an R.id constant when the class is
 * initialized. Several R-based fields are aliases that copy the same R.id entry under two names,
 * so code using either name gets one id. No field is final, so none is a constant expression: they
 * cannot serve as switch case labels, and an assignment anywhere changes the value all readers
 * see.
 */
package app.beranda.resource;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Mapping resource IDs.
 */
public final class IdRes {

    /**
     * Each literal field keeps the number written on its line and never reads R, so it changes
     * only when that line is edited.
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

    /**
     * container is a literal, unrelated in source to containerId and fragmentContainer, which read
     * R.id.container, and to CONTAINER, which reads R.id.frame.
     */
    public static int container = 2131362153;

    public static int content = 2131362155;

    public static int copyright = 2131362269;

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

    /**
     * textView, textView13 and textView8 are separate literals; of the textView fields only
     * textView42 further down reads R.id.
     */
    public static int textView = 2131363887;

    public static int textView13 = 2131363888;

    public static int textView8 = 2131363892;

    /**
     * title is a literal and TITLE an R.id copy; Java names are case-sensitive, so these are two
     * fields whose values need not match.
     */
    public static int title = 2131363893;

    public static int titleText = 2131363934;

    public static int toolBar = 2131363958;

    public static int translationx = 2131363970;

    public static int viewPager = 2131364011;

    public static int webView = 2131364283;

    public static int webViewContainer = 2131364360;

    public static int wrapperLayout = 2131364388;

    /**
     * R-based fields begin here. CONTAINER reads R.id.frame rather than R.id.container, so it
     * equals frame, not containerId.
     */
    public static int CONTAINER = R.id.frame;

    public static int ICON = R.id.ICON;

    public static int LIST = R.id.LIST;

    public static int SUBTITLE = R.id.SUBTITLE;

    public static int TAB_LAYOUT = R.id.TAB_LAYOUT;

    public static int TITLE = R.id.TITLE;

    public static int VIEW_PAGER = R.id.VIEW_PAGER;

    public static int altList = R.id.altList;

    public static int avatar = R.id.avatar;

    /**
     * badgeContainer reads R.id.thirdFrame, the same entry as thirdFrame, so both names give one
     * id.
     */
    public static int badgeContainer = R.id.thirdFrame;

    /**
     * bannerContainer is an alias of fifthFrame: both read R.id.fifthFrame.
     */
    public static int bannerContainer = R.id.fifthFrame;

    public static int caption = R.id.caption;

    public static int card_subtitle = R.id.card_subtitle;

    public static int card_title = R.id.card_title;

    /**
     * categoryContainer and seventhFrame both read R.id.seventhFrame.
     */
    public static int categoryContainer = R.id.seventhFrame;

    public static int clear_search = R.id.clear_search;

    /**
     * containerId and fragmentContainer both read R.id.container; editing one line leaves the
     * other on the old entry.
     */
    public static int containerId = R.id.container;

    public static int contentLayout = R.id.contentLayout;

    public static int content_container = R.id.content_container;

    public static int content_layout = R.id.content_layout;

    public static int content_list = R.id.content_list;

    public static int coverImage = R.id.coverImage;

    public static int descriptionText = R.id.descriptionText;

    public static int detailContentLayout = R.id.detailContentLayout;

    public static int detailImage = R.id.detailImage;

    public static int detailPrimaryText = R.id.detailPrimaryText;

    public static int detailSecondaryText = R.id.detailSecondaryText;

    /**
     * Fields named divider in LayoutRes and DrawableRes are separate values of other resource
     * types, not this view id.
     */
    public static int divider = R.id.divider;

    public static int domicileChip = R.id.domicileChip;

    public static int domicileChipText = R.id.domicileChipText;

    /**
     * eighthFrame and goalsContainer both read R.id.eighthFrame, so they hold one id.
     */
    public static int eighthFrame = R.id.eighthFrame;

    public static int eighthText = R.id.eighthText;

    public static int emptyIcon = R.id.emptyIcon;

    public static int emptyText = R.id.emptyText;

    /**
     * emptyText and empty_text differ only in spelling, yet each reads its own R.id entry, so the
     * exact name decides which id is used.
     */
    public static int empty_layout = R.id.empty_layout;

    public static int empty_text = R.id.empty_text;

    public static int fifthFrame = R.id.fifthFrame;

    public static int fifthText = R.id.fifthText;

    /**
     * firstFrame has an alias, momentContainer, which reads the same R.id.firstFrame.
     */
    public static int firstFrame = R.id.firstFrame;

    public static int firstImage = R.id.firstImage;

    public static int firstRow = R.id.firstRow;

    public static int firstSection = R.id.firstSection;

    /**
     * firstSwitcher, secondSwitcher, switcher, switcherList and listSwitcher are five separate
     * R.id entries.
     */
    public static int firstSwitcher = R.id.firstSwitcher;

    /**
     * The ordinal text fields, firstText to ninthText, each read their own R.id entry and have no
     * aliases.
     */
    public static int firstText = R.id.firstText;

    public static int footer_container = R.id.footer_container;

    public static int footer_icon = R.id.footer_icon;

    /**
     * fourthFrame shares R.id.fourthFrame with selleTorContainer.
     */
    public static int fourthFrame = R.id.fourthFrame;

    public static int fourthText = R.id.fourthText;

    /**
     * Same value as containerId, since both read R.id.container.
     */
    public static int fragmentContainer = R.id.container;

    /**
     * Same value as CONTAINER, since both read R.id.frame.
     */
    public static int frame = R.id.frame;

    public static int goalsContainer = R.id.eighthFrame;

    /**
     * gridMenuContainer copies R.id.secondFrame, so it equals secondFrame.
     */
    public static int gridMenuContainer = R.id.secondFrame;

    public static int headerText = R.id.headerText;

    public static int header_container = R.id.header_container;

    public static int image = R.id.image;

    public static int imageView15 = R.id.imageView15;

    public static int infoExtra = R.id.infoExtra;

    public static int infoImage = R.id.infoImage;

    public static int infoText = R.id.infoText;

    public static int infoTitle = R.id.infoTitle;

    public static int itemImage = R.id.itemImage;

    /**
     * itemList and item_list read two different R.id entries; swapping one for the other changes
     * the id used.
     */
    public static int itemList = R.id.itemList;

    public static int itemTitle = R.id.itemTitle;

    public static int item_list = R.id.item_list;

    public static int ivChild = R.id.ivChild;

    public static int ivList = R.id.ivList;

    public static int label = R.id.label;

    public static int leadingIcon = R.id.leadingIcon;

    public static int list = R.id.list;

    public static int listSwitcher = R.id.listSwitcher;

    public static int mainList = R.id.mainList;

    public static int metaText = R.id.metaText;

    /**
     * momentContainer aliases firstFrame through R.id.firstFrame.
     */
    public static int momentContainer = R.id.firstFrame;

    public static int nameText = R.id.nameText;

    public static int ninthText = R.id.ninthText;

    public static int overlayImage = R.id.overlayImage;

    /**
     * personaContainer aliases sixthFrame through R.id.sixthFrame.
     */
    public static int personaContainer = R.id.sixthFrame;

    public static int preview_image = R.id.preview_image;

    public static int recyclerViewFooter = R.id.recyclerViewFooter;

    /**
     * recycler_view and the recyclerView field near the end read two R.id entries that differ only
     * by underscore and case.
     */
    public static int recycler_view = R.id.recycler_view;

    /**
     * refreshList and refresh_list are likewise distinct R.id entries.
     */
    public static int refreshList = R.id.refreshList;

    public static int refresh_list = R.id.refresh_list;

    public static int rowIcon = R.id.rowIcon;

    public static int rowImage = R.id.rowImage;

    public static int rowList = R.id.rowList;

    public static int rowText = R.id.rowText;

    public static int rowTitle = R.id.rowTitle;

    public static int scrollTrackIndicator = R.id.scrollTrackIndicator;

    public static int secondFrame = R.id.secondFrame;

    public static int secondImage = R.id.secondImage;

    public static int secondRow = R.id.secondRow;

    public static int secondSection = R.id.secondSection;

    public static int secondSwitcher = R.id.secondSwitcher;

    public static int secondText = R.id.secondText;

    /**
     * selleTorContainer copies R.id.fourthFrame, so it holds the same id as fourthFrame.
     */
    public static int selleTorContainer = R.id.fourthFrame;

    public static int seventhFrame = R.id.seventhFrame;

    public static int seventhText = R.id.seventhText;

    public static int sixthFrame = R.id.sixthFrame;

    public static int sixthText = R.id.sixthText;

    public static int subtitleText = R.id.subtitleText;

    public static int switcher = R.id.switcher;

    public static int switcherList = R.id.switcherList;

    public static int tabs = R.id.tabs;

    public static int tertiaryText = R.id.tertiaryText;

    public static int textView42 = R.id.textView42;

    public static int thirdFrame = R.id.thirdFrame;

    public static int thirdSection = R.id.thirdSection;

    public static int thirdText = R.id.thirdText;

    /**
     * title_text reads R.id.title_text, while titleText above is a literal, so the two need not be
     * equal.
     */
    public static int title_text = R.id.title_text;

    public static int toolbarAction_notification = R.id.toolbarAction_notification;

    public static int trackList = R.id.trackList;

    public static int trailingIcon = R.id.trailingIcon;

    public static int tvLastUpdate = R.id.tvLastUpdate;

    public static int tvListHeaderTitle = R.id.tvListHeaderTitle;

    public static int tvListSize = R.id.tvListSize;

    public static int wideList = R.id.wideList;

    // Menu search results, menu list and category screens.
    public static int included_layout = R.id.included_layout;
    /**
     * Each field in this block copies the R.id entry of its own name, and none of them aliases
     * another field.
     */
    public static int secondary_image = R.id.secondary_image;
    public static int item_icon = R.id.item_icon;
    public static int heading = R.id.heading;
    public static int badge = R.id.badge;
    /**
     * header reads R.id.header, not header_container or the dt_header literal.
     */
    public static int header = R.id.header;
    public static int primary_list = R.id.primary_list;
    public static int status_text = R.id.status_text;
    public static int secondary_list = R.id.secondary_list;
    public static int scroll_list = R.id.scroll_list;
    public static int indicator = R.id.indicator;

    // Story screens (menu moment, promote).
    public static int captionText = R.id.captionText;
    /**
     * summaryText and captionText each copy the R.id entry of the same name.
     */
    public static int summaryText = R.id.summaryText;
    /**
     * recyclerView reads R.id.recyclerView, not R.id.recycler_view, which the recycler_view field
     * holds.
     */
    public static int recyclerView = R.id.recyclerView;
}
