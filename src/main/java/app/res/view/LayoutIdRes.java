package app.res.view;

/**
 * Layout identifiers; each field is named after the entry index of its identifier.
 */
public final class LayoutIdRes {

    /**
     * Worked example: layout001d holds 2131558429, which is 0x7F0D001D in hex. That is the same
     * block as LayoutRes.
     */
    public static int layout001d = 2131558429;
    public static int layout001e = 2131558430;
    public static int layout001f = 2131558431;
    public static int layout003b = 2131558459;
    public static int layout00e6 = 2131558630;
    public static int layout00ea = 2131558634;
    public static int layout00eb = 2131558635;
    public static int layout010a = 2131558666;
    public static int layout010b = 2131558667;
    /**
     * layout01c4 to layout01c7 are consecutive values, one apart, just as their suffixes are.
     */
    public static int layout01c4 = 2131558852;
    public static int layout01c5 = 2131558853;
    public static int layout01c6 = 2131558854;
    public static int layout01c7 = 2131558855;
    public static int layout0206 = 2131558918;
    public static int layout0263 = 2131559011;
    public static int layout0287 = 2131559047;
    public static int layout02ae = 2131559086;
    public static int layout030d = 2131559181;
    public static int layout030e = 2131559182;
    public static int layout030f = 2131559183;

}
