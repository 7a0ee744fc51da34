package app.image.options;

/**
 * A mutable static int, read at run time rather than inlined.
 */
public final class LayoutIds {
   public static int layoutA = 2131296258;
}
