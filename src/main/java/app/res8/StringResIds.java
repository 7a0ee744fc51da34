package app.res8;

/**
 * Holds integer identifiers for string resources under short fixed names. The fields are public,
 * static and not final, so any code can reassign one, and a reader gets whatever value is current
 * at the moment of use.
 */
public final class StringResIds {
    public static int stringResUpperA = 2131953902;
    public static int stringResUpperB = 2131953941;
    public static int stringResUpperC = 2131953965;
    public static int stringResUpperD = 2131954016;
    public static int stringResUpperE = 2131954017;

    /**
     * Every value in this lower-case group is below every value in the upper-case group, and each
     * group ascends with its letter suffix.
     */
    public static int stringResLowerA = 2131951678;
    public static int stringResLowerB = 2131951906;
    public static int stringResLowerC = 2131952057;
    public static int stringResLowerD = 2131952196;
    public static int stringResLowerE = 2131952220;
    public static int stringResLowerF = 2131952498;
    public static int stringResLowerG = 2131952499;
    public static int stringResLowerH = 2131952508;
    public static int stringResLowerI = 2131952789;
    public static int stringResLowerJ = 2131952790;
    public static int stringResLowerK = 2131952792;
    public static int stringResLowerL = 2131952801;
    public static int stringResLowerM = 2131952803;
    public static int stringResLowerN = 2131952964;
    public static int stringResLowerO = 2131952965;
    public static int stringResLowerP = 2131953012;
    public static int stringResLowerQ = 2131953018;
    public static int stringResLowerR = 2131953019;
    public static int stringResLowerS = 2131953031;
    public static int stringResLowerT = 2131953079;
    public static int stringResLowerU = 2131953083;
    public static int stringResLowerV = 2131953256;
    public static int stringResLowerW = 2131953324;
    public static int stringResLowerX = 2131953396;
    public static int stringResLowerY = 2131953407;
    public static int stringResLowerZ = 2131953731;
}
