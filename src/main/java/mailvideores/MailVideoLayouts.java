package mailvideores;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layouts of the mail video screen.
 */
public final class MailVideoLayouts {
    public static int activityMailVideo = R.layout.activity_mail_video;
    public static int fragmentText = R.layout.fragment_mail_video_text;
}
