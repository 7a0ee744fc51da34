/*
 * Collects view ids into public static int fields. A long run is set to literal ids, each in its
 * own static block, and the rest are copied from the generated R.id class. Static field
 * initializers and static blocks run once, in source order, when the class is first initialized,
 * so every field holds its id before outside code reads it. Being non-final, any field can be
 * reassigned by any code. The toolbar field in the R-based group holds R.id.bs_details rather than
 * an id with toolbar in its name, unlike LayoutIds.toolbar, which holds the bs_toolbar layout.
 */
package resources;

import id.go.evrazo.smartcity.jaki.R;

public final class ViewIds {
    /**
     * The literal ids are grouped under letter names with no link to R. Most are named in the
     * viewA or viewGroupA style, while description and actionViewId sit among them under readable
     * names.
     */
    public static int viewGroupA;

    static {
        viewGroupA = 2131364079;
    }

    public static int viewGroupB;

    static {
        viewGroupB = 2131364080;
    }

    public static int viewA;

    static {
        viewA = 2131362268;
    }

    /**
     * description is assigned a literal like its neighbours, not R.id, so renaming a resource does
     * not move it.
     */
    public static int description;

    static {
        description = 2131362274;
    }

    public static int viewC;

    static {
        viewC = 2131362437;
    }

    public static int viewGroupC;

    static {
        viewGroupC = 2131364119;
    }

    public static int viewD;

    static {
        viewD = 2131362601;
    }

    public static int viewGroupD;

    static {
        viewGroupD = 2131364143;
    }

    public static int viewE;

    static {
        viewE = 2131362604;
    }

    public static int viewF;

    static {
        viewF = 2131362675;
    }

    public static int viewG;

    static {
        viewG = 2131362692;
    }

    public static int viewGroupE;

    static {
        viewGroupE = 2131364217;
    }

    public static int viewGroupF;

    static {
        viewGroupF = 2131364218;
    }

    public static int viewGroupG;

    static {
        viewGroupG = 2131364219;
    }

    public static int viewGroupH;

    static {
        viewGroupH = 2131364220;
    }

    public static int viewGroupI;

    static {
        viewGroupI = 2131364221;
    }

    public static int viewGroupJ;

    static {
        viewGroupJ = 2131364222;
    }

    public static int viewGroupK;

    static {
        viewGroupK = 2131364223;
    }

    public static int viewH;

    static {
        viewH = 2131362704;
    }

    public static int viewI;

    static {
        viewI = 2131362715;
    }

    public static int viewJ;

    static {
        viewJ = 2131362748;
    }

    public static int viewK;

    static {
        viewK = 2131362940;
    }

    public static int viewL;

    static {
        viewL = 2131362951;
    }

    public static int viewM;

    static {
        viewM = 2131363027;
    }

    public static int viewGroupL;

    static {
        viewGroupL = 2131364224;
    }

    public static int viewGroupM;

    static {
        viewGroupM = 2131364225;
    }

    public static int viewGroupN;

    static {
        viewGroupN = 2131364226;
    }

    public static int viewGroupO;

    static {
        viewGroupO = 2131364227;
    }

    public static int viewGroupP;

    static {
        viewGroupP = 2131364228;
    }

    public static int viewGroupQ;

    static {
        viewGroupQ = 2131364229;
    }

    public static int viewGroupR;

    static {
        viewGroupR = 2131364230;
    }

    public static int viewN;

    static {
        viewN = 2131363028;
    }

    public static int viewO;

    static {
        viewO = 2131363043;
    }

    public static int viewP;

    static {
        viewP = 2131363049;
    }

    public static int viewQ;

    static {
        viewQ = 2131363050;
    }

    public static int viewR;

    static {
        viewR = 2131363199;
    }

    public static int viewS;

    static {
        viewS = 2131363218;
    }

    public static int viewT;

    static {
        viewT = 2131363387;
    }

    /**
     * actionViewId, like the letter-named fields, keeps its literal value even if the generated
     * ids shift.
     */
    public static int actionViewId;

    static {
        actionViewId = 2131363528;
    }

    public static int viewV;

    static {
        viewV = 2131363788;
    }

    public static int viewW;

    static {
        viewW = 2131363829;
    }

    public static int viewX;

    static {
        viewX = 2131363958;
    }

    public static int viewY;

    static {
        viewY = 2131364035;
    }

    public static int viewZ;

    static {
        viewZ = 2131364062;
    }

    public static int viewGroupS;

    static {
        viewGroupS = 2131364231;
    }

    public static int viewGroupT;

    static {
        viewGroupT = 2131364232;
    }

    public static int viewGroupU;

    static {
        viewGroupU = 2131364233;
    }

    public static int viewGroupV;

    static {
        viewGroupV = 2131364234;
    }

    public static int viewGroupW;

    static {
        viewGroupW = 2131364235;
    }

    public static int viewGroupX;

    static {
        viewGroupX = 2131364247;
    }

    /**
     * Each id from here comes from R.id at class initialization, so it follows the generated value
     * rather than a number written in this file.
     */
    public static int actions = R.id.bs_actions;
    public static int badge = R.id.bs_badge;
    public static int body = R.id.bs_body;
    public static int caption = R.id.bs_caption;
    public static int container = R.id.bs_container;
    public static int content = R.id.bs_content;
    public static int detailContainer = R.id.bs_detail_container;
    public static int detailImage = R.id.bs_detail_image;
    public static int detailLabel = R.id.bs_detail_label;
    public static int emptyText = R.id.bs_empty_text;
    public static int footer = R.id.bs_footer;
    public static int fragmentContainer = R.id.bs_fragment_container;
    public static int header = R.id.bs_header;
    public static int icon = R.id.bs_icon;
    public static int label = R.id.bs_label;
    public static int list = R.id.bs_list;
    public static int listFooter = R.id.bs_list_footer;
    public static int listHeader = R.id.bs_list_header;
    public static int listSubtitle = R.id.bs_list_subtitle;
    public static int listTitle = R.id.bs_list_title;
    public static int primaryText = R.id.bs_primary_text;
    public static int refresher = R.id.bs_refresher;
    public static int secondaryText = R.id.bs_secondary_text;
    public static int section = R.id.bs_section;
    public static int title = R.id.bs_title;
    public static int toolbarLabel = R.id.bs_toolbar_label;

    // House information and public housing screens (app.home.binding.ScreenBinding, FormBinding).
    public static int toolbar = R.id.bs_details;
    /**
     * firstGroup, secondGroup and thirdGroup are three fixed fields; a fourth group would need
     * both its own field here and its own R.id resource.
     */
    public static int firstGroup = R.id.bs_first_group;
    public static int secondGroup = R.id.bs_second_group;
    public static int thirdGroup = R.id.bs_third_group;
    public static int bottomBar = R.id.bs_bottom_bar;
    /**
     * The eight screen label ids are separate fields rather than an array, so code that fills
     * labels by position has to list each one. Nothing shown here makes adding an offset to
     * screenLabel1 reach the others.
     */
    public static int screenLabel1 = R.id.bs_screen_label1;
    public static int screenLabel2 = R.id.bs_screen_label2;
    public static int screenLabel3 = R.id.bs_screen_label3;
    public static int screenLabel4 = R.id.bs_screen_label4;
    public static int screenLabel5 = R.id.bs_screen_label5;
    public static int screenLabel6 = R.id.bs_screen_label6;
    public static int screenLabel7 = R.id.bs_screen_label7;
    public static int screenLabel8 = R.id.bs_screen_label8;
    /**
     * formImage, formTitle and formSubtitle come before the numbered value ids and are not part of
     * that numbering.
     */
    public static int formImage = R.id.bs_form_image;
    public static int formTitle = R.id.bs_form_title;
    public static int formSubtitle = R.id.bs_form_subtitle;
    /**
     * formValue1 through formValue10 follow the same one-field-per-id rule, so a value slot past
     * ten has no id here.
     */
    public static int formValue1 = R.id.bs_form_value1;
    public static int formValue2 = R.id.bs_form_value2;
    public static int formValue3 = R.id.bs_form_value3;
    public static int formValue4 = R.id.bs_form_value4;
    public static int formValue5 = R.id.bs_form_value5;
    public static int formValue6 = R.id.bs_form_value6;
    public static int formValue7 = R.id.bs_form_value7;
    public static int formValue8 = R.id.bs_form_value8;
    public static int formValue9 = R.id.bs_form_value9;
    public static int formValue10 = R.id.bs_form_value10;
}
