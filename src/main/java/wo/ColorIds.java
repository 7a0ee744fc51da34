package wo;

public final class ColorIds {

    /**
     * The field is a non-final static, so it can be reassigned at runtime.
     */
    public static int colorIdA = 2131100734;
}
