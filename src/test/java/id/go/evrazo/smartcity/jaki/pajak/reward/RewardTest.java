package id.go.evrazo.smartcity.jaki.pajak.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PickLocationResult;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructSourceItem;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.TaxType;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/**
 * Receipt rewards. The tax home shows them only on tablets (the isTablet setting), so these start
 * their screens as the tax home and the reward screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void collectShowsTheInfoThenSearchesThePlacesOnTheServer() {
        UiDriver ui = new UiDriver();
        ui.start(JakRewardCollectActivity.createIntent(app));
        assertTrue(ui.texts().contains("Upload receipts of your purchases and collect reward points."));
        ui.tap("Lanjut");

        assertTrue(ui.texts().contains("Find the place of your purchase"));
        ui.type("id/searchInput", "kopi");
        ui.tap("id/searchButton");
        assertTrue(ui.texts().contains(TaxScreens.noConnection()));
    }

    @Test
    public void infoTickedNotToShowAgainIsSkippedNextTime() {
        UiDriver ui = new UiDriver();
        ui.start(JakRewardCollectActivity.createIntent(app));
        ui.tap("Jangan tampilkan lagi");
        ui.tap("Lanjut");

        ui.start(JakRewardCollectActivity.createIntent(app));
        assertTrue(ui.texts().contains("Find the place of your purchase"));
        assertTrue(!ui.texts().contains("Lanjut"));
    }

    @Test
    public void submittingAReceiptTakesItsPhotoAndUploadsItToTheServer() throws Exception {
        File picture = new File(app.getCacheDir(), "receipt.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("camera.picture", picture.getPath());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        StructSourceItem place = new StructSourceItem();
        place.setObjectName("Kopi Kota");
        place.setTaxObjectNumber("1234567890123");
        place.setType(new TaxType());
        place.setLocation(new Location(-6.2, 106.8));

        // Picasso gets its context from its content provider, which the library's manifest
        // declares; the app's manifest here doesn't carry the libraries' entries.
        Robolectric.setupContentProvider(PicassoProvider.class);

        UiDriver ui = new UiDriver();
        try {
            ui.start(JakRewardSubmitStructActivity.createIntent(app, place));
            // With the camera allowed, the photo step opens the camera at once.
            assertTrue(ui.current() instanceof JakRewardTakePhotoActivity);
            ui.tap("id/captureButton");

            assertTrue(ui.current() instanceof JakRewardSubmitStructActivity);
            assertTrue(ui.find("id/statusTitleText").isEnabled());
            ui.tap("Lanjut");
            assertTrue(ui.texts().contains(TaxScreens.noConnection()));
        } finally {
            System.clearProperty("camera.picture");
        }
    }

    @Test
    public void mapReturnsThePickedPoint() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        UiDriver ui = new UiDriver();
        Activity map = ui.start(JakRewardOpenStreetMapActivity.createIntent(app));
        ui.tap("Pilih lokasi");

        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        PickLocationResult result = (PickLocationResult) shadowOf(map).getResultIntent().getSerializableExtra("data");
        assertNotNull(result.getLocation());
    }

    @Test
    public void pointHistoryShowsTheServerError() {
        UiDriver ui = new UiDriver();
        ui.start(JakRewardActivity.createHistoryIntent(app));

        assertTrue(ui.texts().contains("Point history"));
        assertTrue(ui.texts().contains(TaxScreens.noConnection()));
    }
}
