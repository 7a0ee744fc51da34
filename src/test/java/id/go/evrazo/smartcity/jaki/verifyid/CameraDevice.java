package id.go.evrazo.smartcity.jaki.verifyid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.camera2.CameraManager;

import com.otaliastudios.cameraview.CameraView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device side of a picture, for tests: a camera that the system lists, the camera permission
 * granted by the user, and the JPEG file that the camera stand-in takes its picture from.
 */
public final class CameraDevice {

    private CameraDevice() {
    }

    public static void install() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        File picture = new File(app.getCacheDir(), "camera-picture.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty(CameraView.PICTURE_PROPERTY, picture.getPath());
    }

    public static void remove() {
        System.clearProperty(CameraView.PICTURE_PROPERTY);
    }
}
