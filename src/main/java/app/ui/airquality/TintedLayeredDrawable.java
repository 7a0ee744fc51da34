/*
 * Draws a map-bubble background in two layers from the maps utility library: a mask filled with an
 * overlay color (white unless set), and over it a shadow layer tinted with the color given to the
 * constructor. Bounds go to both layers, and padding is reported from the mask.
 */
package app.ui.airquality;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class TintedLayeredDrawable extends Drawable {

    private final Drawable baseLayer;

    private final Drawable topLayer;

    private int overlayColor = Color.WHITE;

    int tintColor;

    public TintedLayeredDrawable(Context context, int tintColor) {
        this.tintColor = tintColor;
        baseLayer = ContextCompat.getDrawable(context, com.google.maps.android.R.drawable.amu_bubble_mask);
        topLayer = ContextCompat.getDrawable(context, com.google.maps.android.R.drawable.amu_bubble_shadow);
        // SRC_IN keeps the shadow's alpha and replaces its color with tintColor.
        topLayer.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
    }

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        baseLayer.draw(canvas);
        // SRC_IN over the canvas keeps each pixel's alpha and replaces its color with
        // overlayColor, so the mask drawn just before comes out in that color. This step must come
        // after the mask and before the top layer.
        canvas.drawColor(overlayColor, PorterDuff.Mode.SRC_IN);
        topLayer.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and color filters are not supported on the combined drawable; calling this or
        // setColorFilter throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        baseLayer.setBounds(left, top, right, bottom);
        topLayer.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        baseLayer.setBounds(bounds);
        topLayer.setBounds(bounds);
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        return baseLayer.getPadding(padding);
    }
}
