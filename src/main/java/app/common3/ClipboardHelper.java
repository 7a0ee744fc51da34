/*
 * Puts labelled plain text on the system clipboard and reports whether the clipboard service was
 * available.
 */
package app.common3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;

public final class ClipboardHelper {
    public static boolean copyToClipboard(
        @NonNull Context context,
        String label,
        String text
    ) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(
            Context.CLIPBOARD_SERVICE
        );
        boolean available = clipboardManager != null;
        if (available) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(
                label,
                text
            ));
        }
        // False means nothing was copied because getSystemService returned no ClipboardManager.
        return available;
    }
}
