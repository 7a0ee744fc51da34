/*
 * Exposes two layout resource IDs as public static fields.
 */
package app.res10;

public final class LayoutIds {

    public static int layoutMain = R.layout.activity_map;
    public static int layoutDetail = R.layout.brand_and_pocket_activity;
}
