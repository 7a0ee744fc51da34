package app.image.options;

/**
 * Non-final ints, so none of them can serve as a switch case label.
 */
public final class DrawableIds {
   public static int drawableA = 2131231140;
   public static int drawableB = 2131231153;
   public static int drawableC = 2131231192;
   public static int drawableD = 2131231193;
   public static int drawableE = 2131231220;
   public static int drawableF = 2131231249;
   public static int drawableG = 2131231271;
   public static int drawableH = 2131231272;
   public static int drawableI = 2131231328;
   public static int drawableJ = 2131231329;
   public static int drawableK = 2131231499;
   public static int drawableL = 2131231561;
   public static int drawableM = 2131231590;
   public static int drawableN = 2131231591;
   public static int drawableO = 2131231622;
   public static int drawableP = 2131231623;
   public static int drawableQ = 2131231643;
   public static int drawableR = 2131231644;
   public static int drawableS = 2131231645;
   /**
    * RegistrationFragment shows drawableT while a password field is readable and drawableU while
    * it is masked.
    */
   public static int drawableT = 2131231648;
   public static int drawableU = 2131231649;
}
