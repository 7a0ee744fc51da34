package app.res3;

/**
 * Fields are static but not final, so they are not compile-time constants and cannot be switch
 * case labels.
 */
public final class DimenIds {

    public static int dimenIdA = 2131165421;

}
