/*
 * Draws the spanned characters in fixed-width cells and centres each glyph in its cell. Each cell
 * is as wide as the widest character in the span or, when rangeOnly is false, in the whole text.
 * getSize reports cell count times cell width and does not count a newline at the span's start or
 * end. draw skips a leading newline to match.
 */
package text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class EqualWidthSpan extends ReplacementSpan {

    private boolean rangeOnly;

    private int maxCharWidth(Paint paint, CharSequence text, int beginIndex, int endIndex,
                             float[] widths) {
        if (widths == null)
            widths = new float[endIndex - beginIndex];
        paint.getTextWidths(text, beginIndex, endIndex, widths);

        float maxCharWidth = 0;
        for (float w : widths) {
            if (maxCharWidth < w)
                maxCharWidth = w;
        }
        // The widest glyph is rounded to whole pixels, for example widths 7.2 and 9.6 give a cell
        // of 10.
        return Math.round(maxCharWidth);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // The per-character widths are kept even when the cell width is recomputed from the whole
        // text, because each glyph is centred using its own width.
        float[] widths = new float[end - start];
        int charWidth = maxCharWidth(paint, text, start, end, widths);

        if (!rangeOnly)
            charWidth = maxCharWidth(paint, text, 0, text.length(), null);

        // A leading newline takes no cell, as in getSize.
        int first = widths.length > 0 && text.charAt(start) == '\n' ? 1 : 0;
        for (int i = first; i < widths.length; i++) {
            // Centring offset: a 6-pixel glyph in a 10-pixel cell starts 2 pixels into its cell.
            float dx = (charWidth - widths[i]) / 2;
            canvas.drawText(text, start + i, start + i + 1, x + (i - first) * charWidth + dx, y, paint);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Fills the caller's font metrics from the paint so the line height matches the unreplaced
        // text.
        if (fontMetricsInt != null)
            paint.getFontMetricsInt(fontMetricsInt);

        int numChar = end - start;
        if (text.charAt(start) == '\n')
            numChar -= 1;

        if (text.charAt(end - 1) == '\n')
            numChar -= 1;

        // A span holding only a newline counts it at both ends, giving 1 - 1 - 1 = -1, which is
        // clamped to 0 cells.
        if (numChar < 0)
            numChar = 0;

        int charWidth = rangeOnly ? maxCharWidth(paint, text, start, end, null) :
                maxCharWidth(paint, text, 0, text.length(), null);
        return numChar * charWidth;
    }
}
