package app.res2;

/**
 * Each field name repeats its own value. The fields are static but not final, so they are not
 * compile-time constants and are read at run time. Assigning to one changes every later lookup
 * that uses it. The values must match the ids in the inflated layouts.
 */
public final class IdRes {

    public static int id2131362737 = 2131362737;
    public static int id2131362883 = 2131362883;
    public static int id2131362930 = 2131362930;
    public static int id2131362941 = 2131362941;
    public static int id2131362942 = 2131362942;
    public static int id2131362943 = 2131362943;
    public static int id2131362944 = 2131362944;
    public static int id2131362970 = 2131362970;
    public static int id2131362990 = 2131362990;
    public static int id2131362992 = 2131362992;
    public static int id2131362994 = 2131362994;
    public static int id2131363356 = 2131363356;
    public static int id2131363460 = 2131363460;
    public static int id2131363507 = 2131363507;
    public static int id2131363508 = 2131363508;
    public static int id2131363513 = 2131363513;
    public static int id2131363580 = 2131363580;
    public static int id2131363877 = 2131363877;
    public static int id2131363878 = 2131363878;
    public static int id2131363894 = 2131363894;
    public static int id2131363968 = 2131363968;
    public static int id2131364238 = 2131364238;
    public static int id2131364240 = 2131364240;
    public static int id2131364248 = 2131364248;
    public static int id2131364254 = 2131364254;
    public static int id2131364258 = 2131364258;
    public static int id2131361910 = 2131361910;
    public static int id2131364259 = 2131364259;
    public static int id2131361949 = 2131361949;
    public static int id2131364262 = 2131364262;
    public static int id2131362066 = 2131362066;
    public static int id2131364263 = 2131364263;
    public static int id2131362070 = 2131362070;
    public static int id2131364268 = 2131364268;
    public static int id2131362076 = 2131362076;
    public static int id2131364269 = 2131364269;
    public static int id2131362095 = 2131362095;
    public static int id2131364274 = 2131364274;
    public static int id2131362103 = 2131362103;
    public static int id2131364275 = 2131364275;
    public static int id2131362142 = 2131362142;
    public static int id2131364276 = 2131364276;
    public static int id2131362145 = 2131362145;
    public static int id2131364288 = 2131364288;
    public static int id2131362178 = 2131362178;
    public static int id2131364329 = 2131364329;
    public static int id2131362274 = 2131362274;
    public static int id2131364334 = 2131364334;
    public static int id2131362290 = 2131362290;
    public static int id2131364335 = 2131364335;
    public static int id2131362295 = 2131362295;
    public static int id2131362296 = 2131362296;
    public static int id2131362520 = 2131362520;
    public static int id2131362522 = 2131362522;
    public static int id2131362626 = 2131362626;
    public static int id2131362652 = 2131362652;
    public static int id2131362666 = 2131362666;
    public static int id2131362667 = 2131362667;
    public static int id2131362668 = 2131362668;
    public static int id2131362669 = 2131362669;
    public static int id2131362670 = 2131362670;
    public static int id2131362693 = 2131362693;
    public static int id2131362700 = 2131362700;
    public static int id2131362701 = 2131362701;
}
