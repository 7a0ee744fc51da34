/*
 * Holds one mutable static int, set from a fixed integer literal.
 */
package res.ids;

public final class ColorIds {
    public static int vaccineDone = 2131101206;
}
