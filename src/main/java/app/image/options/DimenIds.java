package app.image.options;

/**
 * A mutable static int, so any code may reassign it at run time.
 */
public final class DimenIds {
   public static int dimenA = 2131034120;
}
