/*
 * Adds bold, italic and underline support to HTML parsing, and passes any other tag to an optional
 * fallback handler or logs it. Opening b, i, u or ins sets a private marker object as a
 * zero-length span at the end of the output. Closing the tag finds the newest marker of that kind,
 * removes it, and applies the real style span from the marker's position to the current end. Both
 * ins and u produce underline.
 */
package app.common3;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import org.xml.sax.XMLReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StyleTagHandler implements Html.TagHandler
{
	private static final Logger LOG = LoggerFactory.getLogger(StyleTagHandler.class);

	/**
	 * May be null, in which case unknown tags are only logged.
	 */
	private final Html.TagHandler fallbackHandler;

	public StyleTagHandler(final Html.TagHandler fallbackHandler)
	{
		this.fallbackHandler = fallbackHandler;
	}

    private <T> void applySpan(Editable output, Class<T> kind, Object span)
    {
        // Nested tags of one kind pair last-opened with first-closed, because the newest marker is
        // taken.
        final T obj = findLastSpan(output, kind);
        // A closing tag with no marker of its kind is ignored.
        if (obj != null)
        {
            reapplySpans(output, obj, span);
        }
    }

    private <T> T findLastSpan(Spanned text, Class<T> kind)
    {
        // This knows that the last returned object from getSpans() will be the most recently added.
        T[] spans = text.getSpans(0, text.length(), kind);
        if (spans.length > 0)
        {
            return spans[spans.length - 1];
        }
        return null;
    }

    private void handleBold(final boolean open, final Editable output)
    {
        if (open)
        {
            insertSpanAtEnd(output, new BoldMarker());
        }
        else
        {
            applySpan(output, BoldMarker.class, new StyleSpan(Typeface.BOLD));
        }
    }

    private void handleItalic(final boolean open, final Editable output)
    {
        if (open)
        {
            insertSpanAtEnd(output, new ItalicMarker());
        }
        else
        {
            applySpan(output, ItalicMarker.class, new StyleSpan(Typeface.ITALIC));
        }
    }

    private void handleUnderline(final boolean open, final Editable output)
    {
        if (open)
        {
            insertSpanAtEnd(output, new UnderlineMarker());
        }
        else
        {
            applySpan(output, UnderlineMarker.class, new UnderlineSpan());
        }
    }

    /**
     * span is the marker, and spans are the style spans laid over its range.
     */
    private void reapplySpans(final Spannable output, Object span, Object...spans)
    {
        final int start = output.getSpanStart(span);
        output.removeSpan(span);
        final int end = output.length();
        // An empty element such as <b></b> adds no style; only the marker is removed.
        if (start == end)
        {
            return;
        }
        for (Object other: spans)
        {
            // EXCLUSIVE_EXCLUSIVE keeps text appended after the close tag out of the style.
            output.setSpan(other, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void insertSpanAtEnd(final Editable output, Object span)
    {
        final int where = output.length();
        // With SPAN_MARK_MARK, a zero-length marker stays put while appended text grows after it,
        // so its start still shows where the element began.
        output.setSpan(span, where, where, Spanned.SPAN_MARK_MARK);
    }

	@Override
	public void handleTag(final boolean opening, final String tag,
	                      final Editable output, final XMLReader xmlReader)
	{
		if ("ins".equalsIgnoreCase(tag))
		{
            handleUnderline(opening, output);
		}
		else if ("u".equalsIgnoreCase(tag))
		{
            handleUnderline(opening, output);
		}
        else if ("b".equalsIgnoreCase(tag))
        {
            handleBold(opening, output);
        }
        else if ("i".equalsIgnoreCase(tag))
        {
            handleItalic(opening, output);
        }
		else if (fallbackHandler != null)
		{
            fallbackHandler.handleTag(opening, tag, output, xmlReader);
		}
        else
        {
            LOG.debug("Unhandled tag: {}", tag);
        }
	}

	/**
	 * Each style has its own empty marker class, so getSpans finds only markers of the style being
	 * closed.
	 */
	private static class BoldMarker {
	}

    private static class UnderlineMarker {
    }

    private static class ItalicMarker {
    }

}
