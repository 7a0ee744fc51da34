/*
 * Holds string resource identifiers as public static int fields: five upper-lettered and
 * twenty-six lower-lettered literal values, then fields read from R.string when the class
 * initialises. Nothing is final, so a reassignment anywhere changes what every later reader
 * receives.
 */
package app.res8;

import id.go.evrazo.smartcity.jaki.R;

public final class StringResIds {
    /**
     * The upper series, 2131953902 to 2131954017, lies entirely above the lower one, whose highest
     * value is stringResLowerZ at 2131953731; each series rises with its letter.
     */
    public static int stringResUpperA = 2131953902;
    public static int stringResUpperB = 2131953941;
    public static int stringResUpperC = 2131953965;
    public static int stringResUpperD = 2131954016;
    public static int stringResUpperE = 2131954017;

    /**
     * Some neighbours are consecutive, e.g. F and G at 2131952498 and 2131952499, and Q and R at
     * 2131953018 and 2131953019; others are hundreds apart.
     */
    public static int stringResLowerA = 2131951678;
    public static int stringResLowerB = 2131951906;
    public static int stringResLowerC = 2131952057;
    public static int stringResLowerD = 2131952196;
    public static int stringResLowerE = 2131952220;
    public static int stringResLowerF = 2131952498;
    public static int stringResLowerG = 2131952499;
    public static int stringResLowerH = 2131952508;
    public static int stringResLowerI = 2131952789;
    public static int stringResLowerJ = 2131952790;
    public static int stringResLowerK = 2131952792;
    public static int stringResLowerL = 2131952801;
    public static int stringResLowerM = 2131952803;
    public static int stringResLowerN = 2131952964;
    public static int stringResLowerO = 2131952965;
    public static int stringResLowerP = 2131953012;
    public static int stringResLowerQ = 2131953018;
    public static int stringResLowerR = 2131953019;
    public static int stringResLowerS = 2131953031;
    public static int stringResLowerT = 2131953079;
    public static int stringResLowerU = 2131953083;
    public static int stringResLowerV = 2131953256;
    public static int stringResLowerW = 2131953324;
    public static int stringResLowerX = 2131953396;
    public static int stringResLowerY = 2131953407;
    public static int stringResLowerZ = 2131953731;

    // By the names the code reads, from the generated R class.
    public static int app_name_upper = R.string.payment_app_name_upper;
    public static int balanceFormat = R.string.payment_balance_format;
    /**
     * obneLorHomeTitle reads payment_obnelor_home_title; the field name differs from the resource
     * only in capitalisation, so search for the resource by its lower-case form.
     */
    public static int obneLorHomeTitle = R.string.payment_obnelor_home_title;
    public static int cameraDisclosureMessage = R.string.payment_camera_disclosure_message;
    public static int cameraPermissionDenied = R.string.payment_camera_permission_denied;
    public static int countdown_finished = R.string.payment_countdown_finished;
    public static int deviceIdError = R.string.payment_device_id_error;
    public static int emptyPhoneNumber = R.string.payment_empty_phone_number;
    public static int flashOffLabel = R.string.payment_flash_off_label;
    public static int flashOnLabel = R.string.payment_flash_on_label;
    public static int historyTitle = R.string.payment_history_title;
    public static int inputNominalTitle = R.string.payment_input_nominal_title;
    public static int insufficientBalanceMessage = R.string.payment_insufficient_balance_message;
    public static int invalidPhoneNumber = R.string.payment_invalid_phone_number;
    /**
     * Underscore names such as login_reset_success repeat the resource name after its payment_
     * prefix, as app_name_upper and countdown_finished also do.
     */
    public static int login_reset_success = R.string.payment_login_reset_success;
    /**
     * okLabel, like every field here, is an int id, so setText(int) or getString must resolve it
     * before any text is shown.
     */
    public static int okLabel = R.string.payment_ok_label;
    public static int otpTransactionTitle = R.string.payment_otp_transaction_title;
    public static int permissionDeniedMessage = R.string.payment_permission_denied_message;
    public static int pinTransactionTitle = R.string.payment_pin_transaction_title;
    public static int receiptTitle = R.string.payment_receipt_title;
    public static int requestInProgress = R.string.payment_request_in_progress;
    public static int scanScreenName = R.string.payment_scan_screen_name;
    public static int scanTitle = R.string.payment_scan_title;
    /**
     * The four storage_access fields share the payment_storage_access_ prefix, while
     * storage_permission_rationale reads a separate resource.
     */
    public static int storage_access_allow = R.string.payment_storage_access_allow;
    public static int storage_access_deny = R.string.payment_storage_access_deny;
    public static int storage_access_message = R.string.payment_storage_access_message;
    public static int storage_access_title = R.string.payment_storage_access_title;
    public static int storage_permission_rationale = R.string.payment_storage_permission_rationale;
    /**
     * supportDialUri holds an int string id like every other field here, not a Uri.
     */
    public static int supportDialUri = R.string.payment_support_dial_uri;
    public static int topUpTitle = R.string.payment_top_up_title;
    public static int verification_code = R.string.payment_verification_code;
}
