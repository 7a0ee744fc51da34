package app.res5;

/**
 * Each field is an int passed unchanged where a layout id is expected. The fields are non-final,
 * so they cannot serve as switch case labels.
 */
public final class LayoutIds {
    /**
     * layoutId1 is 2131558932 but layoutId2 is 2131559048. Values are not consecutive, so never
     * compute one id from another.
     */
    public static int layoutId1 = 2131558932;
    public static int layoutId2 = 2131559048;
    public static int layoutId3 = 2131559049;
    public static int layoutId4 = 2131559050;
    public static int layoutId5 = 2131559051;
    public static int layoutId6 = 2131559056;
    public static int layoutId7 = 2131559057;
    public static int layoutId8 = 2131559058;
    public static int layoutId9 = 2131559059;
    public static int layoutId10 = 2131559060;
    public static int layoutId11 = 2131559061;
    public static int layoutId12 = 2131559062;
    public static int layoutId13 = 2131559063;
    public static int layoutId14 = 2131559064;
    public static int layoutId15 = 2131559065;
    public static int layoutId16 = 2131559066;
    public static int layoutId17 = 2131559091;
    public static int layoutId18 = 2131559103;
    public static int layoutId19 = 2131559104;
    public static int layoutId20 = 2131559105;
    public static int layoutId21 = 2131559106;
    public static int layoutId22 = 2131559107;
    public static int layoutId23 = 2131559108;
    public static int layoutId24 = 2131559109;
    public static int layoutId25 = 2131559110;
    public static int layoutId26 = 2131559111;
    /**
     * Ordering breaks here: layoutId27 is 2131558546, below layoutId26 at 2131559111. Do not treat
     * these fields as a sorted or contiguous range.
     */
    public static int layoutId27 = 2131558546;
    public static int layoutId28 = 2131559225;
    public static int layoutId29 = 2131558547;
    public static int layoutId30 = 2131559226;
    public static int layoutId31 = 2131558592;
    public static int layoutId32 = 2131559227;
    public static int layoutId33 = 2131558593;
    public static int layoutId34 = 2131559337;
    public static int layoutId35 = 2131558594;
    public static int layoutId36 = 2131559338;
    public static int layoutId37 = 2131558595;
    public static int layoutId38 = 2131559339;
    public static int layoutId39 = 2131558596;
    public static int layoutId40 = 2131559340;
    public static int layoutId41 = 2131558597;
    public static int layoutId42 = 2131559341;
    public static int layoutId43 = 2131558598;
    public static int layoutId44 = 2131559406;
    public static int layoutId45 = 2131558599;
    public static int layoutId46 = 2131559410;
    public static int layoutId47 = 2131558741;
    public static int layoutId48 = 2131558824;
    public static int layoutId49 = 2131558825;
    public static int layoutId50 = 2131558826;
    public static int layoutId51 = 2131558843;
    public static int layoutId52 = 2131558844;
    public static int layoutId53 = 2131558845;
    public static int layoutId54 = 2131558846;
    public static int layoutId55 = 2131558848;
    public static int layoutId56 = 2131558849;
    public static int layoutId57 = 2131558850;
    public static int layoutId58 = 2131558927;
    public static int layoutId59 = 2131558928;
    public static int layoutId60 = 2131558929;
    public static int layoutId61 = 2131558930;
    public static int layoutId62 = 2131558931;
}
