package resources;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Strings of the population-data (jakkependudukan) screens, by the names their code reads.
 */
public final class StringRes {
    public static int photoSetTag = R.string.p3c_photo_set_tag;
    public static int headerStepOne = R.string.p3c_header_step_one;
    public static int headerStepTwo = R.string.p3c_header_step_two;
    public static int headerStepThree = R.string.p3c_header_step_three;
    public static int screenTitle = R.string.p3c_input_title;
    public static int permissionTitle = R.string.p3c_permission_title;
    public static int cameraPermissionRequired = R.string.p3c_camera_permission_required;
    public static int progressMessage = R.string.p3c_loading_message;
    public static int otpSentMessage = R.string.p3c_otp_sent_to;
    public static int statusOtpResend = R.string.p3c_status_otp_resend;
    public static int otpResentMessage = R.string.p3c_otp_resent_message;
    public static int statusComplete = R.string.p3c_status_complete;
    public static int timeSeparator = R.string.p3c_time_separator;
}
