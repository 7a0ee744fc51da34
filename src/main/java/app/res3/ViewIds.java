package app.res3;

/**
 * Static, non-final view IDs. Because they are not compile-time constants, they cannot be used as
 * switch case labels. An assignment to any field changes the value for every reader. Nothing in
 * this class keeps the values distinct from each other.
 */
public final class ViewIds {

    public static int viewIdA = 2131361885;

    public static int viewIdB = 2131361919;

    public static int viewIdC = 2131362151;

    public static int viewIdD = 2131362153;

    public static int viewIdE = 2131362225;

    public static int viewIdF = 2131362226;

    public static int viewIdG = 2131362268;

    public static int viewIdH = 2131362274;

    public static int viewIdI = 2131362342;

    public static int viewIdJ = 2131362366;

    public static int viewIdK = 2131362652;

    public static int viewIdL = 2131362713;

    public static int viewIdM = 2131362716;

    public static int viewIdN = 2131363066;

    public static int viewIdO = 2131363087;

    public static int viewIdP = 2131363187;

    public static int viewIdQ = 2131363198;

    public static int viewIdR = 2131363199;

    public static int viewIdS = 2131363228;

    public static int viewIdT = 2131363252;

    public static int viewIdU = 2131363253;

    public static int viewIdV = 2131363254;

    public static int viewIdW = 2131363383;

    public static int viewIdX = 2131363385;

    public static int viewIdY = 2131363386;

    public static int viewIdZ = 2131363391;

    public static int viewIdAa = 2131363479;

    public static int viewIdAb = 2131363528;

    public static int viewIdAc = 2131363642;

    public static int viewIdAd = 2131363643;

    public static int viewIdAe = 2131363683;

    public static int viewIdAf = 2131363686;

    public static int viewIdAg = 2131363830;

    public static int viewIdAh = 2131363837;

    public static int viewIdAi = 2131363906;

    public static int viewIdAj = 2131363958;

    public static int viewIdAk = 2131363968;

    public static int viewIdAl = 2131363994;

    public static int viewIdAm = 2131364283;

}
