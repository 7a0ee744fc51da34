/*
 * Renders a view into a PNG, saves it to storage, and shares the saved file. saveBadgeImage
 * captures the view with captureView and writes it to a folder picked by the sharing mode.
 * shareToTarget then turns that file into a FileProvider content URI. It sends the URI to a
 * specific app when one is requested and otherwise falls back to a system chooser. Callers are
 * expected to save first and then pass the returned file to shareToTarget.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class BadgeShareHelper {

    /**
     * Draws the view onto a new ARGB_8888 bitmap of the given size. The view must already be laid
     * out, because Bitmap.createBitmap rejects a width or height of zero.
     */
    public static Bitmap captureView(View v, int width, int height) {
        Bitmap imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas bmpCanvas = new Canvas(imageBitmap);
        v.draw(bmpCanvas);
        return imageBitmap;
    }

    /**
     * Returns the target file even when writing fails, because exceptions are only logged.
     * "download" writes to the public Download folder; any other value writes to the app's
     * Pictures/RenberelJaki folder.
     */
    public static File saveBadgeImage(View view, Activity activity, String tipeSharing) throws IOException {
        File dir;
        Bitmap bitmap = captureView(view, view.getWidth(), view.getHeight());

        // The mode string is compared with equals on the argument, so a null mode throws here
        // before any file is written.
        if(tipeSharing.equals("download")) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            dir = new File(path+"/Download");
        } else {
            dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "RenberelJaki");
        }

        // Creates the whole folder chain if it is missing; the result is ignored, and a failure
        // only shows up later when the stream fails to open.
        dir.mkdirs();
        // A random UUID name gives each call a new file, so earlier badges are never overwritten
        // and the delete below seldom has anything to remove.
        String fileName = UUID.randomUUID().toString() + ".png";

        File saveFile = new File(dir, fileName);
        if (saveFile.exists()) saveFile.delete();

        try {
            try (FileOutputStream out = new FileOutputStream(saveFile, false)) {
                // PNG is lossless, so Android ignores the quality value of 90.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
            }

            // Only the download mode confirms with a toast; the other modes save without telling
            // the user.
            if(tipeSharing.equals("download")) {
                Toast.makeText(activity, "Renberel berhasil disimpan.", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return saveFile;
    }

    private static void shareWithChooser(File imageFile, String title, Activity activity, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            share.setDataAndType(uri, "image/*");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            share.setType("image/*");
            Uri uriFileSharing = Uri.fromFile(imageFile);
            share.putExtra(Intent.EXTRA_STREAM, uriFileSharing);
        }

        activity.startActivity(Intent.createChooser(share, title));
    }

    /**
     * The FileProvider authority is the package name plus ".provider". A provider with that
     * authority must be declared, and it must cover the file's folder, or getUriForFile throws
     * IllegalArgumentException.
     */
    public static void shareToTarget(File imageFile, String title, Activity activity, String tipeSharing) {
        Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(),
                activity.getPackageName() + ".provider", imageFile);

        // The story intent targets Instagram. When no app handles it, startActivity throws, and
        // the catch falls back to the general chooser.
        if (tipeSharing.equals("stories")) {
            Intent shareTarget = new Intent("com.instagram.share.ADD_TO_STORY");
            shareTarget.setDataAndType(uri, "image/*");
            // setFlags replaces every earlier flag with the read grant alone.
            shareTarget.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(shareTarget);
            } catch (Exception e) {
                shareWithChooser(imageFile, title, activity, uri);
            }
        } else if (tipeSharing.equals("whatsapp")) {
            Intent shareTarget = new Intent(Intent.ACTION_SEND);
            // Limiting the intent to the WhatsApp package makes startActivity throw when that app
            // is absent, which sends the user to the chooser instead.
            shareTarget.setPackage("com.whatsapp");
            shareTarget.putExtra(Intent.EXTRA_STREAM, uri);
            shareTarget.setDataAndType(uri, "image/*");
            shareTarget.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(shareTarget);
            } catch (Exception e) {
                shareWithChooser(imageFile, title, activity, uri);
            }
        } else {
            shareWithChooser(imageFile, title, activity, uri);
        }
    }
}
