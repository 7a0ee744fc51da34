/*
 * Handles ul, ol and li tags during HTML parsing by turning list items into indented spans. A
 * stack holds one object per open list. Opening an li places that object as a zero-length mark at
 * the end of the output. Closing the li finds the last mark, removes it, and covers the text from
 * the mark to the end with margin spans sized by nesting depth. Unordered items get a leading
 * margin plus a bullet; ordered items get a leading margin and a written number such as "1. ".
 */
package app.common3;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import androidx.annotation.Nullable;

import java.util.Stack;

import org.xml.sax.XMLReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListTagHandler implements Html.TagHandler
{
	private static final Logger LOG = LoggerFactory.getLogger(ListTagHandler.class);

	/**
	 * Used only to read the bullet's own leading margin when offsetting nested bullets.
	 */
	private static final BulletSpan BULLET_SPAN = new BulletSpan(10);

	/**
	 * The stack's size is the nesting depth handed to closeItem, so a top-level list gives 1.
	 */
	private final Stack<ListItemBase> openTags = new Stack<ListItemBase>();

	@Override
	public void handleTag(final boolean opening, final String tag, final Editable output, final XMLReader xml)
	{
		if ("ul".equalsIgnoreCase(tag))
		{
			if (opening)
			{
				openTags.push(new UnorderedItem());
			}
			else
			{
				openTags.pop();
			}
		}
		else if ("ol".equalsIgnoreCase(tag))
		{
			if (opening)
			{
				openTags.push(new OrderedItem());
			}
			else
			{
				openTags.pop();
			}
		}
		else if ("li".equalsIgnoreCase(tag))
		{
			if (opening)
			{
				// li must appear inside ul or ol; on an empty stack, peek throws
				// EmptyStackException.
				openTags.peek().openItem(output);
			}
			else
			{
				openTags.peek().closeItem(output, openTags.size());
			}
		}
		else
		{
			LOG.warn("Found an unsupported tag {}", tag);
		}
	}

	private abstract static class ListItemBase
	{
		public void openItem(final Editable output)
		{
			// Each item starts on a new line unless the output is empty or already ends with one.
			if (output.length() > 0 && output.charAt(output.length() - 1) != '\n')
			{
				output.append("\n");
			}
			// Mark the start of the item with this object as a zero-length span.
			final int end = output.length();
			// The mark is the list object itself, so setting it for the next item moves the
			// existing mark instead of adding a second one.
			output.setSpan(this, end, end, Spanned.SPAN_MARK_MARK);
		}

		public final void closeItem(final Editable output, final int indentation)
		{
			if (output.length() > 0 && output.charAt(output.length() - 1) != '\n')
			{
				output.append("\n");
			}
			// The text between the start mark and the end is the content of the item.
			final Object[] spans = createSpans(output, indentation);
			final int end = output.length();
			// The last ListItemBase span found is taken as the mark of the item being closed.
			final ListItemBase mark = findLastItem(output);
			final int start = output.getSpanStart(mark);

			output.removeSpan(mark);

			// An empty item gets no spans; only its mark is removed.
			if (start != end)
			{
				for (Object span : spans)
				{
					// EXCLUSIVE_EXCLUSIVE keeps text appended later out of this item's spans.
					output.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}

		@Nullable
		private ListItemBase findLastItem(final Spanned text)
		{
			final ListItemBase[] spans = text.getSpans(0, text.length(), ListItemBase.class);
			return spans.length == 0 ? null : spans[spans.length - 1];
		}

		protected abstract Object[] createSpans(final Editable output, int indentation);
	}

	private static final class UnorderedItem extends ListItemBase
	{
		@Override
		protected Object[] createSpans(Editable output, int indentation)
		{
			// At depth 1 the bullet gap is 10 with no extra margin. At depth 2 the gap is 10 minus
			// the bullet's own margin, and the leading margin is 20. At depth 3 another 20 comes
			// off the gap and the margin is 40.
			int bulletMargin = 10;
			if (indentation > 1)
			{
				bulletMargin = bulletMargin - BULLET_SPAN.getLeadingMargin(true);
				if (indentation > 2)
				{
					bulletMargin -= (indentation - 2) * 20;
				}
			}
			return new Object[] {
				new LeadingMarginSpan.Standard((indentation - 1) * 20),
				new BulletSpan(bulletMargin)
			};
		}
	}

	private static final class OrderedItem extends ListItemBase
	{
		/**
		 * Numbering runs across the items of one list and restarts with each ol, because every
		 * opening tag pushes a fresh object.
		 */
		private int counter = 1;

		public OrderedItem()
		{
		}

		public OrderedItem(final int start)
		{
			this.counter = start;
		}

		@Override
		protected Object[] createSpans(Editable output, int indentation)
		{
			// Depth 1 gives 0 and depth 2 gives 20. From depth 3 on the subtraction cancels the
			// growth, for example 40 - 20 = 20 at depth 3, so the margin stays 20.
			final int baseMargin = (indentation - 1) * 20;
			int margin = baseMargin;
			if (indentation > 2)
			{
				margin = margin - (indentation - 2) * 20;
			}

			return new Object[] {
				new LeadingMarginSpan.Standard(margin)
			};
		}

		@Override
		public void openItem(final Editable output)
		{
			super.openItem(output);
			// The number is written after the mark, so it falls inside the item's margin span.
			output.append(Integer.toString(counter++)).append(". ");
		}
	}
}
