package app.image.options;

/**
 * Non-final ints, so none can be a switch case label or is inlined into callers. Within each of
 * the three series below, values ascend with the letter.
 */
public final class StyleIds {
   /**
    * Field order does not follow value order. Every styleLower field without a 0 suffix sits below
    * styleUpperA: styleLowerZ is 2131952272, and styleUpperA is 2131952274.
    */
   public static int styleUpperA = 2131952274;
   public static int styleUpperB = 2131952275;
   public static int styleUpperC = 2131952278;
   public static int styleUpperD = 2131952279;
   public static int styleUpperE = 2131952280;
   public static int styleUpperF = 2131952281;
   public static int styleUpperG = 2131952283;
   public static int styleUpperH = 2131952511;
   public static int styleUpperI = 2131952784;
   public static int styleUpperJ = 2131952785;
   public static int styleUpperK = 2131952786;
   public static int styleUpperL = 2131952969;
   public static int styleUpperM = 2131952974;
   public static int styleUpperN = 2131952979;
   public static int styleUpperO = 2131952984;
   public static int styleUpperP = 2131952990;
   public static int styleUpperQ = 2131952991;
   public static int styleUpperR = 2131953000;
   public static int styleUpperS = 2131953036;
   public static int styleUpperT = 2131953037;
   public static int styleUpperU = 2131953039;
   public static int styleUpperV = 2131953051;
   public static int styleUpperW = 2131953052;
   public static int styleUpperX = 2131953053;
   public static int styleUpperY = 2131953081;
   public static int styleUpperZ = 2131953082;
   public static int styleLowerA = 2131951806;
   /**
    * Every styleLower field with a 0 suffix sits above styleUpperZ (2131953082), starting at
    * styleLowerA0 2131953091.
    */
   public static int styleLowerA0 = 2131953091;
   public static int styleLowerB = 2131951807;
   public static int styleLowerB0 = 2131953092;
   public static int styleLowerC = 2131951840;
   public static int styleLowerC0 = 2131953095;
   public static int styleLowerD = 2131951846;
   public static int styleLowerD0 = 2131953097;
   public static int styleLowerE = 2131951853;
   public static int styleLowerE0 = 2131953125;
   public static int styleLowerF = 2131951855;
   public static int styleLowerF0 = 2131953133;
   public static int styleLowerG = 2131951857;
   public static int styleLowerG0 = 2131953134;
   public static int styleLowerH = 2131951858;
   public static int styleLowerH0 = 2131953302;
   public static int styleLowerI = 2131951859;
   public static int styleLowerI0 = 2131953303;
   public static int styleLowerJ = 2131951860;
   public static int styleLowerJ0 = 2131953304;
   public static int styleLowerK = 2131951861;
   public static int styleLowerK0 = 2131953310;
   public static int styleLowerL = 2131951862;
   public static int styleLowerL0 = 2131953311;
   public static int styleLowerM = 2131951883;
   public static int styleLowerM0 = 2131953313;
   public static int styleLowerN = 2131951884;
   public static int styleLowerN0 = 2131953315;
   public static int styleLowerO = 2131951886;
   public static int styleLowerO0 = 2131953316;
   public static int styleLowerP = 2131951893;
   public static int styleLowerP0 = 2131953317;
   public static int styleLowerQ = 2131951894;
   public static int styleLowerQ0 = 2131953319;
   public static int styleLowerR = 2131951895;
   public static int styleLowerR0 = 2131953321;
   public static int styleLowerS = 2131951896;
   public static int styleLowerS0 = 2131953325;
   public static int styleLowerT = 2131951899;
   public static int styleLowerT0 = 2131953327;
   public static int styleLowerU = 2131951917;
   public static int styleLowerU0 = 2131953329;
   public static int styleLowerV = 2131951918;
   public static int styleLowerV0 = 2131953408;
   public static int styleLowerW = 2131951919;
   public static int styleLowerW0 = 2131954226;
   public static int styleLowerX = 2131952270;
   public static int styleLowerX0 = 2131954227;
   public static int styleLowerY = 2131952271;
   public static int styleLowerY0 = 2131954229;
   /**
    * styleLowerZ has no 0-suffixed partner, unlike A through Y.
    */
   public static int styleLowerZ = 2131952272;
}
