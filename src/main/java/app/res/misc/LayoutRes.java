package app.res.misc;

/**
 * Layout identifiers; each field is named after the entry index of its identifier.
 */
public final class LayoutRes {

    /**
     * Worked example: layout0035 holds 2131558453. That is 0x7F0D0035 in hex, and its low four
     * digits match the name.
     */
    public static int layout0035 = 2131558453;
    public static int layout0041 = 2131558465;
    public static int layout0132 = 2131558706;
    public static int layout0133 = 2131558707;
    public static int layout013f = 2131558719;
    public static int layout0225 = 2131558949;
    public static int layout0226 = 2131558950;
    public static int layout0264 = 2131559012;
    public static int layout0265 = 2131559013;

}
