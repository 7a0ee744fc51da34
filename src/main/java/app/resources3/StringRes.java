/*
 * Gathers string resource ids into public static int fields that other code reads by name.
 * Thirty-nine fields receive fixed values in a static initializer, and thirty-four are bound to
 * the generated R.string ids of the resource names shown. Because several fields share one
 * resource, editing that string's text changes every reader of any field bound to it.
 */
package app.resources3;

public final class StringRes {
    /**
     * Set only in the static block below, which Java runs before the first read of any field here;
     * none of these fields is final, so none can be used as a switch case label.
     */
    public static int stringLowerA;
    public static int stringLowerB;
    public static int stringLowerC;
    public static int stringLowerD;
    public static int stringLowerE;
    public static int stringLowerF;
    public static int stringLowerG;
    public static int stringLowerH;
    public static int stringLowerI;
    public static int stringLowerJ;
    public static int stringLowerK;
    public static int stringLowerL;
    public static int stringLowerM;
    public static int stringLowerN;
    public static int stringLowerO;
    public static int stringLowerP;
    public static int stringLowerQ;
    public static int stringLowerR;
    public static int stringLowerS;
    public static int stringLowerT;
    public static int stringLowerU;
    public static int stringLowerV;
    public static int stringLowerW;
    public static int stringLowerX;
    public static int stringLowerY;
    public static int stringLowerZ;
    public static int stringUpperA;
    public static int stringUpperB;
    public static int stringUpperC;
    public static int stringUpperD;
    public static int stringUpperE;
    public static int stringUpperF;
    public static int stringUpperG;
    public static int stringUpperH;
    public static int stringUpperI;
    public static int stringUpperJ;
    public static int stringUpperK;
    public static int stringUpperL;
    public static int stringUpperM;

    static {
        // Each field is written once, in declaration order, and nothing in this class writes it
        // again.
        int i = 2131951747;
        stringLowerA = i;
        int i2 = 2131951748;
        stringLowerB = i2;
        int i3 = 2131952582;
        stringLowerC = i3;
        int i4 = 2131952583;
        stringLowerD = i4;
        int i5 = 2131952584;
        stringLowerE = i5;
        int i6 = 2131952588;
        stringLowerF = i6;
        int i7 = 2131952589;
        stringLowerG = i7;
        int i8 = 2131952590;
        stringLowerH = i8;
        int i9 = 2131952591;
        stringLowerI = i9;
        int i10 = 2131952592;
        stringLowerJ = i10;
        int i11 = 2131952613;
        stringLowerK = i11;
        int i12 = 2131952614;
        stringLowerL = i12;
        int i13 = 2131952615;
        stringLowerM = i13;
        int i14 = 2131952620;
        stringLowerN = i14;
        int i15 = 2131952621;
        stringLowerO = i15;
        int i16 = 2131952625;
        stringLowerP = i16;
        int i17 = 2131952629;
        stringLowerQ = i17;
        int i18 = 2131952639;
        stringLowerR = i18;
        int i19 = 2131952647;
        stringLowerS = i19;
        int i20 = 2131952664;
        stringLowerT = i20;
        int i21 = 2131952665;
        stringLowerU = i21;
        int i22 = 2131952667;
        stringLowerV = i22;
        int i23 = 2131952670;
        stringLowerW = i23;
        int i24 = 2131952675;
        stringLowerX = i24;
        int i25 = 2131952677;
        stringLowerY = i25;
        int i26 = 2131952678;
        stringLowerZ = i26;
        int i27 = 2131952697;
        stringUpperA = i27;
        int i28 = 2131952699;
        stringUpperB = i28;
        int i29 = 2131952705;
        stringUpperC = i29;
        int i30 = 2131952706;
        stringUpperD = i30;
        int i31 = 2131952707;
        stringUpperE = i31;
        int i32 = 2131952708;
        stringUpperF = i32;
        int i33 = 2131952710;
        stringUpperG = i33;
        int i34 = 2131952714;
        stringUpperH = i34;
        int i35 = 2131952715;
        stringUpperI = i35;
        int i36 = 2131952723;
        stringUpperJ = i36;
        int i37 = 2131952724;
        stringUpperK = i37;
        int i38 = 2131952736;
        stringUpperL = i38;
        int i39 = 2131952760;
        stringUpperM = i39;
    }

    // Population-data (jakkependudukan) screens, by the names their code reads.
    public static int mainTitle = id.go.evrazo.smartcity.jaki.R.string.kependudukan_main_title;
    /**
     * recipientFailMessage, unexpectedFailMessage and unexpectedMessage name three separate
     * resources, so changing one text leaves the others untouched.
     */
    public static int recipientFailMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_recipient_fail;
    public static int unexpectedFailMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_unexpected_fail;
    public static int imperfectVerificationMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_imperfect_verification;
    public static int ignoredSnackMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_ignored_snack;
    /**
     * Holds the id of a string resource, not the URL text; pass it to Context.getString or
     * Resources.getString to read the address. url_verifdukcapil below works the same way.
     */
    public static int redirectUrl = id.go.evrazo.smartcity.jaki.R.string.kependudukan_redirect_url;
    public static int noDataMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_no_data;
    public static int loadingMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_loading_message;
    /**
     * The four otp fields point at four different strings; otpRequestedMessage reads
     * kependudukan_otp_requested while otpRequestMessage reads kependudukan_otp_request_needed, so
     * check the resource name before reusing one.
     */
    public static int otpRequestedMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_otp_requested;
    public static int otpSentMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_otp_sent;
    public static int requestFailedMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_request_failed;
    /**
     * completedMessage is bound to kependudukan_status_complete, a resource name unlike the field
     * name.
     */
    public static int completedMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_status_complete;
    public static int unexpectedMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_unexpected_message;
    public static int inputTitle = id.go.evrazo.smartcity.jaki.R.string.kependudukan_input_title;
    /**
     * The two capture fields name different resources, kependudukan_swafoto_ktp_title and
     * kependudukan_swafoto_title; swapping them swaps the texts read through them.
     */
    public static int ver_case_ktp_capture = id.go.evrazo.smartcity.jaki.R.string.kependudukan_swafoto_ktp_title;
    public static int ver_case_swafoto_capture = id.go.evrazo.smartcity.jaki.R.string.kependudukan_swafoto_title;
    public static int registrationTitle = id.go.evrazo.smartcity.jaki.R.string.kependudukan_registration_title;
    /**
     * Always kependudukan_gender_male; search for the resource name, not the field name.
     */
    public static int genderMatchLabel = id.go.evrazo.smartcity.jaki.R.string.kependudukan_gender_male;
    /**
     * defaultOptionValue and alternateOptionValue name two separate resources.
     */
    public static int defaultOptionValue = id.go.evrazo.smartcity.jaki.R.string.kependudukan_option_default;
    public static int alternateOptionValue = id.go.evrazo.smartcity.jaki.R.string.kependudukan_option_alternate;
    public static int imageLoadError = id.go.evrazo.smartcity.jaki.R.string.kependudukan_image_load_error;
    public static int otpRequestMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_otp_request_needed;
    public static int otpNoticeMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_otp_notice;
    /**
     * The three notFound fields name three separate resources, so each text can be edited alone.
     */
    public static int notFoundMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_not_found;
    public static int notFoundDetailMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_not_found_detail;
    public static int notFoundHintMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_not_found_hint;
    /**
     * The three logoutDialog fields name three separate resources whose names pair them as title,
     * message and confirm text.
     */
    public static int logoutDialogTitle = id.go.evrazo.smartcity.jaki.R.string.kependudukan_logout_title;
    public static int logoutDialogMessage = id.go.evrazo.smartcity.jaki.R.string.kependudukan_logout_message;
    public static int logoutDialogConfirm = id.go.evrazo.smartcity.jaki.R.string.kependudukan_logout_confirm;
    /**
     * hint_direction is bound to kependudukan_hint_direction, a resource no other field here
     * shares.
     */
    public static int hint_direction = id.go.evrazo.smartcity.jaki.R.string.kependudukan_hint_direction;
    /**
     * app_bar_title reads kependudukan_detail_title, while mainTitle holds
     * kependudukan_main_title; they are different strings.
     */
    public static int app_bar_title = id.go.evrazo.smartcity.jaki.R.string.kependudukan_detail_title;
    /**
     * loading_2, general_loading and loadingMessage all hold the id of
     * kependudukan_loading_message; giving one its own text needs a new resource bound to that
     * field only.
     */
    public static int loading_2 = id.go.evrazo.smartcity.jaki.R.string.kependudukan_loading_message;
    public static int general_loading = id.go.evrazo.smartcity.jaki.R.string.kependudukan_loading_message;
    public static int url_verifdukcapil = id.go.evrazo.smartcity.jaki.R.string.kependudukan_url_verifdukcapil;
}
