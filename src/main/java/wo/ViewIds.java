/*
 * Holds view resource ids as public static ints. The fields are not final, so any code can
 * reassign them. Because they are not constant variables, the compiler reads them at each use
 * rather than inlining their values.
 */
package wo;

import id.go.evrazo.smartcity.jaki.R;

public final class ViewIds {

    /**
     * This group holds fixed integer literals, so these ids do not follow any change in the
     * generated R class.
     */
    public static int viewIdA = 2131361874;
    public static int idFooter = 2131361949;
    public static int viewIdC = 2131362057;
    public static int description = 2131362274;
    public static int viewIdE = 2131362463;
    public static int viewIdF = 2131362757;
    public static int viewIdG = 2131362768;
    public static int viewIdH = 2131362826;
    public static int viewIdI = 2131362827;
    public static int viewIdJ = 2131362828;
    public static int viewIdK = 2131362829;
    public static int viewIdL = 2131362830;
    public static int viewIdM = 2131362831;
    public static int viewIdN = 2131362832;
    public static int viewIdO = 2131362833;
    public static int viewIdP = 2131362834;
    public static int idTitle = 2131362883;
    public static int viewIdR = 2131362884;
    public static int idSubtitle = 2131362930;
    public static int viewIdT = 2131362998;
    public static int viewIdU = 2131363025;
    public static int viewIdV = 2131363085;
    public static int idButton = 2131363356;
    public static int viewIdX = 2131363384;
    public static int viewIdY = 2131363943;
    public static int dividerViewId = 2131363968;

    /**
     * Also fixed literals, unlike the group below.
     */
    public static int viewIdA2 = 2131364048;
    public static int viewIdB2 = 2131364049;
    public static int ispuClose = 2131364283;

    /**
     * These fields copy ids from the generated R class, so they match whatever R defines for the
     * build.
     */
    public static int fragment_container = R.id.fragment_container;
    public static int scrollContainer = R.id.velnolio_scroll_container;
    public static int timerView = R.id.velnolio_timer_view;
    public static int dialogCloseIcon = R.id.velnolio_phone_dialog_close;
    public static int dialogTitleText = R.id.velnolio_phone_dialog_title;
    public static int dialogSubtitleText = R.id.velnolio_phone_dialog_subtitle;
    public static int phoneInput = R.id.velnolio_phone_dialog_input;
    public static int confirmButton = R.id.velnolio_phone_dialog_confirm;
}
