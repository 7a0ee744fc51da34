/*
 * Holds one public, non-final int id, boolA, given as a literal.
 */
package app.image.options;

public final class BoolIds {
   public static int boolA = 2131886084;
}
