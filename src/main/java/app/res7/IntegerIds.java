package app.res7;

/**
 * Non-final statics: not compile-time constants, so unusable as switch case labels.
 */
public final class IntegerIds {
    public static int integerA = 2131034118;
    public static int integerB = 2131034121;
}
