package res.ids;

/**
 * Every field is public static and not final. None can be a switch case label, and any code may
 * reassign them. The names carry only an ordinal.
 */
public final class ViewIds {
    public static int viewId01 = 2131362268;

    public static int viewId02 = 2131362274;

    public static int viewId03 = 2131362319;

    public static int viewId04 = 2131362431;


    public static int viewId05 = 2131362603;

    public static int viewId06 = 2131362880;

    public static int viewId07 = 2131362881;


    public static int viewId08 = 2131363199;

    public static int viewId09 = 2131363218;


    public static int viewId10 = 2131363546;

    public static int viewId11 = 2131363793;

    public static int viewId12 = 2131363794;

    public static int viewId13 = 2131363798;


    public static int viewId14 = 2131363958;


    public static int viewId15 = 2131364283;

    public static int viewId16 = 2131364301;

    public static int viewId17 = 2131364302;

    public static int viewId18 = 2131364303;


    public static int viewId19 = 2131364304;

    public static int viewId20 = 2131364305;

    public static int viewId21 = 2131364306;


    public static int viewId22 = 2131364307;

    public static int viewId23 = 2131364308;

    public static int viewId24 = 2131364309;

    public static int viewId25 = 2131364310;

    public static int viewId26 = 2131364311;


}
