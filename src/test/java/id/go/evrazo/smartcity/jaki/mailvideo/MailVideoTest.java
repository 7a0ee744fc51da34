/*
 * Checks the mail-video route with the camera and video permissions granted: the disclosure shown
 * before the first recording, the camera request, and the mail request built from the returned
 * video. Neither the camera nor the mail app runs. Intents the screen sends out are read from
 * ui.external, and results are fed back through Robolectric's shadow of the activity. The record
 * helper taps record again and returns the newest capture intent after checking its action and
 * duration limit. The second test checks that cancelling the video report prompt leaves both
 * screens.
 */
package id.go.evrazo.smartcity.jaki.mailvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import id.go.evrazo.smartcity.jaki.laporan.newreport.LaporanBaruVideoActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The video report by mail, from the "report/mail-video" route: disclosure, the camera, then the
 * mail app with the video attached; a file URI or no recording ends in a message instead.
 */
@RunWith(RobolectricTestRunner.class)
public class MailVideoTest {

    /**
     * Meant for use after the disclosure was dismissed, so the tap goes straight to the camera and
     * the newest external intent is the capture request.
     */
    private Intent record(UiDriver ui) {
        ui.tap("Rekam Video");
        Intent capture = ui.external.get(ui.external.size() - 1);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // Recording is capped at 15 seconds. The default of 0 would show that the extra is
        // missing.
        assertEquals(15, capture.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        return capture;
    }

    @Test
    public void aRecordedVideoGoesToTheMailAppAndOnlyContentUrisAreSent() {
        UiDriver ui = new UiDriver();
        ui.launch();
        // Granted before the screen starts, so no permission request comes between the tap and the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO);
        ui.start(UiDriver.view("jaki:///feature/report/mail-video"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof MailVideoActivity);

        // The first recording asks for the disclosure; closing it goes on to the camera.
        ui.tap("Rekam Video");
        // Closing the disclosure continues to the camera rather than cancelling.
        ui.tap("Tutup");
        Intent capture = ui.external.get(ui.external.size() - 1);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // Kept so that every later result is delivered to this same activity instance.
        Activity screen = ui.current();
        Uri video = Uri.parse("content://media/external/video/media/7");
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(video));
        ui.settle();

        // The newest outside intent after the result is the send request.
        Intent mail = ui.external.get(ui.external.size() - 1);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The send intent names one package, so it opens that mail app directly rather than
        // through a chooser.
        assertEquals("com.google.android.gm", mail.getPackage());
        // The returned content URI is attached unchanged as the stream.
        assertEquals(video, mail.getParcelableExtra(Intent.EXTRA_STREAM));
        // Only the first recipient is checked, and it must be the report address.
        assertEquals("laporan@city.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // A file URI is not handed to another app.
        shadowOf(screen).receiveResult(record(ui), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/video.mp4")));
        ui.settle();
        // A file URI is refused with this message.
        assertEquals("Video tidak dapat dikirim", ui.toast());

        // A cancelled recording sends nothing.
        shadowOf(screen).receiveResult(record(ui), Activity.RESULT_CANCELED, null);
        ui.settle();
        // A cancelled recording carries no data and gets its own message.
        assertEquals("Video tidak direkam", ui.toast());
    }

    @Test
    public void batalOnTheVideoReportPromptLeavesWithoutOpeningIt() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(LaporanBaruVideoActivity.createIntent(RuntimeEnvironment.getApplication()));
        // Batal answers the prompt shown on the video report screen.
        ui.tap("Batal");

        // If either screen were still current, the prompt would have opened it or stayed.
        assertTrue(String.valueOf(ui.current()), !(ui.current() instanceof MailVideoActivity)
                && !(ui.current() instanceof LaporanBaruVideoActivity));
    }
}
