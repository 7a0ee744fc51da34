/*
 * Drives QRCodeScannerActivity with a QR picture from QrPictures in place of a camera frame: each
 * test sets the picture before starting the scanner, and tearDown clears it. Plain text yields a
 * dialog offering copy, a link yields one offering to open it, the for-result intent returns the
 * text, and back or a denied camera permission closes the scanner.
 */
package id.go.evrazo.smartcity.jaki.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The QR code scanner: the code scanner stand-in reads a picture in place of the camera, and the
 * scanner offers actions on the text or returns it to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScannerActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clearing the system property after every test keeps one test's picture from being
        // decoded in the next.
        QrPictures.hide();
    }

    @Test
    public void scannedTextCanBeCopied() throws Exception {
        // The picture must be in place before the activity starts, so its first scan decodes this
        // text.
        QrPictures.show("halo warga");
        UiDriver ui = new UiDriver();
        Activity scanner = ui.start(QRCodeScannerActivity.newIntent(app));

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("halo warga"));
        assertTrue(texts.contains("Salin teks"));
        // Plain text gets no open-link action.
        assertTrue(!texts.contains("Buka tautan"));

        // The result dialog is the latest shown; item 0 is the copy action for plain text, and
        // settle lets the click's work finish.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);
        ui.settle();

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("halo warga", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.label_qr_scan_copied), ShadowToast.getTextOfLatestToast());
        // Copying also finishes the scanner.
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void scannedLinkCanBeOpened() throws Exception {
        QrPictures.show("https://kota.example/layanan");
        UiDriver ui = new UiDriver();
        ui.start(QRCodeScannerActivity.newIntent(app));
        assertTrue(ui.texts().toString(), ui.texts().contains("Buka tautan"));

        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // For a link, item 0 is the open action, which sends out a view intent.
        items.performItemClick(items.getChildAt(0), 0, 0);
        ui.settle();

        // The last intent in ui.external is the one the click produced.
        Intent opened = ui.external.get(ui.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://kota.example/layanan", opened.getDataString());
    }

    @Test
    public void scanForResultReturnsTheText() throws Exception {
        QrPictures.show("KODE-123");
        new UiDriver();
        // The camera permission is granted directly because this test builds the activity with
        // Robolectric rather than through the driver.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scanner = Robolectric.buildActivity(QRCodeScannerActivity.class,
                QRCodeScannerActivity.newIntentForResult(app, "Pindai", "Arahkan ke kode")).setup().get();
        // Polls up to 20 rounds, each idling 100 ms of looper time and sleeping 20 ms of real
        // time, so work off the main looper can post its result; at most 2 s of looper time in
        // all.
        for (int i = 0; i < 20 && !scanner.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The decoded text comes back in EXTRA_TEXT with RESULT_OK.
        assertEquals("KODE-123", shadowOf(scanner).getResultIntent().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backFromTheResultClosesTheScanner() throws Exception {
        QrPictures.show("halo warga");
        UiDriver ui = new UiDriver();
        Activity scanner = ui.start(QRCodeScannerActivity.newIntent(app));
        assertTrue(ui.texts().contains("Salin teks"));

        // Back while the result dialog shows destroys the scanner and leaves no activity.
        ui.back();
        assertTrue(scanner.isDestroyed());
        assertTrue(String.valueOf(ui.current()), ui.current() == null);
    }

    @Test
    public void deniedCameraClosesTheScanner() throws Exception {
        QrPictures.show("halo warga");
        UiDriver ui = new UiDriver();
        ui.allowPermissions = false;
        ui.start(QRCodeScannerActivity.newIntent(app));

        // With the camera denied the scanner closes at once and explains why in a toast.
        assertEquals(null, ui.current());
        assertEquals(app.getString(R.string.label_qr_scan_camera_rationale), ShadowToast.getTextOfLatestToast());
    }
}
