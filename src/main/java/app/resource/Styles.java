/*
 * Holds int fields used as resource lookups: a run of literal ints whose value equals the number
 * in their name, followed by two groups that take R.layout IDs for dialogs, screens, containers
 * and list items. Whatever the class name suggests, every named field here reads from R.layout and
 * none from a style resource. All fields are public static and not final, so every reader sees one
 * shared value per field.
 */
package app.resource;

import id.go.evrazo.smartcity.jaki.R;

public final class Styles {
    /**
     * From here to style_2131559118 the values rise in order; each value equals the digits in its
     * field name, so changing one without the other breaks that match.
     */
    public static int style_2131558739 = 2131558739;
    public static int style_2131558748 = 2131558748;
    public static int style_2131558749 = 2131558749;
    public static int style_2131558811 = 2131558811;
    public static int style_2131558812 = 2131558812;
    public static int style_2131558813 = 2131558813;
    public static int style_2131558814 = 2131558814;
    public static int style_2131558815 = 2131558815;
    public static int style_2131558816 = 2131558816;
    public static int style_2131558817 = 2131558817;
    public static int style_2131558818 = 2131558818;
    public static int style_2131558819 = 2131558819;
    public static int style_2131558820 = 2131558820;
    public static int style_2131558821 = 2131558821;
    public static int style_2131558847 = 2131558847;
    public static int style_2131558889 = 2131558889;
    public static int style_2131558890 = 2131558890;
    public static int style_2131558920 = 2131558920;
    public static int style_2131558926 = 2131558926;
    public static int style_2131558933 = 2131558933;
    public static int style_2131558957 = 2131558957;
    public static int style_2131558985 = 2131558985;
    public static int style_2131558986 = 2131558986;
    public static int style_2131559041 = 2131559041;
    public static int style_2131559042 = 2131559042;
    public static int style_2131559118 = 2131559118;
    /**
     * From here to style_2131559330 the fields alternate between values starting with 2131558 and
     * values starting with 2131559, so this stretch is not sorted by value and a lookup by value
     * must scan the whole run.
     */
    public static int style_2131558434 = 2131558434;
    public static int style_2131559119 = 2131559119;
    public static int style_2131558460 = 2131558460;
    public static int style_2131559120 = 2131559120;
    public static int style_2131558462 = 2131558462;
    public static int style_2131559121 = 2131559121;
    public static int style_2131558463 = 2131558463;
    public static int style_2131559123 = 2131559123;
    public static int style_2131558522 = 2131558522;
    public static int style_2131559124 = 2131559124;
    public static int style_2131558523 = 2131558523;
    public static int style_2131559125 = 2131559125;
    public static int style_2131558524 = 2131558524;
    public static int style_2131559126 = 2131559126;
    public static int style_2131558525 = 2131558525;
    public static int style_2131559326 = 2131559326;
    public static int style_2131558526 = 2131558526;
    public static int style_2131559328 = 2131559328;
    public static int style_2131558527 = 2131558527;
    public static int style_2131559329 = 2131559329;
    public static int style_2131558528 = 2131558528;
    public static int style_2131559330 = 2131559330;
    public static int style_2131558529 = 2131558529;
    /**
     * From here to the end of the literal run the values again rise in order, ending at
     * style_2131558718.
     */
    public static int style_2131558530 = 2131558530;
    public static int style_2131558531 = 2131558531;
    public static int style_2131558532 = 2131558532;
    public static int style_2131558533 = 2131558533;
    public static int style_2131558545 = 2131558545;
    public static int style_2131558575 = 2131558575;
    public static int style_2131558582 = 2131558582;
    public static int style_2131558591 = 2131558591;
    public static int style_2131558600 = 2131558600;
    public static int style_2131558677 = 2131558677;
    public static int style_2131558708 = 2131558708;
    public static int style_2131558716 = 2131558716;
    public static int style_2131558717 = 2131558717;
    public static int style_2131558718 = 2131558718;

    /**
     * First layout group: image picker, report attachment and capture, camera, feedback, form,
     * containers and list items; each value is read from R.layout when Styles is first
     * initialised.
     */
    public static int imageHelpDialog = R.layout.image_help_dialog;
    public static int imagePickerFragment = R.layout.image_picker_fragment;
    public static int activityLaporanAttachment = R.layout.activity_laporan_attachment;
    public static int activityReportCapturePermission = R.layout.activity_report_capture_permission;
    public static int cameraScreen = R.layout.camera_screen;
    /**
     * coordinatorContainer, frameContainer and frameHost point to three different layouts, so they
     * are not interchangeable.
     */
    public static int coordinatorContainer = R.layout.coordinator_container;
    public static int feedbackDialogLayout = R.layout.feedback_dialog_layout;
    public static int form = R.layout.form;
    /**
     * Field names mix camelCase and snake_case; some, such as fragment_report_media and
     * item_comment, repeat the layout name exactly, while others like frameHost differ from it
     * (report_frame_host).
     */
    public static int fragment_report_media = R.layout.fragment_report_media;
    public static int frameContainer = R.layout.frame_container;
    public static int frameHost = R.layout.report_frame_host;
    public static int image_picker_layout = R.layout.image_picker_layout;
    public static int improvementChipLayout = R.layout.improvement_chip_layout;
    public static int itemApresiasi = R.layout.item_apresiasi;
    public static int itemReport = R.layout.item_report;
    public static int item_comment = R.layout.item_comment;
    public static int item_comment_badge = R.layout.item_comment_badge;
    public static int item_feedback_image = R.layout.item_feedback_image;
    public static int item_image = R.layout.item_image;
    public static int item_report_history = R.layout.item_report_history;
    public static int item_report_media = R.layout.item_report_media;
    public static int legendItem = R.layout.legend_item;
    public static int listScreen = R.layout.list_screen;
    public static int permission_layout = R.layout.permission_layout;
    public static int reportItem = R.layout.report_item;
    public static int swipeList = R.layout.swipe_list;

    /**
     * Second layout group: choice and description dialogs, coordinator frame and host, detail and
     * form screens, filter and sort sheets, search screens and a stage chip.
     */
    public static int choiceDialog = R.layout.choice_dialog;
    public static int coordinatorFrame = R.layout.coordinator_frame;
    public static int coordinatorHost = R.layout.coordinator_host;
    public static int detailCard = R.layout.detail_card;
    public static int formScreen = R.layout.form_screen;
    public static int itemDetail = R.layout.item_detail;
    public static int item_reason_radio = R.layout.item_reason_radio;
    public static int recyclerTitle = R.layout.recycler_title;
    public static int refreshForm = R.layout.refresh_form;
    public static int reportDescriptionDialog = R.layout.report_description_dialog;
    public static int reportFilterSheet = R.layout.report_filter_sheet;
    public static int reportSortSheet = R.layout.report_sort_sheet;
    public static int searchList = R.layout.search_list;
    public static int searchScreen = R.layout.search_screen;
    public static int stageChip = R.layout.stage_chip;
}
