package app.secondary.resources;

/**
 * secondaryViewC, G, I, J and K equal viewD, viewQ, viewV, viewY and viewZ in ViewIds.
 */
public final class SecondaryViewIds {
   public static int secondaryViewA = 2131362145;
   public static int secondaryViewB = 2131362217;
   public static int secondaryViewC = 2131362274;
   public static int secondaryViewD = 2131362479;
   public static int secondaryViewE = 2131362634;
   public static int secondaryViewF = 2131362719;
   public static int secondaryViewG = 2131363479;
   public static int secondaryViewH = 2131363603;
   public static int secondaryViewI = 2131363968;
   public static int secondaryViewJ = 2131364283;
   public static int secondaryViewK = 2131364389;
}
