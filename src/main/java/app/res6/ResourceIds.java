package app.res6;

/**
 * Not final, as in ViewIds, so values are read at runtime.
 */
public final class ResourceIds {
    public static int resourceIdA = 0x7F0D010D;
    public static int resourceIdB = 0x7F0D01FF;
    public static int resourceIdC = 0x7F0D0218;
    public static int resourceIdD = 0x7F0D0219;
    public static int resourceIdE = 0x7F0D021A;
    public static int resourceIdF = 0x7F0D029D;
    public static int resourceIdG = 0x7F0D02B0;
}
