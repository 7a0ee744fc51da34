package app.res.misc;

public final class StyleRes {

    /**
     * Non-final, so readers get the field's current value rather than an inlined constant.
     */
    public static int commonTextComingSoon = 2132017508;

}
