/*
 * Holds 52 mutable static int fields: 26 are set from fixed integer literals, and 26 are taken
 * from generated R.id entries. The literal block keeps ordinal names, except description and
 * ispuClose, which fill the slots where viewId02 and viewId15 would fall in the sequence.
 */
package res.ids;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Every field is public static and not final. None can be a switch case label, and any code may
 * reassign them. The viewIdNN names carry only an ordinal.
 */
public final class ViewIds {
    public static int viewId01 = 2131362268;

    public static int description = 2131362274;

    public static int viewId03 = 2131362319;

    public static int viewId04 = 2131362431;


    public static int viewId05 = 2131362603;

    public static int viewId06 = 2131362880;

    public static int viewId07 = 2131362881;


    public static int viewId08 = 2131363199;

    public static int viewId09 = 2131363218;


    public static int viewId10 = 2131363546;

    public static int viewId11 = 2131363793;

    public static int viewId12 = 2131363794;

    public static int viewId13 = 2131363798;


    public static int viewId14 = 2131363958;


    public static int ispuClose = 2131364283;

    /**
     * viewId16 through viewId26 hold literals that rise by exactly one from each field to the
     * next.
     */
    public static int viewId16 = 2131364301;

    public static int viewId17 = 2131364302;

    public static int viewId18 = 2131364303;


    public static int viewId19 = 2131364304;

    public static int viewId20 = 2131364305;

    public static int viewId21 = 2131364306;


    public static int viewId22 = 2131364307;

    public static int viewId23 = 2131364308;

    public static int viewId24 = 2131364309;

    public static int viewId25 = 2131364310;

    public static int viewId26 = 2131364311;

    /**
     * From here on, each value comes from R.id, so these follow the ids generated for the build's
     * layouts, unlike the fixed literals above.
     */
    public static int actionLabel = R.id.vs_action_label;
    public static int actionLayout = R.id.vs_action_layout;
    public static int avatarImage = R.id.vs_avatar_image;
    public static int avatarLayout = R.id.vs_avatar_layout;
    public static int bodyLayout = R.id.vs_body_layout;
    public static int container = R.id.vs_container;
    public static int emailLayout = R.id.vs_email_layout;
    public static int emailText = R.id.vs_email_text;
    public static int emailValue = R.id.vs_email_value;
    public static int footerLabel = R.id.vs_footer_label;
    public static int footerLayout = R.id.vs_footer_layout;
    public static int formLayout = R.id.vs_form_layout;
    public static int headerCard = R.id.vs_header_card;
    public static int headerLayout = R.id.vs_header_layout;
    public static int icon = R.id.vs_icon;
    public static int nameLayout = R.id.vs_name_layout;
    public static int nameText = R.id.vs_name_text;
    public static int phoneLabel = R.id.vs_phone_label;
    public static int phoneLayout = R.id.vs_phone_layout;
    public static int phoneText = R.id.vs_phone_text;
    public static int phoneValue = R.id.vs_phone_value;
    public static int saveButton = R.id.vs_save_button;
    public static int scrollView = R.id.vs_scroll_view;
    public static int section = R.id.vs_section;
    public static int statusText = R.id.vs_status_text;
    public static int title = R.id.vs_title;
}
