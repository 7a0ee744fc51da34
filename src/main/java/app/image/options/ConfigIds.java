package app.image.options;

/**
 * Fields are non-final, so they are not compile-time constants and cannot label switch cases.
 */
public final class ConfigIds {
   public static int configA = 2130903071;
}
