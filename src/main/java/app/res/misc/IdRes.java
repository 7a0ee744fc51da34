/*
 * Collects view identifiers as static int fields. Some are fixed numbers, and the others are
 * copied from the generated R.id class when IdRes is first initialized. The fields are non-final,
 * so none is a compile-time constant and any reassignment is visible to every later reader.
 */
package app.res.misc;

import id.go.evrazo.smartcity.jaki.R;

/**
 * View identifiers; each idNNNN field is named after the entry index of its identifier.
 */
public final class IdRes {

    public static int id00b1 = 2131361969;
    public static int id00b7 = 2131361975;
    public static int idList = 2131362217;
    public static int id01bf = 2131362239;
    public static int id01c0 = 2131362240;
    public static int description = 2131362274;
    public static int id035c = 2131362652;
    public static int id039f = 2131362719;
    public static int id045b = 2131362907;
    public static int id050b = 2131363083;
    public static int id07f6 = 2131363830;
    public static int id0876 = 2131363958;
    public static int ispuClose = 2131364283;
    public static int id09ec = 2131364332;

    /**
     * fragmentContainer and swipeRefresh read the same R.id fields as the like-named fields in
     * ViewIdRes, so both classes start with equal values for them.
     */
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int closeButton = R.id.closeButton;

    public static int frame_layout = R.id.frame_layout;

    public static int icon_view = R.id.icon_view;

    public static int primary_text = R.id.primary_text;

    public static int secondary_text = R.id.secondary_text;

    public static int subtitle_text = R.id.subtitle_text;

    public static int title_text = R.id.title_text;

    public static int title_view = R.id.title_view;

    // Identity verification and digital ID screens, from the generated R class.
    public static int digitalIdBadge = R.id.digitalIdBadge;
    public static int digitalIdTitle = R.id.digitalIdTitle;
    public static int digitalIdIcon = R.id.digitalIdIcon;
    public static int mainMenuList = R.id.mainMenuList;
    public static int menuContent = R.id.menuContent;
    public static int secondaryMenuList = R.id.secondaryMenuList;
    public static int swipeRefresh = R.id.swipeRefresh;
}
