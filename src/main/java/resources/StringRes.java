/*
 * Holds the R.string ids that the population-data screens read: the step headers, the title, the
 * camera permission texts, the loading text, the OTP messages and the time separator.
 */
package resources;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Strings of the population-data (jakkependudukan) screens, by the names their code reads.
 */
public final class StringRes {
    public static int photoSetTag = R.string.kependudukan_photo_set_tag;
    /**
     * The three step headers follow the form's step order: one, two, three.
     */
    public static int headerStepOne = R.string.kependudukan_header_step_one;
    public static int headerStepTwo = R.string.kependudukan_header_step_two;
    public static int headerStepThree = R.string.kependudukan_header_step_three;
    public static int screenTitle = R.string.kependudukan_input_title;
    public static int permissionTitle = R.string.kependudukan_permission_title;
    public static int cameraPermissionRequired = R.string.kependudukan_camera_permission_required;
    public static int progressMessage = R.string.kependudukan_loading_message;
    /**
     * otpSentMessage, statusOtpResend and otpResentMessage are three separate resources: one for
     * the first send, one for the resend status and one for the resend notice.
     */
    public static int otpSentMessage = R.string.kependudukan_otp_sent_to;
    public static int statusOtpResend = R.string.kependudukan_status_otp_resend;
    public static int otpResentMessage = R.string.kependudukan_otp_resent_message;
    public static int statusComplete = R.string.kependudukan_status_complete;
    public static int timeSeparator = R.string.kependudukan_time_separator;
}
