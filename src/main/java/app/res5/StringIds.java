package app.res5;

/**
 * Each field is an int passed unchanged where a string id is expected. The fields are non-final,
 * so they are not usable as switch case labels.
 */
public final class StringIds {
    public static int stringId1 = 2131954289;
    public static int stringId2 = 2131954290;
    public static int stringId3 = 2131954292;
    public static int stringId4 = 2131954293;
    public static int stringId5 = 2131954294;
    public static int stringId6 = 2131954295;
    public static int stringId7 = 2131954296;
    public static int stringId8 = 2131954297;
    public static int stringId9 = 2131954298;
    public static int stringId10 = 2131954302;
    public static int stringId11 = 2131954303;
    /**
     * stringId12 is 2131952144, far below its neighbours, so values are not ordered by name.
     */
    public static int stringId12 = 2131952144;
    public static int stringId13 = 2131954232;
    public static int stringId14 = 2131954233;
    public static int stringId15 = 2131954234;
    public static int stringId16 = 2131954236;
    public static int stringId17 = 2131954237;
    public static int stringId18 = 2131954238;
    public static int stringId19 = 2131954243;
    public static int stringId20 = 2131954244;
    public static int stringId21 = 2131954245;
    public static int stringId22 = 2131954247;
    public static int stringId23 = 2131954251;
    public static int stringId24 = 2131954258;
    public static int stringId25 = 2131954260;
    public static int stringId26 = 2131954261;
    public static int stringId27 = 2131954264;
    public static int stringId28 = 2131954266;
    public static int stringId29 = 2131954267;
    public static int stringId30 = 2131954270;
    public static int stringId31 = 2131954273;
    public static int stringId32 = 2131954274;
    public static int stringId33 = 2131954277;
    public static int stringId34 = 2131954280;
    public static int stringId35 = 2131954285;
    public static int stringId36 = 2131954286;
    public static int stringId37 = 2131954288;
}
