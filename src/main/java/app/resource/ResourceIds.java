/*
 * Holds Android string resource ids as public static int fields that other classes read directly.
 * The first groups are integer literals written out in full. The later groups copy values from the
 * generated R.string class, so they follow the resource table while the literals stay as written.
 * Several resources are exposed under two field names. Since no field is final, any field can be
 * reassigned at runtime without its alias changing.
 */
package app.resource;

import id.go.evrazo.smartcity.jaki.R;

public final class ResourceIds {
    /**
     * Literal ids are plain ints, so the compiler does not check them against R; they only point
     * at a resource while the generated values keep matching them.
     */
    public static int reportTabPrivate = 2131953188;
    public static int reportTabPublic = 2131953189;
    /**
     * The upper-case series runs from C to Z with rising values and has no A or B. The steps are
     * uneven, for example C to D is 8 apart and D to E is 6, so no value can be derived from its
     * letter.
     */
    public static int stringIdC = 2131954020;
    public static int stringIdD = 2131954028;
    public static int stringIdE = 2131954034;
    public static int stringIdF = 2131954035;
    public static int stringIdG = 2131954036;
    public static int stringIdH = 2131954045;
    public static int stringIdI = 2131954046;
    public static int stringIdJ = 2131954047;
    public static int stringIdK = 2131954048;
    public static int stringIdL = 2131954049;
    public static int stringIdM = 2131954050;
    public static int stringIdN = 2131954063;
    public static int stringIdO = 2131954074;
    public static int stringIdP = 2131954075;
    public static int stringIdQ = 2131954090;
    public static int stringIdR = 2131954092;
    public static int stringIdS = 2131954119;
    public static int stringIdT = 2131954120;
    public static int stringIdU = 2131954122;
    public static int stringIdV = 2131954128;
    public static int stringIdW = 2131954136;
    public static int stringIdX = 2131954137;
    public static int stringIdY = 2131954142;
    public static int stringIdZ = 2131954148;

    /**
     * Letters a to q each have a plain field and a field with suffix 0. Each series rises with the
     * letter. The plain values sit below reportTabPrivate, and the 0 values sit above stringIdZ,
     * starting with a0 at 2131954151 against Z at 2131954148.
     */
    public static int stringIdLowerA = 2131953136;
    public static int stringIdLowerA0 = 2131954151;
    public static int stringIdLowerB = 2131953137;
    public static int stringIdLowerB0 = 2131954166;
    public static int stringIdLowerC = 2131953143;
    public static int stringIdLowerC0 = 2131954167;
    public static int stringIdLowerD = 2131953146;
    public static int stringIdLowerD0 = 2131954168;
    public static int stringIdLowerE = 2131953158;
    public static int stringIdLowerE0 = 2131954169;

    /**
     * Most neighbouring plain values from f to r step by one, e.g. m 2131953173 to n 2131953174.
     * Not all do, since h to i is two apart, so neighbours cannot be assumed consecutive.
     */
    public static int stringIdLowerF = 2131953161;
    public static int stringIdLowerF0 = 2131954170;
    public static int stringIdLowerG = 2131953162;
    public static int stringIdLowerG0 = 2131954171;
    public static int stringIdLowerH = 2131953163;
    public static int stringIdLowerH0 = 2131954195;
    public static int stringIdLowerI = 2131953165;
    public static int stringIdLowerI0 = 2131954196;
    public static int stringIdLowerJ = 2131953169;
    public static int stringIdLowerJ0 = 2131954197;
    public static int stringIdLowerK = 2131953170;
    public static int stringIdLowerK0 = 2131954198;
    public static int stringIdLowerL = 2131953172;
    public static int stringIdLowerL0 = 2131954199;
    public static int stringIdLowerM = 2131953173;
    public static int stringIdLowerM0 = 2131954200;
    public static int stringIdLowerN = 2131953174;
    public static int stringIdLowerN0 = 2131954207;
    public static int stringIdLowerO = 2131953175;
    public static int stringIdLowerO0 = 2131954208;
    public static int stringIdLowerP = 2131953176;
    public static int stringIdLowerP0 = 2131954215;
    public static int stringIdLowerQ = 2131953177;

    /**
     * Letters r to z have no "0" companion. Their values continue the lower range and stop just
     * below reportTabPrivate.
     */
    public static int stringIdLowerR = 2131953178;
    public static int stringIdLowerS = 2131953179;
    public static int stringIdLowerT = 2131953180;
    public static int stringIdLowerU = 2131953181;
    public static int stringIdLowerV = 2131953182;
    /**
     * w is two above v, while the other letters from r to z step by one. No field in this class
     * holds the value between them.
     */
    public static int stringIdLowerW = 2131953184;
    public static int stringIdLowerX = 2131953185;
    public static int stringIdLowerY = 2131953186;
    public static int stringIdLowerZ = 2131953187;

    /**
     * From here on every field is assigned from R.string. The upper-case constants hold the same
     * ids as their camel-case twins below, e.g. ACTION_FAILURE_MESSAGE and actionFailureMessage
     * both read R.string.action_failure_message.
     */
    public static int ACTION_FAILURE_MESSAGE = R.string.action_failure_message;
    public static int ACTION_SUCCESS_MESSAGE = R.string.action_success_message;
    public static int BOOKMARKED_EMPTY_BUTTON = R.string.bookmarked_empty_button;
    public static int BOOKMARKED_EMPTY_SUBTITLE = R.string.bookmarked_empty_subtitle;
    public static int BOOKMARKED_EMPTY_TITLE = R.string.bookmarked_empty_title;
    public static int LIKED_EMPTY_BUTTON = R.string.liked_empty_button;
    public static int LIKED_EMPTY_SUBTITLE = R.string.liked_empty_subtitle;
    public static int LIKED_EMPTY_TITLE = R.string.liked_empty_title;
    public static int OPEN_EMPTY_BUTTON = R.string.open_empty_button;
    public static int OPEN_EMPTY_SUBTITLE = R.string.open_empty_subtitle;
    public static int OPEN_EMPTY_TITLE = R.string.open_empty_title;
    public static int REPORT_WITHOUT_NOTES = R.string.report_without_notes;
    public static int REPORT_WITH_NOTES = R.string.report_with_notes;
    public static int actionFailureMessage = R.string.action_failure_message;
    public static int actionSuccessMessage = R.string.action_success_message;
    public static int addReportButton = R.string.add_report_button;
    /**
     * askGpsMessage and ask_gps_message alias one resource. Because the fields are not final,
     * reassigning one leaves the other unchanged.
     */
    public static int askGpsMessage = R.string.ask_gps_message;
    public static int ask_gps_message = R.string.ask_gps_message;
    public static int attachment_count = R.string.attachment_count;
    public static int bookmarkAddedMessage = R.string.bookmark_added_message;
    public static int bookmarkRemovedMessage = R.string.bookmark_removed_message;
    public static int bookmarkSentMessage = R.string.bookmark_sent_message;
    /**
     * cameraDisclosure/camera_disclosure and cameraPermissionDenied/camera_permission_denied are
     * also alias pairs, so a lookup by either name gives the same string.
     */
    public static int cameraDisclosure = R.string.camera_disclosure;
    public static int cameraPermissionDenied = R.string.camera_permission_denied;
    public static int camera_disclosure = R.string.camera_disclosure;
    public static int camera_permission_denied = R.string.camera_permission_denied;
    public static int commentCountLabel = R.string.comment_count_label;
    public static int copiedMessage = R.string.copied_message;
    public static int emptyCommentedReportButton = R.string.empty_commented_report_button;
    public static int emptyCommentedReportSubtitle = R.string.empty_commented_report_subtitle;
    public static int emptyCommentedReportTitle = R.string.empty_commented_report_title;
    public static int emptyPublicReportButton = R.string.empty_public_report_button;
    public static int emptyPublicReportSubtitle = R.string.empty_public_report_subtitle;
    public static int emptyPublicReportTitle = R.string.empty_public_report_title;
    public static int emptySubtitle = R.string.empty_subtitle;
    public static int emptyTitle = R.string.empty_title;
    public static int error_date_missing = R.string.error_date_missing;
    public static int error_location_invalid = R.string.error_location_invalid;
    public static int error_location_missing = R.string.error_location_missing;
    public static int error_photo_too_old = R.string.error_photo_too_old;
    public static int feedbackSentMessage = R.string.feedback_sent_message;
    public static int feedbackTooShortMessage = R.string.feedback_too_short_message;
    public static int imageHelpTitle = R.string.image_help_title;
    public static int image_picker_title = R.string.image_picker_title;
    public static int noCommentsLabel = R.string.no_comments_label;
    public static int noRecentImagesFormat = R.string.no_recent_images_format;
    public static int storagePermissionDenied = R.string.storage_permission_denied;
    public static int permission_required_message = R.string.permission_required_message;
    public static int ratingRequiredMessage = R.string.rating_required_message;
    /**
     * These stringId-named fields read report_tab resources, unlike the literal stringId series
     * above.
     */
    public static int stringIdBookmark = R.string.report_tab_bookmark;
    public static int stringIdDiscussion = R.string.report_tab_discussion;
    public static int stringIdFeedback = R.string.report_tab_feedback;
    public static int stringIdLiked = R.string.report_tab_liked;
    public static int unbookmarkSentMessage = R.string.unbookmark_sent_message;

    /**
     * In this group, field names do not always match the resource name; e.g.
     * detailDescriptionTooLong reads description_too_long. Search by resource name when renaming.
     */
    public static int SESSION_EXPIRED_MESSAGE = R.string.session_expired_message;
    public static int detailDescriptionTooLong = R.string.description_too_long;
    public static int descriptionTooShort = R.string.description_too_short;
    public static int save_changes = R.string.save_changes;
    public static int agreement_required = R.string.agreement_required;
    public static int chooseOneOption = R.string.choose_one_option;
    public static int label_private = R.string.label_private;
    public static int label_public = R.string.label_public;
    public static int location_placeholder = R.string.location_placeholder;
    public static int notes_too_long = R.string.notes_too_long;
    public static int editDetailTitle = R.string.edit_detail_title;
    public static int report_sent_message = R.string.report_sent_message;
    public static int searchHint = R.string.search_hint;
    /**
     * These fields read filter_ resources even though their names start with stringId.
     */
    public static int stringIdAnyDistance = R.string.filter_any_distance_label;
    public static int stringIdDistanceFormat = R.string.filter_distance_format;
    public static int stringIdEndDateHint = R.string.filter_end_date_hint;
    public static int stringIdIncompleteDateError = R.string.filter_incomplete_date_error;
    public static int stringIdInvalidDateError = R.string.filter_invalid_date_error;
    public static int stringIdStartDateHint = R.string.filter_start_date_hint;
    public static int validation_lokasi = R.string.validation_lokasi;
}
