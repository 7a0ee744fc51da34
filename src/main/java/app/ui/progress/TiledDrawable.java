/*
 * Repeats one drawable horizontally to fill its bounds, scaled so the tile height matches the
 * bounds height. Tint, alpha and color filter come from TintableDrawable and are applied to the
 * inner drawable at draw time.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class TiledDrawable extends TintableDrawable {
    /**
     * <code>Drawable</code> which will be repeated.
     */
    private Drawable drawable;

    /**
     * Number of tile, default to -1 which mean as many as possible to fill whole area.
     */
    private int tileCount = -1;

    public TiledDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    protected void drawTiled(Canvas canvas, int width, int height) {
        // Alpha and filter are pushed onto the shared inner drawable on every draw, so changes
        // made between draws always take effect.
        drawable.setAlpha(alpha);

        ColorFilter cf = resolveColorFilter();
        if (cf != null) {
            drawable.setColorFilter(cf);
        } else {
            drawable.setColorFilter(null);
        }

        int drawableHeight = drawable.getIntrinsicHeight();
        // Everything after this is in scaled units. For example, bounds 200 wide and 48 high with
        // a 24-high tile give scale 2 and scaledWidth 100. The parent's restoreToCount undoes this
        // scale.
        float scale = (float) height / drawableHeight;

        canvas.scale(scale, scale);

        float scaledWidth = width / scale;

        // Use intrinsic size if tile count not specified
        if (tileCount < 0) {
            int drawableWidth = drawable.getIntrinsicWidth();
            // Tiles sit edge to edge until they pass scaledWidth. With an intrinsic width of 24
            // and a scaledWidth of 100, tiles start at 0, 24, 48, 72 and 96, so the last tile
            // extends past the edge.
            for (int x = 0; x < scaledWidth; x += drawableWidth) {
                drawable.setBounds(x, 0, x + drawableWidth, drawableHeight);
                drawable.draw(canvas);
            }
        } else {
            // Draw tile
            float tileWidth = scaledWidth / tileCount;
            for (int x = 0; x < tileCount; x++) {
                int drawableWidth = drawable.getIntrinsicWidth();
                // Each tile is centered in its equal slot. With a scaledWidth of 100 and 5 tiles,
                // each slot is 20 wide; tile 0 centers at 10, so a 16-wide drawable gets bounds 2
                // to 18.
                float centerX = (x + 0.5F) * tileWidth;
                float startX = centerX - drawableWidth / 2.0F;
                float stopX = centerX + drawableWidth / 2.0F;
                drawable.setBounds(Math.round(startX), 0, Math.round(stopX), drawableHeight);
                drawable.draw(canvas);
            }
        }
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setTileCount(int value) {
        tileCount = value;
        // Triggers a redraw so the new count takes effect.
        invalidateSelf();
    }

    @Override
    public Drawable mutate() {
        // Only the inner drawable is replaced; this wrapper stays the same instance.
        drawable = drawable.mutate();
        return this;
    }
}
