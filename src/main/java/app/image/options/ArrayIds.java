package app.image.options;

/**
 * Mutable static ints, so reassigning one changes it for every reader.
 */
public final class ArrayIds {
   public static int arrayA = 2132017591;
   public static int arrayB = 2132017827;
   public static int arrayC = 2132018185;
}
