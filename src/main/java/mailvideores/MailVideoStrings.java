/*
 * Static R.string ids for the mail video screen: the disclosure, the email subject, body and
 * recipient, the messages for an invalid or unrecorded video, for denied permission and for a
 * missing email or camera app, plus the instructions.
 */
package mailvideores;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the mail video screen.
 */
public final class MailVideoStrings {
    public static int disclosureMessage = R.string.mail_video_disclosure;
    public static int emailSubject = R.string.mail_video_email_subject;
    public static int emailBody = R.string.mail_video_email_body;
    public static int emailRecipient = R.string.mail_video_email_recipient;
    public static int invalidVideo = R.string.mail_video_invalid_video;
    public static int permissionDenied = R.string.mail_video_permission_denied;
    public static int videoNotRecorded = R.string.mail_video_not_recorded;
    public static int noEmailApp = R.string.mail_video_no_email_app;
    public static int noCameraApp = R.string.mail_video_no_camera_app;
    public static int instructions = R.string.mail_video_instructions;
}
