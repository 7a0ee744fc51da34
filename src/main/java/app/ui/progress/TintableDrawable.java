/*
 * Base drawable that keeps alpha, an explicit color filter and a tint, and hands subclasses a
 * canvas translated to the bounds origin along with the bounds size. The tint list and mode are
 * combined into a PorterDuffColorFilter, which is rebuilt on each tint change or state change. An
 * explicit color filter, when set, overrides the tint. Drawing is skipped for zero-size bounds.
 * The constant state returns this same instance, so copies share all state.
 */
package app.ui.progress;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

abstract class TintableDrawable extends Drawable implements Tintable {
    protected int alpha = 255;

    protected ColorFilter colorFilter;
    protected PorterDuffColorFilter tintFilter;

    protected ColorStateList tintList;
    protected PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    private TintConstantState constantState = new TintConstantState();

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTint(int tintColor) {
        // A single color becomes a one-entry list, so every state gets the same color.
        setTintList(ColorStateList.valueOf(tintColor));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTintList(ColorStateList tint) {
        tintList = tint;

        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;

        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    /**
     * Ensures the tint filter is consistent with the current tint color and
     * mode.
     */
    private boolean updateTintFilter() {
        // A null list or mode clears the filter, and that counts as a change only if a filter
        // existed. Otherwise the filter is rebuilt and true is returned, even when the color is
        // unchanged.
        if (tintList == null || tintMode == null) {
            boolean changed = tintFilter != null;
            tintFilter = null;
            return changed;
        }
        // The color for the current state is used, with 0 when the list has no entry for it.
        int color = tintList.getColorForState(getState(), 0);
        tintFilter = new PorterDuffColorFilter(color, tintMode);

        return true;
    }

    protected ColorFilter resolveColorFilter() {
        // An explicit color filter wins over the tint filter.
        return colorFilter == null ? tintFilter : colorFilter;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Zero-size bounds skip drawing entirely, so subclasses never receive a zero height to
        // divide by.
        if (bounds.width() == 0 || bounds.height() == 0) return;
        int count = canvas.save();
        // Saving and translating lets drawTiled work in local coordinates from 0 to width, and
        // restoring also undoes any scale the subclass applies.
        canvas.translate(bounds.left, bounds.top);
        drawTiled(canvas, bounds.width(), bounds.height());
        canvas.restoreToCount(count);
    }

    protected abstract void drawTiled(Canvas canvas, int width, int height);

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override
    public ConstantState getConstantState() {
        return constantState;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        // Stateful only when the tint list varies by state, so onStateChange is relevant only
        // then.
        return tintList != null && tintList.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return updateTintFilter();
    }

    @Override
    public void setAlpha(int alpha) {
        // Skips invalidation when the value is unchanged.
        if (this.alpha == alpha) return;
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    private class TintConstantState extends ConstantState {
        @Override
        public int getChangingConfigurations() {
            return 0;
        }

        @Override
        public Drawable newDrawable() {
            // Returns this instance itself rather than a new drawable.
            return TintableDrawable.this;
        }
    }
}
