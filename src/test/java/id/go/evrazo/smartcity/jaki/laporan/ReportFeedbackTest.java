/*
 * Gives the phone a camera, a fixed device location and a camera picture file, signs in, and opens
 * the user's finished report r-102. A reason that is too short is refused with a dialog. A photo
 * is then taken in the form and checked on screen, the feedback is sent, and both its display on
 * the detail and the record stored under the report are checked. tearDown clears the camera
 * property so it does not leak into other tests.
 */
package id.go.evrazo.smartcity.jaki.laporan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.DeviceLocation;
import com.otaliastudios.cameraview.CameraView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailLaporanActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * Feedback on a finished report of the user: the stars of its detail open the rating sheet, whose
 * rules refuse a low rating without a reason; a photo from the camera shows in the form and keeps
 * where it was taken, and the feedback sent shows on the detail with its photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFeedbackTest {

    @After
    public void tearDown() {
        System.clearProperty(CameraView.PICTURE_PROPERTY);
    }

    @Test
    public void lowRatingNeedsAReasonAndTheFeedbackWithItsPhotoIsReceived() throws Exception {
        ReportFixtures.phone();
        System.setProperty(CameraView.PICTURE_PROPERTY, ReportFixtures.photo("feedback.jpg", null).getPath());
        Application app = RuntimeEnvironment.getApplication();
        // Set before the photo is taken, so the photo's record can carry this latitude, which is
        // checked later to within 1e-6.
        DeviceLocation.set(app, -6.2088, 106.8456);
        StubServer server = StubServer.start();
        server.reset();
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/report/r-102"));
        // No star count is picked explicitly; the stored rating is expected to be 3 further on.
        ui.tap("id/rating_bar");

        // "Kurang" has 6 characters, fewer than the 10 that the refusal message is formatted with.
        ui.type("Tulis tanggapan Anda", "Kurang");
        ui.tap("Kirim");
        assertTrue(ui.texts().toString(), ui.texts().contains(app.getString(R.string.feedback_too_short_message, 10)));
        // Dismisses the refusal so the form can be filled in again.
        ui.tap("OK");

        ((RecyclerView) ui.find("id/photo_recycler_view")).getChildAt(0).performClick();
        // settle lets the click's work finish before the next tap looks for "Tutup".
        ui.settle();
        ui.tap("Tutup");
        ui.tap("Ambil foto");
        // Taking the photo leaves the user on the detail, with the rating form still open.
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DetailLaporanActivity);
        // The form's slot shows the photo taken (64x48).
        ImageView slot = ((RecyclerView) ui.find("id/photo_recycler_view")).getChildAt(0).findViewById(R.id.image);
        Bitmap taken = ((BitmapDrawable) slot.getDrawable()).getBitmap();
        // 64x48 is the size of ReportFixtures.photo's JPEG, so this is the file the camera was
        // given.
        assertEquals(List.of(64, 48), List.of(taken.getWidth(), taken.getHeight()));
        ui.tap("Penanganan lebih cepat");
        // At 43 characters this reason is past the 10-character minimum.
        ui.type("Tulis tanggapan Anda", "Sampah diangkut tapi baru setelah tiga hari");
        ui.tap("Kirim");

        assertEquals(app.getString(R.string.feedback_sent_message), ui.toast());
        assertTrue(ui.texts().toString(), ui.texts().contains("Cukup")
                && ui.texts().contains("Sampah diangkut tapi baru setelah tiga hari"));
        ImageView shown = ((RecyclerView) ui.find("id/list_two")).getChildAt(0).findViewById(R.id.image);
        Bitmap picture = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(List.of(64, 48), List.of(picture.getWidth(), picture.getHeight()));
        // Index 1 of reports is read as r-102, with the feedback stored as a map inside it.
        Map<?, ?> feedback = (Map<?, ?>) ((Map<?, ?>) server.collection("reports").get(1)).get("feedback");
        // The rating is 3 and the improvements hold only the one choice that was tapped.
        assertEquals(List.of(3, List.of("Penanganan lebih cepat")), List.of(feedback.get("rating"), feedback.get("improvements")));
        Map<?, ?> photo = (Map<?, ?>) ((List<?>) feedback.get("media")).get(0);
        // The photo is marked as coming from the camera, and its latitude matches the
        // DeviceLocation set above.
        assertEquals("camera", photo.get("from"));
        assertEquals(-6.2088, (Double) ((Map<?, ?>) photo.get("location")).get("latitude"), 1e-6);
        // Only the presence of an id is checked, not its value.
        assertNotNull(photo.get("id"));
    }
}
