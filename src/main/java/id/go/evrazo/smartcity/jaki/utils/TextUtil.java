/*
 * Offers two string helpers: shortening text to a maximum length ending in an ellipsis, and
 * replacing a fixed set of named HTML entities in one regex pass. Entity names are looked up
 * case-sensitively in the static ENTITIES map, so "&LT;" is left as written.
 */
package id.go.evrazo.smartcity.jaki.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TextUtil {

    private static final String ELLIPSIZE = "...";

    /**
     * [^;&]+ stops at the first semicolon, so "&amp;lt;" becomes "&lt;" in one pass, not "<".
     */
    private static final Pattern PATTERN = Pattern.compile("&([^;&]+);");

    private static final Logger logger = LoggerFactory.getLogger(TextUtil.class);

    private static Map<String, String> ENTITIES = new HashMap<>();

    static {
        ENTITIES.put("gt", ">");
        ENTITIES.put("lt", "<");
        ENTITIES.put("amp", "&");
        ENTITIES.put("quot", "\"");
        ENTITIES.put("apos", "'");
        ENTITIES.put("nbsp", "\u00A0");
        ENTITIES.put("semi", ";");
        ENTITIES.put("sol", "/");
        ENTITIES.put("bsol", "\\");
    }


    /**
     * Example: "HelloWorld" with length 8 keeps the first 5 characters and gives "Hello...",
     * exactly 8 long. Text no longer than length comes back unchanged. If length is below 3 and
     * the text is longer than both, substring gets a negative end and throws.
     */
    public static String elipsize(String data, int length) {
        int dataLength = data.length();

        if (dataLength == 0) {
            return data;
        } else if (dataLength <= length) {
            return data;
        } else if (dataLength <= ELLIPSIZE.length()) {
            return data;
        } else {
            return data.substring(0, length - ELLIPSIZE.length()) + ELLIPSIZE;
        }
    }

    /**
     * Replaces each &name; listed in ENTITIES. Unknown names stay as written, e.g. "a &lt; b &x;"
     * gives "a < b &x;".
     */
    public static String unescapeHtml(String data) {
        StringBuffer result = new StringBuffer();
        Matcher matcher = PATTERN.matcher(data);
        while (matcher.find()) {
            // quoteReplacement makes a backslash or dollar sign in the replacement literal, such
            // as the value for bsol, instead of treating it as an escape or group reference.
            matcher.appendReplacement(result,
                Matcher.quoteReplacement(unescapeHtmlEntity(matcher.group(1))));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private static String unescapeHtmlEntity(String text) {
        if (text == null) {
            return "";
        }
        String value = ENTITIES.get(text);
        if (value == null) {
            return "&" + text + ";";
        }
        return value;
    }

}
