/*
 * View resource ids collected as public static, non-final fields, so any code can read or reassign
 * them, and a write is seen by every later reader. The first group holds 39 fixed integers, most
 * with letter-suffixed names and a few with descriptive names. The second group holds 43 values
 * read from the generated R.id class. All of them are plain ints, so the compiler does not
 * distinguish them from other resource ids or ordinary numbers.
 */
package app.res3;

import id.go.evrazo.smartcity.jaki.R;

public final class ViewIds {

    /**
     * Each fixed id is used exactly as written; unlike the R.id group below, it is not regenerated
     * with the build.
     */
    public static int viewIdA = 2131361885;

    public static int viewIdB = 2131361919;

    public static int viewIdC = 2131362151;

    /**
     * containerId, description, ispuLabelText, ispuMapFragment, actionViewId, ispuSwitcher,
     * dividerViewId and ispuClose are fixed values like their letter-named neighbours, not
     * references into R, despite their descriptive names.
     */
    public static int containerId = 2131362153;

    public static int viewIdE = 2131362225;

    public static int viewIdF = 2131362226;

    public static int viewIdG = 2131362268;

    public static int description = 2131362274;

    public static int ispuLabelText = 2131362342;

    public static int viewIdJ = 2131362366;

    public static int viewIdK = 2131362652;

    public static int viewIdL = 2131362713;

    public static int viewIdM = 2131362716;

    public static int viewIdN = 2131363066;

    public static int ispuMapFragment = 2131363087;

    public static int viewIdP = 2131363187;

    public static int viewIdQ = 2131363198;

    public static int viewIdR = 2131363199;

    public static int viewIdS = 2131363228;

    public static int viewIdT = 2131363252;

    public static int viewIdU = 2131363253;

    public static int viewIdV = 2131363254;

    public static int viewIdW = 2131363383;

    public static int viewIdX = 2131363385;

    public static int viewIdY = 2131363386;

    public static int viewIdZ = 2131363391;

    public static int viewIdAa = 2131363479;

    public static int actionViewId = 2131363528;

    public static int viewIdAc = 2131363642;

    public static int viewIdAd = 2131363643;

    public static int viewIdAe = 2131363683;

    public static int viewIdAf = 2131363686;

    public static int viewIdAg = 2131363830;

    public static int ispuSwitcher = 2131363837;

    public static int viewIdAi = 2131363906;

    public static int viewIdAj = 2131363958;

    public static int dividerViewId = 2131363968;

    public static int viewIdAl = 2131363994;

    public static int ispuClose = 2131364283;

    /**
     * Each value here comes from R.id when the class is initialized, so it matches the id
     * generated for the view of that name in the current build.
     */
    public static int actionButton = R.id.ixvevan_action_button;
    public static int bannerFrame = R.id.ixvevan_banner_frame;
    public static int bottomLayout = R.id.ixvevan_bottom_layout;
    public static int closeView = R.id.ixvevan_close_view;
    public static int container = R.id.ixvevan_container;
    public static int contentFrame = R.id.ixvevan_content_frame;
    public static int contentLayout = R.id.ixvevan_content_layout;
    public static int detailTitle = R.id.ixvevan_detail_title;
    public static int emptyText = R.id.ixvevan_empty_text;
    public static int firstText = R.id.ixvevan_first_text;
    public static int footerLayout = R.id.ixvevan_footer_layout;
    public static int footerText = R.id.ixvevan_footer_text;
    public static int headerLayout = R.id.ixvevan_header_layout;
    public static int headerText = R.id.ixvevan_header_text;
    public static int iconView = R.id.ixvevan_icon_view;
    public static int image = R.id.ixvevan_image;
    public static int infoLayout = R.id.ixvevan_info_layout;
    public static int itemIcon = R.id.ixvevan_item_icon;
    public static int itemLabel = R.id.ixvevan_item_label;
    public static int itemList = R.id.ixvevan_item_list;
    public static int labelView = R.id.ixvevan_label_view;
    public static int linearLayout = R.id.ixvevan_linear_layout;
    public static int listEmptyText = R.id.ixvevan_list_empty_text;
    public static int listLayout = R.id.ixvevan_list_layout;
    public static int mapContainer = R.id.ixvevan_map_container;
    public static int overlayFrame = R.id.ixvevan_overlay_frame;
    public static int pointAddress = R.id.ixvevan_point_address;
    public static int pointName = R.id.ixvevan_point_name;
    public static int progressBar = R.id.ixvevan_progress_bar;
    public static int recyclerList = R.id.ixvevan_recycler_list;
    public static int rowIcon = R.id.ixvevan_row_icon;
    public static int scrollView = R.id.ixvevan_scroll_view;
    public static int secondText = R.id.ixvevan_second_text;
    public static int shareAction = R.id.ixvevan_share_action;
    public static int stateLayout = R.id.ixvevan_state_layout;
    public static int statusView = R.id.ixvevan_status_view;
    public static int subtitleView = R.id.ixvevan_subtitle_view;
    public static int swipeRefresh = R.id.ixvevan_swipe_refresh;
    public static int thirdText = R.id.ixvevan_third_text;
    public static int titleView = R.id.ixvevan_title_view;
    public static int toolbar = R.id.ixvevan_toolbar;
    public static int valueView = R.id.ixvevan_value_view;
    public static int viewSwitcher = R.id.ixvevan_view_switcher;
}
