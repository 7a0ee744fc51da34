package app.res.view;

/**
 * String identifiers; each field is named after the entry index of its identifier.
 */
public final class TextRes {

    /**
     * Same hex block as StringRes. string0356 is 2131952470 (0x7F130356), and string0357 is one
     * more.
     */
    public static int string0356 = 2131952470;
    public static int string0357 = 2131952471;
    public static int string0358 = 2131952472;
    public static int string0359 = 2131952473;
    public static int string035c = 2131952476;
    public static int string0361 = 2131952481;
    public static int string0363 = 2131952483;
    public static int string0364 = 2131952484;
    public static int string0365 = 2131952485;
    /**
     * The 032a–0351 run comes after the 035x fields, so declaration order is not numeric. Only
     * each name and its value matter.
     */
    public static int string032a = 2131952426;
    public static int string032b = 2131952427;
    public static int string032c = 2131952428;
    public static int string032d = 2131952429;
    public static int string032e = 2131952430;
    public static int string032f = 2131952431;
    public static int string0330 = 2131952432;
    public static int string0331 = 2131952433;
    public static int string0332 = 2131952434;
    public static int string0334 = 2131952436;
    public static int string0337 = 2131952439;
    public static int string0338 = 2131952440;
    public static int string0339 = 2131952441;
    public static int string033a = 2131952442;
    public static int string033b = 2131952443;
    public static int string033f = 2131952447;
    public static int string0340 = 2131952448;
    public static int string0344 = 2131952452;
    public static int string0345 = 2131952453;
    public static int string0347 = 2131952455;
    public static int string0349 = 2131952457;
    public static int string034a = 2131952458;
    public static int string034b = 2131952459;
    public static int string034d = 2131952461;
    public static int string0350 = 2131952464;
    public static int string0351 = 2131952465;

}
