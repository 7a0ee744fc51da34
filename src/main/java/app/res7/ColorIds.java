package app.res7;

/**
 * These fields are public and mutable. Any code can reassign them, and readers get the value
 * current at access.
 */
public final class ColorIds {
    public static int colorA = 2131099847;
    public static int colorB = 2131099974;
    public static int colorC = 2131099975;
    public static int colorD = 2131099976;
    public static int colorE = 2131100670;
    public static int colorF = 2131100672;
    public static int colorG = 2131100673;
    public static int colorH = 2131100674;
    public static int colorI = 2131100676;

}
