package id.go.evrazo.smartcity.jaki;

import android.app.Activity;

import id.go.evrazo.smartcity.jaki.testing.PhoneGallery;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command of README.md: starts the app from the manifest's launcher under Robolectric,
 * then plays the steps given in the "steps" property, separated by ";":
 * {@code tap:TEXT}, {@code tap:id/NAME}, {@code type:id/NAME=TEXT} ({@code @code} for the last code that the
 * stand-in sent), {@code key:id/NAME} (the keyboard's action key), {@code enter:id/NAME} (the Enter key),
 * {@code hold:TARGET=SECONDS}, {@code open:URI} (a link, as from another app), {@code push:JSON} (a push
 * with that data, tapped), {@code start:CLASS} (an activity of the app), {@code back} and {@code wait}.
 * The property "remote.priority_update" is the remote setting of that name, kept before the app starts. After the
 * start and after each step it prints the texts on the screen and saves NN.png in the build folder's screens/.
 * Its name doesn't end in Test, so the test suite doesn't run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w411dp-h840dp-xhdpi")
public class StartApp {

    @Test
    public void run() throws Exception {
        phone();
        String qualifiers = System.getProperty("qualifiers");
        if (qualifiers != null) {
            // Another device's screen, e.g. a tablet's (sw800dp-w800dp-h1280dp-xlarge), in the phone's language.
            org.robolectric.RuntimeEnvironment.setQualifiers(qualifiers.startsWith("+") ? qualifiers : "+" + qualifiers);
        }
        String priorityUpdate = System.getProperty("remote.priority_update");
        if (priorityUpdate != null) {
            // The remote settings, a Google service, as the app keeps them once fetched.
            org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", android.content.Context.MODE_PRIVATE)
                    .edit().putString("priority_update", priorityUpdate).commit();
        }
        UiDriver ui = new UiDriver();
        ui.launch();
        show(ui, 0, "start");
        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            n++;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("tap:")) {
                ui.tap(arg);
            } else if (step.startsWith("type:")) {
                String text = arg.substring(arg.indexOf('=') + 1);
                // "@code": the last code that the stand-in texted, as the person read it there.
                ui.type(arg.substring(0, arg.indexOf('=')), text.equals("@code") ? stub.StubServer.lastCode : text);
            } else if (step.startsWith("key:")) {
                ui.key(arg);
            } else if (step.startsWith("enter:")) {
                ui.enter(arg);
            } else if (step.startsWith("push:")) {
                ui.push(new org.json.JSONObject(arg));
            } else if (step.startsWith("hold:")) {
                ui.hold(arg.substring(0, arg.lastIndexOf('=')), Double.parseDouble(arg.substring(arg.lastIndexOf('=') + 1)));
            } else if (step.startsWith("open:")) {
                ui.start(UiDriver.view(arg));
            } else if (step.startsWith("start:")) {
                ui.start(new android.content.Intent(ui.current(), Class.forName(arg)));
            } else if (step.equals("back")) {
                ui.back();
            } else {
                ui.settle();
            }
            show(ui, n, step);
        }
    }

    /**
     * The phone the app runs on: GPS that is switched on, and a back camera whose picture is the JPEG
     * named by the "camera.picture" property (a plain picture unless one is given) and whose camera
     * app records the video file named by "camera.video" (a few made-up bytes unless one is given),
     * and a gallery holding the JPEG named by "gallery.picture" (else a photo taken now in the city).
     */
    private static void phone() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowPackageManager packages = org.robolectric.Shadows.shadowOf(app.getPackageManager());
        packages.setSystemFeature(android.content.pm.PackageManager.FEATURE_LOCATION, true);
        packages.setSystemFeature(android.content.pm.PackageManager.FEATURE_LOCATION_GPS, true);
        packages.setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.location.LocationManager.class))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.hardware.camera2.CameraManager.class))
                .addCamera("0", org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics());
        if (System.getProperty("camera.picture") == null) {
            File picture = new File(app.getCacheDir(), "camera-picture.jpg");
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(android.graphics.Color.rgb(70, 130, 180));
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            System.setProperty("camera.picture", picture.getPath());
        }
        if (System.getProperty("camera.video") == null) {
            File video = new File(app.getCacheDir(), "camera-video.mp4");
            java.nio.file.Files.write(video.toPath(), "made-up video".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            System.setProperty("camera.video", video.getPath());
        }
        File photo = new File(System.getProperty("gallery.picture", ""));
        if (!photo.isFile()) {
            photo = new File(app.getCacheDir(), "gallery-photo.jpg");
            java.nio.file.Files.copy(new File(System.getProperty("camera.picture")).toPath(), photo.toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(photo.getPath());
            exif.setLatLong(-6.2088, 106.8456);
            exif.setAttribute(androidx.exifinterface.media.ExifInterface.TAG_DATETIME,
                    new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date()));
            exif.saveAttributes();
        }
        PhoneGallery.install(photo);
    }

    private static void show(UiDriver ui, int n, String step) throws Exception {
        Activity activity = ui.current();
        System.out.println("==== " + n + ". " + step + " -> " + (activity == null ? "(no activity)" : activity.getClass().getName()));
        for (String text : ui.texts()) {
            System.out.println("  " + text);
        }
        while (!ui.external.isEmpty()) {
            System.out.println("  (outside the app) " + ui.external.remove(0));
        }
        if (activity != null) {
            File png = new File(System.getProperty("screens.dir", "target/screens"), String.format("%02d.png", n));
            ui.screenshot(png);
            System.out.println("  screen: " + png);
        }
    }
}
