package app.res3;

/**
 * Static, non-final layout IDs. They cannot be switch case labels, and an assignment is seen by
 * every reader.
 */
public final class LayoutIds {

    public static int layoutIdA = 2131558515;

    public static int layoutIdB = 2131558516;

    public static int layoutIdC = 2131558517;

    public static int layoutIdD = 2131558783;

    public static int layoutIdE = 2131558784;

    public static int layoutIdF = 2131558785;

    public static int layoutIdG = 2131559023;

    public static int layoutIdH = 2131559024;

    public static int layoutIdI = 2131559025;

    public static int layoutIdJ = 2131559322;

    public static int layoutIdK = 2131559323;

}
