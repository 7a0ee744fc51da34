/*
 * Holds layout identifiers as public static int fields: thirty literal values in an upper and a
 * lower lettered series, then fields read from R.layout at class initialisation under shorter
 * names. The fields are not final, so an assignment elsewhere changes what every later reader
 * gets.
 */
package app.res8;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutResIds {
    /**
     * The upper series starts one above the end of the lower series: layoutResLowerZ is 2131559313
     * and layoutResUpperA is 2131559314, so all thirty literals rise in the order lower A to Z,
     * then upper A to D.
     */
    public static int layoutResUpperA = 2131559314;
    public static int layoutResUpperB = 2131559317;
    public static int layoutResUpperC = 2131559318;
    public static int layoutResUpperD = 2131559319;
    public static int layoutResLowerA = 2131558501;
    public static int layoutResLowerB = 2131558502;
    public static int layoutResLowerC = 2131558503;
    public static int layoutResLowerD = 2131558504;
    public static int layoutResLowerE = 2131558505;
    public static int layoutResLowerF = 2131558506;
    public static int layoutResLowerG = 2131558507;
    public static int layoutResLowerH = 2131558508;
    public static int layoutResLowerI = 2131558509;
    public static int layoutResLowerJ = 2131558512;
    public static int layoutResLowerK = 2131558513;
    public static int layoutResLowerL = 2131558514;
    public static int layoutResLowerM = 2131558580;
    public static int layoutResLowerN = 2131558586;
    public static int layoutResLowerO = 2131558661;
    public static int layoutResLowerP = 2131558970;
    public static int layoutResLowerQ = 2131558976;
    public static int layoutResLowerR = 2131559219;
    public static int layoutResLowerS = 2131559306;
    public static int layoutResLowerT = 2131559307;
    public static int layoutResLowerU = 2131559308;
    public static int layoutResLowerV = 2131559309;
    public static int layoutResLowerW = 2131559310;
    public static int layoutResLowerX = 2131559311;
    public static int layoutResLowerY = 2131559312;
    public static int layoutResLowerZ = 2131559313;

    // By the names the code reads, from the generated R class.
    public static int alertDialog = R.layout.payment_alert_dialog;
    /**
     * Field names do not follow the layout names: detailScreen reads payment_detail_screen while
     * screenDetail reads payment_screen_detail, two different layouts.
     */
    public static int detailScreen = R.layout.payment_detail_screen;
    public static int dialogNotification = R.layout.payment_dialog_notification;
    public static int emptyState = R.layout.payment_empty_state;
    public static int errorPanel = R.layout.payment_error_panel;
    public static int frameContainer = R.layout.payment_frame_container;
    public static int imageFrame = R.layout.payment_image_frame;
    /**
     * item_manage_gcm_medium and layout_timeline_header keep the underscore form of their resource
     * names, unlike most fields here.
     */
    public static int item_manage_gcm_medium = R.layout.payment_item_manage_gcm_medium;
    public static int layout_timeline_header = R.layout.payment_layout_timeline_header;
    public static int loadingOverlay = R.layout.payment_loading_overlay;
    /**
     * messageDialog reads payment_message_dialog_action and message_dialog reads
     * payment_message_dialog; the two are easy to swap.
     */
    public static int messageDialog = R.layout.payment_message_dialog_action;
    public static int message_dialog = R.layout.payment_message_dialog;
    public static int offlineBanner = R.layout.payment_offline_banner;
    public static int progressScreen = R.layout.payment_progress_screen;
    public static int progressScreenAlt = R.layout.payment_progress_screen_alt;
    public static int row_simple_transaction = R.layout.payment_row_simple_transaction;
    public static int scannerScreen = R.layout.payment_scanner_screen;
    public static int screenContent = R.layout.payment_screen_content;
    public static int screenDetail = R.layout.payment_screen_detail;
    public static int screenWeb = R.layout.payment_screen_web;
    public static int switcherScreen = R.layout.payment_switcher_screen;
    public static int retryPanel = R.layout.payment_retry_panel;
    public static int screenMain = R.layout.payment_screen_main;
    public static int syncStatus = R.layout.payment_sync_status;
}
