package app.res6;

/**
 * Not final, as in ViewIds, so these can't be switch labels.
 */
public final class StringIds {
    public static int stringIdA = 0x7F130A88;
    public static int stringIdB = 0x7F130A8C;
}
