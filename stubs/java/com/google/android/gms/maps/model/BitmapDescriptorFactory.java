// Stand-in for Play services' Google Maps model (com.google.android.gms.maps.model), which Robolectric lacks:
// makes the images that markers are drawn with.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Unlike Play services, whose factory methods fail until the maps library is initialized, these
 * work at once. Images named by asset, file or path are only recorded and never read.
 */
public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;
    public static final float HUE_ORANGE = 30.0f;
    public static final float HUE_YELLOW = 60.0f;
    public static final float HUE_GREEN = 120.0f;
    public static final float HUE_CYAN = 180.0f;
    public static final float HUE_AZURE = 210.0f;
    public static final float HUE_BLUE = 240.0f;
    public static final float HUE_VIOLET = 270.0f;
    public static final float HUE_MAGENTA = 300.0f;
    public static final float HUE_ROSE = 330.0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker() {
        return defaultMarker(HUE_RED);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0f || hue >= 360f) {
            throw new IllegalArgumentException("hue must be in 0..360: " + hue);
        }
        return new BitmapDescriptor(null, 0, null, hue);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        return new BitmapDescriptor(image, 0, null, HUE_RED);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId, null, HUE_RED);
    }

    public static BitmapDescriptor fromAsset(String assetName) {
        return new BitmapDescriptor(null, 0, "asset:" + assetName, HUE_RED);
    }

    public static BitmapDescriptor fromFile(String fileName) {
        return new BitmapDescriptor(null, 0, "file:" + fileName, HUE_RED);
    }

    public static BitmapDescriptor fromPath(String absolutePath) {
        return new BitmapDescriptor(null, 0, absolutePath, HUE_RED);
    }
}
