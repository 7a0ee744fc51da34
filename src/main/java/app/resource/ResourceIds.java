package app.resource;

/**
 * Ids read by name elsewhere. The fields are static but not final, so they are not compile-time
 * constants: callers read the current value at run time and any code may reassign one.
 */
public final class ResourceIds {
    /**
     * Within each group the values rise with the letter. No two fields in this class share a
     * value, so each id maps back to exactly one name.
     */
    public static int stringIdA = 2131953188;
    public static int stringIdB = 2131953189;
    public static int stringIdC = 2131954020;
    public static int stringIdD = 2131954028;
    public static int stringIdE = 2131954034;
    public static int stringIdF = 2131954035;
    public static int stringIdG = 2131954036;
    public static int stringIdH = 2131954045;
    public static int stringIdI = 2131954046;
    public static int stringIdJ = 2131954047;
    public static int stringIdK = 2131954048;
    public static int stringIdL = 2131954049;
    public static int stringIdM = 2131954050;
    public static int stringIdN = 2131954063;
    public static int stringIdO = 2131954074;
    public static int stringIdP = 2131954075;
    public static int stringIdQ = 2131954090;
    public static int stringIdR = 2131954092;
    public static int stringIdS = 2131954119;
    public static int stringIdT = 2131954120;
    public static int stringIdU = 2131954122;
    public static int stringIdV = 2131954128;
    public static int stringIdW = 2131954136;
    public static int stringIdX = 2131954137;
    public static int stringIdY = 2131954142;
    public static int stringIdZ = 2131954148;

    /**
     * Each lower-case letter from a to p has a companion with a "0" suffix drawn from a higher
     * range. For example, stringIdLowerA is 2131953136 and stringIdLowerA0 is 2131954151.
     */
    public static int stringIdLowerA = 2131953136;
    public static int stringIdLowerA0 = 2131954151;
    public static int stringIdLowerB = 2131953137;
    public static int stringIdLowerB0 = 2131954166;
    public static int stringIdLowerC = 2131953143;
    public static int stringIdLowerC0 = 2131954167;
    public static int stringIdLowerD = 2131953146;
    public static int stringIdLowerD0 = 2131954168;
    public static int stringIdLowerE = 2131953158;
    public static int stringIdLowerE0 = 2131954169;

    public static int stringIdLowerF = 2131953161;
    public static int stringIdLowerF0 = 2131954170;
    public static int stringIdLowerG = 2131953162;
    public static int stringIdLowerG0 = 2131954171;
    public static int stringIdLowerH = 2131953163;
    public static int stringIdLowerH0 = 2131954195;
    public static int stringIdLowerI = 2131953165;
    public static int stringIdLowerI0 = 2131954196;
    public static int stringIdLowerJ = 2131953169;
    public static int stringIdLowerJ0 = 2131954197;
    public static int stringIdLowerK = 2131953170;
    public static int stringIdLowerK0 = 2131954198;
    public static int stringIdLowerL = 2131953172;
    public static int stringIdLowerL0 = 2131954199;
    public static int stringIdLowerM = 2131953173;
    public static int stringIdLowerM0 = 2131954200;
    public static int stringIdLowerN = 2131953174;
    public static int stringIdLowerN0 = 2131954207;
    public static int stringIdLowerO = 2131953175;
    public static int stringIdLowerO0 = 2131954208;
    public static int stringIdLowerP = 2131953176;
    public static int stringIdLowerP0 = 2131954215;
    public static int stringIdLowerQ = 2131953177;

    /**
     * Letters r to z have no "0" companion. Their values continue the lower range and stop just
     * below stringIdA.
     */
    public static int stringIdLowerR = 2131953178;
    public static int stringIdLowerS = 2131953179;
    public static int stringIdLowerT = 2131953180;
    public static int stringIdLowerU = 2131953181;
    public static int stringIdLowerV = 2131953182;
    public static int stringIdLowerW = 2131953184;
    public static int stringIdLowerX = 2131953185;
    public static int stringIdLowerY = 2131953186;
    public static int stringIdLowerZ = 2131953187;
}
