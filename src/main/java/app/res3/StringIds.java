package app.res3;

/**
 * Static, non-final string IDs. Any assignment is seen by every reader.
 */
public final class StringIds {

    public static int stringIdA = 2131952811;

    public static int stringIdB = 2131952812;

    public static int stringIdC = 2131952814;

    public static int stringIdD = 2131952817;

    public static int stringIdE = 2131952818;

    public static int stringIdF = 2131952822;

    public static int stringIdG = 2131952823;

    public static int stringIdH = 2131952824;

}
