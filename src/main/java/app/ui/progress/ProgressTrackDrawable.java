/*
 * Builds a three-layer progress bar drawable: background, secondary progress and progress. Each
 * layer is a TiledDrawable that repeats one resource drawable. The second and third layers are
 * wrapped in a ClippedDrawable with left gravity and horizontal clipping, so the level reveals
 * them from the left edge. The foreground flag chooses the first layer's resource and tint, and
 * how the second layer is built. setTileCount pushes one tile count to all three tiled layers.
 * getAspectRatio reports the shape of a single progress tile.
 */
package app.ui.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import theme.ThemeAttrResolver;

import drawable.DrawableResources;

public class ProgressTrackDrawable extends LayerDrawable {
    public ProgressTrackDrawable(Context context, boolean foreground) {
        super(new Drawable[]{
                createTintedShape(foreground ? ProgressDrawables.progressDrawable : ProgressDrawables.trackDrawable, foreground ? TintAttrs.progressTintAttr : TintAttrs.backgroundTintAttr, context),
                foreground ? createClippedProgressShape(ProgressDrawables.progressDrawable, 0, context) : createClippedShape(ProgressDrawables.trackDrawable, TintAttrs.trackTintAttr, context),
                createClippedShape(ProgressDrawables.progressDrawable, TintAttrs.trackTintAttr, context),
        });
        // These ids let a ProgressBar find each layer by id; they must match the array order
        // above.
        setId(0, android.R.id.background);
        setId(1, android.R.id.secondaryProgress);
        setId(2, android.R.id.progress);
    }

    @SuppressLint("RtlHardcoded")
    private static Drawable createClippedShape(int resId, int colorAttr, Context context) {
        // Left gravity and horizontal clipping make the wrapped tiles grow from the left as the
        // level rises.
        return new ClippedDrawable(createTintedShape(resId, colorAttr, context), Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }

    @SuppressLint("RtlHardcoded")
    private static Drawable createClippedProgressShape(int resId, int tintColor, Context context) {
        // Like createClippedShape, but it takes a literal tint color instead of a theme attribute;
        // the constructor passes 0.
        return new ClippedDrawable(createShape(resId, tintColor, context), Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }

    private static Drawable createTintedShape(int resId, int colorAttr, Context context) {
        // Resolves the theme attribute to a concrete color before tinting.
        return createShape(resId, ThemeAttrResolver.resolveColor(colorAttr, context), context);
    }

    private static Drawable createShape(int resId, int tintColor, Context context) {
        Drawable shape = new TiledDrawable(DrawableResources.getDrawable(context, resId));
        // Mutating first keeps the color filter that TiledDrawable later sets on the inner
        // drawable from reaching other drawables loaded from the same resource.
        shape.mutate();
        ((TiledDrawable) shape).setTint(tintColor);
        return shape;
    }

    @SuppressLint("NewApi")
    private TiledDrawable getLayer(int id) {
        // The background layer is the TiledDrawable itself, while both progress layers must be
        // unwrapped from their ClippedDrawable. Any other id throws.
        Drawable drawable = findDrawableByLayerId(id);
        if (id == android.R.id.background) {
            return (TiledDrawable) drawable;
        } else if (id == android.R.id.progress || id == android.R.id.secondaryProgress) {
            return (TiledDrawable) ((ClippedDrawable) drawable).getDrawable();
        }
        throw new RuntimeException();
    }

    public float getAspectRatio() {
        Drawable d = getLayer(android.R.id.progress).getDrawable();
        // For example, a 32 by 16 tile gives 2.0.
        return (float) d.getIntrinsicWidth() / d.getIntrinsicHeight();
    }

    public void setTileCount(int tileCount) {
        getLayer(android.R.id.background).setTileCount(tileCount);
        getLayer(android.R.id.secondaryProgress).setTileCount(tileCount);
        getLayer(android.R.id.progress).setTileCount(tileCount);
    }
}
