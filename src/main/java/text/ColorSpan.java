/*
 * Sets text color as a MetricAffectingSpan, applying the same color in both the draw and measure
 * passes.
 */
package text;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class ColorSpan extends MetricAffectingSpan {

    private int color;

    public ColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(color);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.setColor(color);
    }
}
