package app.resid;

/**
 * Non-final static ints; these are not compile-time constants.
 */
public final class StringResIds {
    public static int stringTitleId = 2131886082;
    public static int stringMessageId = 2131886083;
    public static int stringActionId = 2131886085;
}
