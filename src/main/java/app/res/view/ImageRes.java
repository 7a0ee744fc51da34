package app.res.view;

/**
 * Drawable identifiers; each field is named after the entry index of its identifier.
 */
public final class ImageRes {

    /**
     * Worked example: drawable0085 holds 2131230853, which is 0x7F080085 in hex.
     */
    public static int drawable0085 = 2131230853;
    public static int drawable01bb = 2131231163;
    public static int drawable01bc = 2131231164;
    public static int drawable01ee = 2131231214;
    public static int drawable01ef = 2131231215;
    public static int drawable0484 = 2131231876;
}
