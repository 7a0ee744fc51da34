/*
 * Holds two literal ids as static ints, not read from R.
 */
package app.res5;

public final class MiscIds {
    public static int transportMenuDisabledBackground = 2131101163;
    public static int transportMenuEnabledBackground = 2131101164;
}
