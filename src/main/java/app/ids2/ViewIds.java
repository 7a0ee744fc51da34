/*
 * Exposes one public, non-final static int id named for a map view.
 */
package app.ids2;

public final class ViewIds {
    public static int mapViewRes = 2131364367;
}
