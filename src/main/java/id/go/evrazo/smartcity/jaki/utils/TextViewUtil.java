/*
 * Sets TextView content with fallbacks for missing text, and turns HTML into styled, clickable
 * text. fromHtml is the shared parser: it calls HtmlCompat with single line breaks around lists
 * and list items, and with a tag handler chain of SimpleTagHandler then ListTagHandler.
 * createClickableText builds on it by swapping each link span for a ClickableSpan that reports the
 * URL to a LinkListener. setClickableHtmlText then installs LinkMovementMethod so those spans
 * receive taps.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import id.go.evrazo.smartcity.jaki.R;

import app.common3.ListTagHandler;

public final class TextViewUtil {

    public static void setTextNonEmpty(TextView textView, String text) {
        setTextNonEmpty(textView, text, R.string.label_not_available);
    }

    /**
     * Null and empty text both get the substitute resource.
     */
    public static void setTextNonEmpty(TextView textView, String text, int substituteStringId) {
        if (text == null || text.length() <= 0) {
            textView.setText(substituteStringId);
        } else {
            textView.setText(text);
        }

    }

    /**
     * Only null hides the view; an empty string leaves it visible with no text, unlike
     * setHtmlTextOrHide, which also hides on empty.
     */
    public static final void setTextOrHide(TextView textView, String text) {
        if (text == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public static final void maySetTextView(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public static String getTextNonEmpty(Context context, String text) {
        return getTextNonEmpty(context, text, R.string.label_not_available);
    }

    /**
     * Only null is replaced; an empty string is returned as is, unlike setTextNonEmpty.
     */
    public static String getTextNonEmpty(Context context, String text, int substituteStringId) {
        if (text == null) {
            return context.getString(substituteStringId);
        }
        return text;
    }

    public static void setHtmlTextOrHide(TextView textView, String text) {
        if (text != null && text.length() > 0) {
            textView.setVisibility(View.VISIBLE);
            setHtmlText(textView, text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void setHtmlText(TextView textView, String text) {

        // Null clears the view instead of passing null to the parser.
        if (text == null) {
            textView.setText("");
        } else {
            textView.setText(fromHtml(text));
        }
    }

    public static Spanned fromHtml(String text) {

        Spanned spancedText;
        // The two separator flags give lists and list items a single line break instead of the
        // default blank-line separation.
        spancedText = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
            | HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM, null,
            new SimpleTagHandler(new ListTagHandler()));
        return spancedText;
    }

    public interface LinkListener {

        void onLinkClicked(String link);
    }

    public static final void setClickableHtmlText(TextView textView, String text,
        final LinkListener listener) {
        textView.setText(createClickableText(text, listener));
        // Without LinkMovementMethod, ClickableSpan.onClick is never called on tap.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static final Spanned createClickableText(String text, final LinkListener listener) {
        Spanned sp = fromHtml(text);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sp);
        // Spans are read into an array first, so each can be replaced in the builder while the
        // array is iterated.
        URLSpan[] urls = strBuilder.getSpans(0, sp.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            makeClickable(strBuilder, span, listener);
        }
        return strBuilder;
    }


    /**
     * Gives the ClickableSpan the URLSpan's exact start, end and flags, then removes the URLSpan,
     * so a tap runs only the listener and not URLSpan's own view intent.
     */
    private static void makeClickable(SpannableStringBuilder builder, URLSpan span,
        final LinkListener linkListener) {
        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        int flags = builder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(android.view.View view) {
                linkListener.onLinkClicked(span.getURL());
            }
        };
        builder.setSpan(clickable, start, end, flags);
        builder.removeSpan(span);
    }
}
