/*
 * Swipe-to-refresh layout whose spinner takes a single color from an XML attribute, falling back
 * to dark gray when it is absent. The attribute is read once in the constructor, and the typed
 * array is recycled in a finally block so it is released even if reading throws.
 */
package id.go.evrazo.smartcity.jaki.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.image.options.StyleableIds;

/**
 * This is a swipe refresh layout that has customizable loading colors.
 *
 */
public class ColorSwipeRefreshView extends SwipeRefreshLayout {
    public ColorSwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        final TypedArray a = this.getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.colorSwipeRefreshView, 0, 0);
        try {
            int defaultColor = Color.DKGRAY;
            final int color = a.getColor(StyleableIds.colorSwipeRefreshViewSwipeColor, defaultColor);
            this.setColorSchemeColors(color);
        } finally {
            a.recycle();
        }
    }
}
