/*
 * Extends Html parsing with underline (ins and u), bold and italic tags, matched
 * case-insensitively, and hands every other tag to the next handler, or logs it at debug level
 * when there is none. An opening tag drops a zero-length marker object at the current end of the
 * output. The closing tag finds the last marker of that class and replaces it with the real style
 * span covering the text written since. The three empty marker classes exist so that getSpans can
 * tell the kinds apart.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.XMLReader;

public class SimpleTagHandler implements Html.TagHandler {

    private static final Logger logger = LoggerFactory.getLogger(SimpleTagHandler.class);

    private static final String UNDERLINE = "ins";
    private static final String UNDERLINE_LEGACY = "u";
    private static final String BOLD = "b";
    private static final String ITALIC = "i";

    private final Html.TagHandler nextHandler;

    public SimpleTagHandler(Html.TagHandler nextTagHandler) {
        this.nextHandler = nextTagHandler;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        boolean handled = false;
        if (UNDERLINE.equalsIgnoreCase(tag)) {
            handled = handleUnderline(opening, output);
        } else if (UNDERLINE_LEGACY.equalsIgnoreCase(tag)) {
            handled = handleUnderline(opening, output);
        } else if (BOLD.equalsIgnoreCase(tag)) {
            handled = handleBold(opening, output);
        } else if (ITALIC.equalsIgnoreCase(tag)) {
            handled = handleItalic(opening, output);
        }

        if (!handled) {
            if (nextHandler != null) {
                nextHandler.handleTag(opening, tag, output, xmlReader);
            } else {
                logger.debug("Unhandled tag: {}", tag);
            }
        }
    }

    private boolean handleUnderline(boolean opening, Editable output) {
        boolean handled = false;
        if (opening) {
            start(output, new Underline());
        } else {
            end(output, Underline.class, new UnderlineSpan());
        }
        handled = true;

        return handled;
    }

    private boolean handleBold(boolean opening, Editable output) {
        boolean handled = false;
        if (opening) {
            start(output, new Bold());
        } else {
            end(output, Bold.class, new StyleSpan(Typeface.BOLD));
        }
        handled = true;

        return handled;
    }

    private boolean handleItalic(boolean opening, Editable output) {
        boolean handled = false;
        if (opening) {
            start(output, new Italic());
        } else {
            end(output, Italic.class, new StyleSpan(Typeface.ITALIC));
        }
        handled = true;

        return handled;
    }


    /**
     * SPAN_MARK_MARK keeps the zero-length marker where it was placed as text is appended after
     * it, so its start still shows where the tag opened.
     */
    private static void start(Editable text, Object mark) {
        int len = text.length();
        text.setSpan(mark, len, len, Spanned.SPAN_MARK_MARK);
    }

    /**
     * A closing tag with no open marker of its kind finds nothing and changes nothing.
     */
    private <T> void end(Editable text, Class<T> kind, Object repl) {
        T obj = getLast(text, kind);
        if (obj != null) {
            setSpanFrom(text, obj, repl);
        }
    }

    /**
     * Takes the last of the matching spans that getSpans returns, and end treats it as the tag
     * being closed.
     */
    private <T> T getLast(Spanned text, Class<T> kind) {
        T[] objs = text.getSpans(0, text.length(), kind);

        if (objs.length > 0) {
            return objs[objs.length - 1];
        } else {
            return null;
        }
    }

    /**
     * Example: if the output is "ab" when <b> opens, the marker sits at 2; if the closing tag
     * comes at length 5, bold covers 2 to 5. An empty element such as <b></b> leaves where equal
     * to len, so the marker is removed and no span is added.
     */
    private void setSpanFrom(Spannable text, Object mark,
        Object... spans) {
        int where = text.getSpanStart(mark);

        text.removeSpan(mark);

        int len = text.length();

        if (where == len) {
            return;
        }

        for (Object span : spans) {
            // EXCLUSIVE_EXCLUSIVE keeps text appended later out of the styled range.
            text.setSpan(span, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static class Underline {
    }

    private static class Bold {
    }

    private static class Italic {
    }
}
