/*
 * Holds twenty-nine public static int view fields, each set to a fixed literal. None is final, so
 * any code can reassign one and every later reader sees the new value.
 */
package app.resid;

public final class ViewResIds {
    public static int headerViewId = 2131363837;
    public static int footerViewId = 2131364283;
    public static int emptyViewId = 2131364319;
    /**
     * Holds the same number as ReportViewResIds.titleViewId, so a lookup with either field finds
     * the same view.
     */
    public static int logoViewId = 2131362274;
    public static int bannerViewId = 2131362325;
    public static int cardViewId = 2131362342;
    public static int tabViewId = 2131362741;
    public static int chipViewId = 2131362742;
    public static int checkboxViewId = 2131362743;
    public static int spinnerViewId = 2131362744;
    public static int switchViewId = 2131362745;
    public static int toggleViewId = 2131362746;
    public static int sheetViewId = 2131362893;
    public static int menuViewId = 2131362894;
    public static int listViewId = 2131362895;
    public static int gridViewId = 2131362896;
    public static int progressViewId = 2131362897;
    public static int dialogViewId = 2131362898;
    public static int inputViewId = 2131362901;
    public static int labelViewId = 2131362902;
    public static int hintViewId = 2131362903;
    public static int pageViewId = 2131362904;
    public static int pagerViewId = 2131362905;
    public static int tabBarViewId = 2131362906;
    public static int avatarViewId = 2131363061;
    public static int textViewId = 2131363087;
    public static int buttonViewId = 2131363116;
    /**
     * Holds the value one above buttonViewId; the two must stay distinct for findViewById to tell
     * the views apart.
     */
    public static int photoViewId = 2131363117;
    public static int badgeViewId = 2131363514;
}
