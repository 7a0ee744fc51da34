package id.go.evrazo.smartcity.jaki.laporan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.DeviceLocation;
import com.otaliastudios.cameraview.CameraView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.feedbackui.FeedbackDialogFragment;
import app.gallery.ReportFeedbackViewModel;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.FeedbackImage;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/**
 * Feedback on a report: the rating sheet that the report's detail opens when its stars are set
 * (here opened as the detail opens it, since the detail itself can't be read from the report API's
 * own address), with its rules, a photo from the camera, and the send, which can't reach the
 * media API's own address.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFeedbackTest {

    @After
    public void tearDown() {
        System.clearProperty(CameraView.PICTURE_PROPERTY);
    }

    @Test
    public void lowRatingNeedsAReasonAndAPhotoKeepsWhereItWasTaken() throws Exception {
        ReportFixtures.phone();
        System.setProperty(CameraView.PICTURE_PROPERTY, ReportFixtures.photo("feedback.jpg", null).getPath());
        Application app = RuntimeEnvironment.getApplication();
        DeviceLocation.set(app, -6.2088, 106.8456);
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/report/r-17"));
        FragmentActivity detail = (FragmentActivity) ui.current();
        assertTrue(String.valueOf(detail), detail instanceof DetailLaporanActivity);
        FeedbackDialogFragment sheet = FeedbackDialogFragment.newInstance("r-17", 2f, new ArrayList<>());
        sheet.show(detail.getSupportFragmentManager(), "input_rating_fragment");
        ui.settle();
        Dialog dialog = sheet.getDialog();

        ((EditText) dialog.findViewById(R.id.feedback_input)).setText("Kurang");
        dialog.findViewById(R.id.submit_button).performClick();
        ui.settle();
        assertTrue(ui.texts().toString(), ui.texts().contains(app.getString(R.string.feedback_too_short_message, 10)));

        RecyclerView photos = dialog.findViewById(R.id.photo_recycler_view);
        photos.getChildAt(0).performClick();
        ui.settle();
        ui.tap("Tutup");
        ui.tap("Ambil foto");
        assertTrue(String.valueOf(ui.current()), ui.current() == detail);
        FeedbackImage image = new ViewModelProvider(sheet).get(ReportFeedbackViewModel.class).getImages().get(0);
        assertNotNull(image.getUrl());
        assertEquals("camera", image.getFrom());
        assertEquals(-6.2088, image.getLocation().getLatitude(), 1e-6);
        assertEquals(106.8456, image.getLocation().getLongitude(), 1e-6);

        ((EditText) dialog.findViewById(R.id.feedback_input)).setText("Aspal tambalan sudah retak lagi");
        dialog.findViewById(R.id.submit_button).performClick();
        ui.settle();
        assertTrue(ui.texts().toString(), ui.texts().contains(ReportFixtures.serverUnreachable()));
    }
}
