// Stand-in for Play services' Google Maps model (com.google.android.gms.maps.model), which Robolectric lacks:
// an image for a marker: a bitmap, a drawable resource, an asset or file, or the default pin in a hue.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;
    final String path;
    final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, String path, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.path = path;
        this.hue = hue;
    }

    // ---- the stand-in's own members (not Play services), for the map view that draws it

    /** The image to draw, or null where there is none to read (the default pin, a file). */
    public Bitmap loadBitmap(Context context) {
        if (bitmap != null) {
            return bitmap;
        }
        if (resourceId == 0) {
            return null;
        }
        try {
            Drawable drawable = context.getDrawable(resourceId);
            if (drawable == null) {
                return null;
            }
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return out;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The hue of the default pin. */
    public float getHue() {
        return hue;
    }

    @Override
    public String toString() {
        if (bitmap != null) {
            return "BitmapDescriptor{bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "}";
        }
        if (resourceId != 0) {
            return "BitmapDescriptor{resource 0x" + Integer.toHexString(resourceId) + "}";
        }
        if (path != null) {
            return "BitmapDescriptor{" + path + "}";
        }
        return "BitmapDescriptor{default marker, hue " + hue + "}";
    }
}
