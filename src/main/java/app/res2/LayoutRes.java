package app.res2;

/**
 * Each field name repeats its value. The fields are non-final, so uses read the current value at
 * run time rather than a copy inlined at compile time.
 */
public final class LayoutRes {

    public static int layout2131558609 = 2131558609;
    public static int layout2131558610 = 2131558610;
    public static int layout2131559212 = 2131559212;
    public static int layout2131559232 = 2131559232;
    public static int layout2131559233 = 2131559233;
    public static int layout2131559234 = 2131559234;
    public static int layout2131559235 = 2131559235;
    public static int layout2131559236 = 2131559236;
    public static int layout2131559237 = 2131559237;
    public static int layout2131559238 = 2131559238;
    public static int layout2131559239 = 2131559239;
    public static int layout2131559240 = 2131559240;
    public static int layout2131559241 = 2131559241;
    public static int layout2131559242 = 2131559242;
}
