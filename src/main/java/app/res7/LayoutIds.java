package app.res7;

/**
 * public static but not final: not a compile-time constant, and reassignable at runtime.
 */
public final class LayoutIds {
    public static int layoutA = 2130903067;
}
