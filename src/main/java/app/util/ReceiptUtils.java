/*
 * Helpers for presenting and sharing transaction receipts: text trimming, rupiah amount
 * formatting, fixed-position date and code extraction, rendering a view to a bitmap, saving it as
 * a PNG in app storage, and sending it through a share chooser. saveReceiptImage returns a File
 * that can be passed to shareImage.
 */
package app.util;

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
import java.util.UUID;

public class ReceiptUtils {

    /**
     * Texts over 33 characters keep their first 33 and gain "...", so a 40-character text comes
     * back as 36 characters.
     */
    public static String truncateText(String text) {
        StringBuilder truncated = new StringBuilder();
        if (text.length() > 33)
            truncated.append(text.substring(0, 33)).append("...");
        else
            truncated.append(text);
        return truncated.toString();
    }

    // Uses "." as thousands separator and "," before the fractional part
    public static String formatRupiah(String rp) {
        rp = rp.replace(" ", "");
        String s = rp;
        // The suffix checks test the untrimmed string, so at most one applies: for example
        // "1500000.00" loses ".00" to give "1500000", which groups to "1.500.000".
        if (rp.endsWith(".000000")) {
            rp = rp.substring(0, rp.length() - 7);
        }
        if (s.endsWith(".00")) {
            rp = rp.substring(0, rp.length() - 3);
        }
        if (s.endsWith(".0")) {
            rp = rp.substring(0, rp.length() - 2);
        }
        s = rp;
        // Minus signs and IDR labels are removed, so the output never carries a sign or currency
        // label.
        s = s.replace("-", "");
        s = s.replace("IDR.", "");
        s = s.replace("IDR", "");
        s = s.replace(",0", "");
        String result = "";
        // A remaining dot is treated as the decimal point: "IDR 25000.5" becomes "25000-5", splits
        // into "25000" and "5", and comes out as "25.000,5".
        if (s.contains(".")) {
            s = s.replace(".", "-");
            String tmp[] = s.split("-");
            for (int i = tmp[0].length() - 1, j = 1; i >= 0; i--, j++) {
                result = tmp[0].charAt(i) + result;
                if ((j % 3) == 0 && i != 0) {
                    result = "." + result;
                }
            }
            result += "," + tmp[1];
        } else {
            String str = s;
            str = str.replace(".", "");
            for (int i = str.length() - 1, j = 1; i >= 0; i--, j++) {
                result = str.charAt(i) + result;
                if ((j % 3) == 0 && i != 0) {
                    result = "." + result;
                }
            }
        }
        return result;
    }

    /**
     * Applies the same suffix trimming and label removal as formatRupiah but adds no grouping, so
     * "IDR 25000.00" becomes "25000".
     */
    public static String stripCurrencyFormat(String rp) {
        rp = rp.replace(" ", "");
        String s = rp;
        if (rp.endsWith(".000000")) {
            rp = rp.substring(0, rp.length() - 7);
        }
        if (s.endsWith(".00")) {
            rp = rp.substring(0, rp.length() - 3);
        }
        if (s.endsWith(".0")) {
            rp = rp.substring(0, rp.length() - 2);
        }
        rp = rp.replace("-", "");
        rp = rp.replace("IDR.", "");
        rp = rp.replace("IDR", "");
        rp = rp.replace(",0", "");
        return rp;
    }

    /**
     * Draws the view at its current layout into a transparent bitmap of the given size; parts of
     * the view beyond that size are cut off.
     */
    public static Bitmap captureView(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Same slash insertion as DateFormatter.toSlashDate: yyyyMMdd input gains slashes, and input
     * shorter than eight characters is returned unchanged.
     */
    public static String formatCompactDate(String strDate) {
        String date = null;
        try {
            date = strDate.replace("-", "/");
            date = date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8);
        } catch (Exception ex) {
            ex.printStackTrace();

            date = strDate;
        }

        return date;
    }

    public static String extractReceiptCode(String s) {
        String b = null;
        try {
            // Takes the five characters at positions 9 through 13; a shorter or null input is
            // returned as given.
            b = s.substring(9, 14);
        } catch (Exception ex) {
            ex.printStackTrace();

            b = s;
        }

        return b;
    }

    public static File saveReceiptImage(View view, Activity ctx, String mode) throws java.io.IOException {
        // The bitmap matches the view's laid-out size, so the view must be measured and laid out
        // first.
        Bitmap obm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(obm);
        view.draw(canvas);

        File f = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "StructCityapp");
        f.mkdirs();

        String fileName = UUID.randomUUID().toString() + ".png";

        File file = new File(f, fileName);
        if (file.exists())
            file.delete();

        try {
            try (FileOutputStream fos = new FileOutputStream(file, false)) {
                // PNG is lossless, so Android ignores the quality argument; a false return is
                // turned into an IOException.
                if (!obm.compress(Bitmap.CompressFormat.PNG, 90, fos))
                    throw new java.io.IOException("Bitmap compress failed");
                fos.flush();
            }

            // Only "download" mode shows the toast. Write errors remove the partial file and are
            // thrown to the caller.
            if (mode.equals("download")){
                Toast.makeText(ctx, "Struk berhasil disimpan", Toast.LENGTH_LONG).show();
            }
        } catch (java.io.IOException ex) {
            ex.printStackTrace();
            file.delete();
            throw ex;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return file;
    }

    public static void shareImage(File file, String dialogTitle, Activity ctx) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a file URI cannot be shared, so a content URI is taken from the
            // FileProvider with authority package name plus ".provider", and read access is
            // granted to the receiver.
            Uri photoURI = FileProvider.getUriForFile(ctx.getApplicationContext(), ctx.getPackageName() + ".provider", file);
            intent.setDataAndType(photoURI, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
        } else {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }

        Intent chooser = Intent.createChooser(intent, dialogTitle);
        ctx.startActivity(chooser);
    }

}
