/*
 * Converts an HTML event description to plain text, trimmed of surrounding whitespace.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Helper method to prepare plain text description of event.
 */
public final class EventDescriptionUtil {

    public static String getPlainDescription(String description) {
        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(description)) {
            return description;
        }

        Spanned spanned = Html.fromHtml(description);

        return spanned.toString().trim();
    }
}
