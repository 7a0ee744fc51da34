/*
 * Static R.id values for the mail video screen: its bottom sheet, capture and close buttons, top
 * and bottom containers, and instruction text.
 */
package mailvideores;

import id.go.evrazo.smartcity.jaki.R;

/**
 * View ids of the mail video screen.
 */
public final class MailVideoIds {
    public static int bottomSheet = R.id.mail_video_bottom_sheet;
    public static int captureButton = R.id.mail_video_capture_button;
    public static int closeButton = R.id.mail_video_close_button;
    public static int topContainer = R.id.mail_video_top_container;
    public static int bottomContainer = R.id.mail_video_bottom_container;
    public static int instructionText = R.id.mail_video_instruction_text;
}
