/*
 * Holds a single public static int whose value equals the number in its name.
 */
package app.resource;

public final class Bools {
    public static int bool_2131099998 = 2131099998;
}
