package app.image.options;

/**
 * A non-final static int, so it cannot be a switch case label.
 */
public final class AnimIds {
   public static int animA = 2131427343;
}
