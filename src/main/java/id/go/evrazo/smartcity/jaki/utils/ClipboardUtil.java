/*
 * Copies text to the system clipboard as a plain-text clip labelled with title. It returns false
 * without copying when the clipboard service is unavailable.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtil {

    private ClipboardUtil() {
    }

    public static boolean copyToClipboard(Context context, String title, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        boolean isAvailable = clipboard != null;
        if (isAvailable) {
            ClipData clip = ClipData.newPlainText(title, content);
            clipboard.setPrimaryClip(clip);
        }
        return isAvailable;
    }
}
