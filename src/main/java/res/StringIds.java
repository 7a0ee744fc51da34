package res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the PIN code screens.
 */
public final class StringIds {
    public static int otpInstruction = R.string.p3_otp_instruction;
    public static int minuteSeparator = R.string.p3_minute_separator;
    public static int resendTitle = R.string.p3_otp_resend_title;
    public static int resendMessage = R.string.p3_otp_resend_message;
    public static int loadingMessage = R.string.p3_loading;
    public static int otpErrorMessage = R.string.p3_otp_error_message;
    public static int otpErrorTitle = R.string.p3_otp_error_title;
    public static int errorTitle = R.string.p3_error_title;
    public static int successTitle = R.string.p3_success_title;
    public static int successMessage = R.string.p3_otp_success_message;
    public static int pinUnsetMessage = R.string.p3_pin_unset_message;
}
