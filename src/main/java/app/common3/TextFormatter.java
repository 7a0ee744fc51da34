/*
 * String helpers for display text: empty checks, word and first-letter capitalisation, English
 * upper-casing, UTF-8 URL encoding and decoding of a fixed set of named HTML entities.
 * decodeEntities scans for &...; sequences, looks each name up in a static map, and writes either
 * the replacement or the original sequence back. format is the display entry point and delegates
 * to capitalizeWords.
 */
package app.common3;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TextFormatter
{
    private static final Logger LOG = LoggerFactory.getLogger(TextFormatter.class);

    /**
     * Matches anything from & to the next ;, so numeric references such as &#39; are captured too.
     */
    private static final Pattern ENTITY_PATTERN = Pattern.compile("&([^;]+);");

    /**
     * Filled once in the static block and only read afterwards. Lookups are case-sensitive, so
     * &AMP; stays as it is.
     */
    private static Map<String, String> ENTITY_MAP =
        new HashMap<String, String>();
    static
    {
        ENTITY_MAP.put("gt", ">");
        ENTITY_MAP.put("lt", "<");
        ENTITY_MAP.put("amp", "&");
        ENTITY_MAP.put("quot", "\"");
        ENTITY_MAP.put("apos", "'");
        ENTITY_MAP.put("nbsp", "\u00a0");
        ENTITY_MAP.put("semi", ";");
        ENTITY_MAP.put("sol", "/");
        ENTITY_MAP.put("bsol", "\\");
    }

    public static boolean isEmpty(@Nullable final String text)
    {
        return text == null || text.length() == 0;
    }

    @Nullable
    public static String capitalizeWords(@Nullable String name)
    {
        if (name == null) return null;
        final StringBuilder sb = new StringBuilder();
        boolean whiteSpace = false;

        for (int i = 0, size = name.length(); i < size; i++)
        {
            final char c = name.charAt(i);
            // Example: "bLOK m-two" gives "Blok M-two". Runs of spaces stay, and letters after a
            // hyphen or apostrophe are lowercased.
            if (i == 0 || whiteSpace)
            {
                sb.append(Character.toUpperCase(c));
            }
            else
            {
                sb.append(Character.toLowerCase(c));
            }
            // Set after each character, so only the character right after whitespace is
            // uppercased.
            whiteSpace = Character.isWhitespace(c);
        }
        return sb.toString();
    }

    /**
     * text must not be null. Unknown entities are kept unchanged, so "&copy; &amp;" becomes
     * "&copy; &".
     */
    public static String decodeEntities(String text)
    {
        final StringBuffer sb = new StringBuffer();
        final Matcher matcher = ENTITY_PATTERN.matcher(text);
        // Decoding is one pass, so "&amp;lt;" becomes "&lt;", not "<". Text like "a & b;" captures
        // " b" as a name and keeps it unchanged.
        while (matcher.find())
        {
            // Quoted so that "\" and "$" are inserted literally
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replaceEntity(matcher.group(1))));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    private static String replaceEntity(final String text)
    {
        // A match's group 1 always has at least one character, so this only guards direct calls.
        if (text == null)
        {
            return "";
        }
        final String en = ENTITY_MAP.get(text);
        if (en == null)
        {
            return "&" + text + ";";
        }
        return en;
    }

    @Nullable
    public static String toUpperCaseEn(@Nullable final String text)
    {
        if (text == null) return null;
        // Locale.ENGLISH avoids locale-specific rules such as the Turkish dotless i.
        return text.toUpperCase(Locale.ENGLISH);
    }

    public static String capitalize(String s)
    {
        // Empty input gives null here, while capitalizeWords returns an empty string for it.
        if (s == null || s.length() == 0)
        {
            return null;
        }
        char first = s.charAt(0);
        char uppercase = Character.toUpperCase(first);
        if (s.length() == 1)
        {
            return String.valueOf(uppercase);
        }
        else
        {
            // The rest is lowercased with the default locale, unlike toUpperCaseEn, so "hELLO"
            // becomes "Hello".
            return uppercase + s.substring(1).toLowerCase();
        }
    }

    public static String urlEncode(final @Nullable String text)
    {
        if (text == null) return null;
        final String encoded;
        try
        {
            // URLEncoder produces form encoding, so spaces become + rather than %20.
            encoded = URLEncoder.encode(text, "UTF-8");
        }
        catch (final UnsupportedEncodingException ex)
        {
            return URLEncoder.encode(text);
        }
        return encoded;
    }

    /**
     * Display form of a text that the server sends: each word capitalised, so "BLOK M" becomes
     * "Blok M". Null gives null.
     */
    @Nullable
    public static String format(@Nullable final String text)
    {
        return capitalizeWords(text);
    }
}
