/*
 * Holds the R.string ids that the one-time code and PIN code screens read for their instruction,
 * countdown, resend prompt, loading, error and success texts.
 */
package res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the PIN code screens.
 */
public final class StringIds {
    public static int otpInstruction = R.string.account_otp_instruction;
    public static int minuteSeparator = R.string.account_minute_separator;
    public static int resendTitle = R.string.account_otp_resend_title;
    public static int resendMessage = R.string.account_otp_resend_message;
    public static int loadingMessage = R.string.account_loading;
    public static int otpErrorMessage = R.string.account_otp_error_message;
    public static int otpErrorTitle = R.string.account_otp_error_title;
    /**
     * errorTitle and successTitle are separate from the code-specific otpErrorTitle and
     * successMessage.
     */
    public static int errorTitle = R.string.account_error_title;
    public static int successTitle = R.string.account_success_title;
    public static int successMessage = R.string.account_otp_success_message;
    public static int pinUnsetMessage = R.string.account_pin_unset_message;
}
