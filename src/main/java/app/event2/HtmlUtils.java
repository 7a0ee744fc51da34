/*
 * Turns HTML into plain, trimmed text. Null or empty input is returned unchanged.
 */
package app.event2;

import android.text.Html;
import android.text.TextUtils;

public final class HtmlUtils {

    public static String stripHtml(String html) {
        return TextUtils.isEmpty(html) ? html : Html.fromHtml(html).toString().trim();
    }

}
