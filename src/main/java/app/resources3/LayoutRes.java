/*
 * Collects layout ids in public static int fields that other code reads by name. Twenty-four
 * fields receive fixed values in a static initializer, and twenty-four more are bound to the
 * generated R.layout ids of the named layouts. None of the fields is final, so none is a
 * compile-time constant and none can serve as a switch case label.
 */
package app.resources3;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutRes {
    /**
     * Set only in the static block below; Java runs it before the first read of any field, so
     * readers never see the default 0.
     */
    public static int layoutLowerA;
    public static int layoutLowerB;
    public static int layoutLowerC;
    public static int layoutLowerD;
    public static int layoutLowerE;
    public static int layoutLowerF;
    public static int layoutLowerG;
    public static int layoutLowerH;
    public static int layoutLowerI;
    public static int layoutLowerJ;
    public static int layoutLowerK;
    public static int layoutLowerL;
    public static int layoutLowerM;
    public static int layoutLowerN;
    public static int layoutLowerO;
    public static int layoutLowerP;
    public static int layoutLowerQ;
    public static int layoutLowerR;
    public static int layoutLowerS;
    public static int layoutLowerT;
    public static int layoutLowerU;
    public static int layoutLowerV;
    public static int layoutLowerW;
    public static int layoutLowerX;

    static {
        // Each field is written once, in declaration order, and no code in this class writes it
        // again.
        int i = 2131558492;
        layoutLowerA = i;
        int i2 = 2131558493;
        layoutLowerB = i2;
        int i3 = 2131558494;
        layoutLowerC = i3;
        int i4 = 2131558496;
        layoutLowerD = i4;
        int i5 = 2131558497;
        layoutLowerE = i5;
        int i6 = 2131558498;
        layoutLowerF = i6;
        int i7 = 2131558761;
        layoutLowerG = i7;
        int i8 = 2131558762;
        layoutLowerH = i8;
        int i9 = 2131558763;
        layoutLowerI = i9;
        int i10 = 2131558765;
        layoutLowerJ = i10;
        int i11 = 2131558766;
        layoutLowerK = i11;
        int i12 = 2131558767;
        layoutLowerL = i12;
        int i13 = 2131558768;
        layoutLowerM = i13;
        int i14 = 2131558769;
        layoutLowerN = i14;
        int i15 = 2131558772;
        layoutLowerO = i15;
        int i16 = 2131558773;
        layoutLowerP = i16;
        int i17 = 2131558774;
        layoutLowerQ = i17;
        int i18 = 2131558775;
        layoutLowerR = i18;
        int i19 = 2131558776;
        layoutLowerS = i19;
        int i20 = 2131558777;
        layoutLowerT = i20;
        int i21 = 2131558778;
        layoutLowerU = i21;
        int i22 = 2131558779;
        layoutLowerV = i22;
        int i23 = 2131558782;
        layoutLowerW = i23;
        int i24 = 2131558980;
        layoutLowerX = i24;
    }

    // Population-data (jakkependudukan) screens, bound by app.ui.binding5.
    public static int cameraControls = R.layout.camera_controls;
    public static int cameraOverlay = R.layout.camera_overlay;
    public static int cameraPreview = R.layout.camera_preview;
    /**
     * container, form and frameContainer are bound to verifyid_ layouts, so search by the resource
     * name, not the field name, when tracing where they are used.
     */
    public static int container = R.layout.verifyid_container;
    /**
     * Field names mix camelCase and snake_case; callers use these exact spellings, so renaming one
     * breaks every reader.
     */
    public static int details_panel = R.layout.details_panel;
    public static int form = R.layout.verifyid_form;
    public static int frameContainer = R.layout.verifyid_frame_container;
    public static int loadingScreen = R.layout.loading_screen;
    public static int profile_form = R.layout.profile_form;
    public static int scrollButtons = R.layout.scroll_buttons;
    public static int scrollEdit = R.layout.scroll_edit;
    public static int scroll_image = R.layout.scroll_image;
    /**
     * scrollPanelAlt and scrollPanel, like scroll_section and scroll_section_with_action below,
     * are separate layouts rather than variants of one id.
     */
    public static int scrollPanelAlt = R.layout.scroll_panel_alt;
    public static int scrollPanel = R.layout.scroll_panel;
    public static int scroll_section = R.layout.scroll_section;
    public static int scroll_section_with_action = R.layout.scroll_section_with_action;
    public static int scrollSingleButton = R.layout.scroll_single_button;
    public static int scroll_submit = R.layout.scroll_submit;
    public static int scrollTitleButtons = R.layout.scroll_title_buttons;
    /**
     * The three thumb_pair fields name three distinct layouts.
     */
    public static int thumb_pair_bar = R.layout.thumb_pair_bar;
    public static int thumb_pair_panel = R.layout.thumb_pair_panel;
    public static int thumb_pair_strip = R.layout.thumb_pair_strip;

    // Population-data (jakkependudukan) verification form and its spinner rows.
    public static int spinnerOption = R.layout.spinner_option;
    /**
     * garderel_form is its own layout, separate from profile_form and verifyid_form above.
     */
    public static int garderelForm = R.layout.garderel_form;
}
