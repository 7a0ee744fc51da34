package app.image.options;

/**
 * Plain static ints that are not final, so they cannot be switch case labels.
 */
public final class ColorIds {
   public static int colorA = 2131165807;
   public static int colorB = 2131166068;
   public static int colorC = 2131166071;
}
