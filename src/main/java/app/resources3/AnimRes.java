/*
 * Holds a single int value, assigned once when the class initializes.
 */
package app.resources3;

public final class AnimRes {
    public static int animLowerA;

    static {
        int i = 2130903041;
        animLowerA = i;
    }
}
