/*
 * Renders HTML strings into TextViews with the package's tag handlers and turns links into
 * callbacks. parseHtml runs HtmlCompat with line-break separators for lists and items. It uses a
 * StyleTagHandler for b, i, u and ins that hands other tags to a ListTagHandler. linkify copies
 * the parsed text and swaps each URLSpan for a ClickableSpan that reports the URL to a listener.
 * setLinkifiedText installs the result with LinkMovementMethod so taps reach those spans. The
 * remaining setters handle null or empty text by clearing or hiding the view.
 */
package app.common3;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

public final class ViewUtils
{
    @SuppressWarnings("unused")
    public static final Spanned linkify(String text, LinkClickListener listener)
    {
        final Spanned spanned = parseHtml(text);
        // A mutable copy is needed because spans are swapped below.
        final SpannableStringBuilder strBuilder = new SpannableStringBuilder(
            spanned);
        final int length = spanned.length();
        // All URLSpans are collected first, so removing them inside the loop does not disturb the
        // iteration.
        final URLSpan[] urlSpans = strBuilder.getSpans(0, length, URLSpan.class);
        for (final URLSpan span: urlSpans)
        {
            attachClickListener(strBuilder, span, listener);
        }
        return strBuilder;
    }

    public static Spanned parseHtml(String text)
    {
        // A new handler pair is built on every call, since ListTagHandler keeps per-parse stack
        // state. The style handler sees unknown tags first and passes list tags on.
        return HtmlCompat.fromHtml(text,
            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST,
            null,
            new StyleTagHandler(new ListTagHandler()));
    }

    private static void attachClickListener(SpannableStringBuilder strBuilder,
            final URLSpan urlSpan, final LinkClickListener listener)
    {
        final int start = strBuilder.getSpanStart(urlSpan);
        final int end = strBuilder.getSpanEnd(urlSpan);
        // Start, end and flags are copied so the clickable covers exactly the link's text, with
        // the same span behaviour.
        final int flags = strBuilder.getSpanFlags(urlSpan);
        final ClickableSpan clickable = new ClickableSpan()
        {
            public void onClick(final View view)
            {
                // The URL is read at click time from the captured URLSpan, which stays reachable
                // after it is removed from the text.
                String url = urlSpan.getURL();
                listener.onUrlClick(url);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(urlSpan);
    }

    @SuppressWarnings("unused")
    public static final void setLinkifiedText(final TextView tv, final String text,
                                           final LinkClickListener listener)
    {
        final Spanned spanned = linkify(text, listener);
        tv.setText(spanned);
        // Without LinkMovementMethod, the TextView would not send taps to ClickableSpans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setHtmlText(
        final @NonNull TextView tv,
        final @Nullable String text)
    {
        if (text == null)
        {
            // Null clears the text but leaves visibility unchanged.
            tv.setText("");
            return;
        }
        final Spanned spanned = parseHtml(text);
        tv.setText(spanned);
    }

    public static void setHtmlTextIfNotEmpty(
        final @NonNull TextView tv,
        final @Nullable String text)
    {
        // Unlike setHtmlText, missing text hides the view rather than clearing it, so the old text
        // stays set.
        if (text == null || text.length() <= 0)
        {
            tv.setVisibility(View.GONE);
            return;
        }
        tv.setVisibility(View.VISIBLE);
        setHtmlText(tv, text);

    }

    public static final void setTextIfNotNull(final TextView tv,
        final String title)
    {
        // An empty string is shown as visible empty text; only null hides the view.
        if (title != null)
        {
            tv.setText(title);
            tv.setVisibility(View.VISIBLE);
        }
        else
        {
            tv.setVisibility(View.GONE);
        }
    }

    public interface LinkClickListener
    {
        void onUrlClick(final String url);
    }

    public static void setText(final TextView tv, final String text)
    {
        tv.setText(text);
    }
}
