/*
 * Holds eight non-final int ids given as literals, and each value is one more than the one before
 * it, from integerA to integerH.
 */
package app.image.options;

public final class IntegerIds {
   public static int integerA = 2131820545;
   public static int integerB = 2131820546;
   public static int integerC = 2131820547;
   public static int integerD = 2131820548;
   public static int integerE = 2131820549;
   public static int integerF = 2131820550;
   public static int integerG = 2131820551;
   public static int integerH = 2131820552;
}
