/*
 * Walks a signed-in user through the new-report flow by tapping and typing through UiDriver,
 * checking which activity is current after each step. setUp resets StubServer and gives the phone
 * a camera, GPS and permissions through ReportFixtures.phone, then launches the app and signs in.
 * Tests that use the camera point CameraView.PICTURE_PROPERTY at a generated JPEG, and tearDown
 * clears it. One test sends a report and checks what the server stored and what the lists and
 * detail show; the others cover a gallery photo's EXIF location, a gallery original that cannot be
 * opened, and length limits.
 */
package id.go.evrazo.smartcity.jaki.laporan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.otaliastudios.cameraview.CameraView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.resource.ResourceIds;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.AturLokasiLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.CaptureImageLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.LaporanTerkirimActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.PilihKategoriLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.TinjauLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.TulisDetailLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.PhoneGallery;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * A new report, from the Lapor button of the home screen: photo (camera or gallery), location,
 * details, category from the server, review, sent; then it shows in the public list and in my
 * reports, and its detail shows the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class NewReportTest {

    /**
     * At 83 characters it is over 80, so lists show its first 80 (ending "setiap ma") plus "...".
     * It is also past the 50 characters the details step needs.
     */
    private static final String DESCRIPTION =
            "Jalan di depan pasar berlubang besar dan membahayakan pengendara motor setiap malam";

    /**
     * Typed at the manual location step, it must then show on the review screen and be stored as
     * location_text.
     */
    private static final String ADDRESS =
            "Jalan Medan Merdeka Selatan 8, Gambir, Jakarta Pusat, di depan gerbang timur";

    /**
     * A new driver per test, made in setUp after the server reset and shared with openCamera.
     */
    private UiDriver ui;

    @Before
    public void setUp() {
        // The server reset and the phone's hardware and permissions come before launch, so the app
        // starts on fresh data with everything granted; sign-in needs the launched app.
        StubServer.start().reset();
        ReportFixtures.phone();
        ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
    }

    @After
    public void tearDown() {
        // Cleared so no later test picks up a picture path left over from this one; the gallery
        // tests never set it.
        System.clearProperty(CameraView.PICTURE_PROPERTY);
    }

    /** Opens the camera step from the Lapor button, past the intro and the camera disclosure. */
    private void openCamera() {
        ui.tap("id/reportButton");
        ui.tap("id/submit_button");
        ui.tap("Tutup");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CaptureImageLaporanActivity);
    }

    @Test
    public void cameraReportIsSentWithTheServersCategoryAndShowsInTheListAndInMyReportsWithItsPhoto() throws Exception {
        // Must be set before openCamera; it points the camera at a 64x48 JPEG from
        // ReportFixtures.photo that has no EXIF location.
        System.setProperty(CameraView.PICTURE_PROPERTY, ReportFixtures.photo("shot.jpg", null).getPath());
        openCamera();
        ui.tap("Ambil foto");
        ui.tap("Lanjut");
        assertTrue(ui.current() instanceof AturLokasiLaporanActivity);
        // Manual input lets the address be typed rather than picked.
        ui.tap("id/manual_input_button");
        ui.type("id/description_input", ADDRESS);
        ui.tap("id/submit_button");
        // The typed address must show on the location screen before it is saved.
        assertTrue(ui.texts().toString(), ui.texts().contains(ADDRESS));
        ui.tap("id/save_button");
        ui.type("id/description_edit", DESCRIPTION);
        ui.tap("id/submit_button");
        // DESCRIPTION clears the 50-character minimum, so the flow moves on to the category step.
        assertTrue(ui.current() instanceof PilihKategoriLaporanActivity);
        // The report list's button and link, which share the category step's layout, don't show there.
        assertTrue(ui.texts().toString(), !ui.texts().contains("Lihat Semua Laporan") && !ui.texts().contains("Laporan Saya"));
        // "Saluran Air" is one of the stand-in's categories, not of the app's own four.
        ui.tap("Saluran Air");
        assertTrue(ui.current() instanceof TinjauLaporanActivity);
        List<String> review = ui.texts();
        assertTrue(review.toString(), review.contains(DESCRIPTION) && review.contains("Saluran Air")
                && review.contains(ADDRESS));

        // The terms unchecked again: the report isn't sent.
        ui.tap("id/check_box");
        // The second tap unchecks the box that the first tap checked.
        ui.tap("id/check_box");
        ui.tap("id/action_button");
        assertTrue(ui.current() instanceof TinjauLaporanActivity);
        // The toast is compared with the app's own resource string rather than fixed text.
        assertEquals(RuntimeEnvironment.getApplication().getString(ResourceIds.agreement_required), ShadowToast.getTextOfLatestToast());

        ui.tap("id/check_box");
        ui.tap("id/action_button");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LaporanTerkirimActivity);
        ui.tap("Ke Laporan Warga");
        // The list shows the new report under the server's category, with its description cut to
        // 80 characters.
        assertTrue(ui.texts().toString(), ui.texts().contains("Saluran Air")
                && ui.texts().contains(DESCRIPTION.substring(0, 80) + "..."));
        ui.tap("Laporan Saya");
        assertTrue(ui.texts().toString(), ui.texts().contains(DESCRIPTION.substring(0, 80) + "..."));
        // Its detail shows the photo sent, loaded back from the stand-in: 64x48, blue on the left.
        ui.tap(DESCRIPTION.substring(0, 80) + "...");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DetailLaporanActivity);
        Bitmap photo = ((BitmapDrawable) ((ImageView) ui.find("id/banner_image")).getDrawable()).getBitmap();
        assertEquals(List.of(64, 48), List.of(photo.getWidth(), photo.getHeight()));
        // Pixel (8, 24) lies in the left half, which ReportFixtures.photo paints 0x3366cc (blue
        // 0xcc, red 0x33). The 0xb0 and 0x60 bounds leave room for JPEG changes.
        assertTrue(Integer.toHexString(photo.getPixel(8, 24)), Color.blue(photo.getPixel(8, 24)) > 0xb0 && Color.red(photo.getPixel(8, 24)) < 0x60);
        // Index 6 is read as the report just sent, the seventh in the collection.
        Map<?, ?> sent = (Map<?, ?>) StubServer.start().collection("reports").get(6);
        // These are the signed-in user's id, the id behind the "Saluran Air" choice, and the typed
        // address.
        assertEquals(List.of("user-warga", "saluran-air", ADDRESS),
                List.of(sent.get("user_id"), sent.get("category_id"), sent.get("location_text")));
    }

    @Test
    public void galleryPhotoBringsTheLocationWrittenInIt() throws Exception {
        // The coordinates -6.1754, 106.8272 are written into the photo's EXIF along with the
        // current time.
        File photo = ReportFixtures.photo("gallery.jpg", new double[]{-6.1754, 106.8272});
        // The photo goes into the phone's gallery, so the picker opened by "Galeri" can list it.
        PhoneGallery.install(photo);
        openCamera();
        ui.tap("Galeri");
        ui.tap("id/image_view");
        ui.tap("Lanjut");

        assertTrue(ui.current() + " " + ui.texts(), ui.current() instanceof AturLokasiLaporanActivity);
        // The gallery step passes its result to the location step as the "newReportParam" extra,
        // so reading it shows what was taken from the photo.
        NewReportParam param = (NewReportParam) ui.current().getIntent().getSerializableExtra("newReportParam");
        assertEquals("gallery", param.getImageFrom());
        // The 1e-4 tolerance absorbs rounding when EXIF stores the coordinates as rationals.
        assertEquals(-6.1754, param.getLatitude(), 1e-4);
        assertEquals(106.8272, param.getLongitude(), 1e-4);
    }

    @Test
    public void galleryPhotoWhoseOriginalThePhoneRefusesSaysItCannotBeRead() throws Exception {
        PhoneGallery.install(ReportFixtures.photo("gallery.jpg", new double[]{-6.1754, 106.8272}));
        // The phone refuses the photo's original, as it does for an app without media location access.
        Uri original = MediaStore.setRequireOriginal(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1));
        // Any stream opened on that URI throws, whatever permissions setUp granted.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(original, () -> {
            throw new UnsupportedOperationException("Caller must hold ACCESS_MEDIA_LOCATION permission to access original");
        });
        openCamera();
        ui.tap("Galeri");
        ui.tap("id/image_view");

        // The gallery step shows this message instead of moving on, so "Lanjut" is not tapped.
        assertTrue(ui.current() + " " + ui.texts(), ui.texts().contains("Data foto tidak dapat dibaca"));
    }

    @Test
    public void stepsRefuseTooLongNotesAndTooShortDescriptions() throws Exception {
        System.setProperty(CameraView.PICTURE_PROPERTY, ReportFixtures.photo("shot.jpg", null).getPath());
        openCamera();
        ui.tap("Ambil foto");
        ui.tap("Lanjut");
        Application app = RuntimeEnvironment.getApplication();

        // A 101-character note is refused, while the 16-character note below passes.
        ui.type("id/notes_input", "x".repeat(101));
        ui.tap("id/save_button");
        assertTrue(ui.current() instanceof AturLokasiLaporanActivity);
        assertEquals(app.getString(ResourceIds.notes_too_long), ShadowToast.getTextOfLatestToast());
        ui.type("id/notes_input", "Depan pos satpam");
        ui.tap("id/save_button");
        assertTrue(ui.current() instanceof TulisDetailLaporanActivity);

        // 49 characters are refused and 50 accepted, which pins the shortest accepted description
        // at 50.
        ui.type("id/description_edit", DESCRIPTION.substring(0, 49));
        ui.tap("id/submit_button");
        assertTrue(ui.current() instanceof TulisDetailLaporanActivity);
        assertEquals(app.getString(ResourceIds.descriptionTooShort), ShadowToast.getTextOfLatestToast());
        ui.type("id/description_edit", DESCRIPTION.substring(0, 50));
        ui.tap("id/submit_button");
        assertTrue(ui.current() instanceof PilihKategoriLaporanActivity);
    }
}
