package app.image.options;

public final class StyleableIds {
   public static int[] styleableArrayA = new int[]{2130969406};
   public static int styleableB = 0;
   public static int[] styleableArrayC = new int[]{2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051};
   public static int styleableD = 0;
   public static int styleableE = 1;
   public static int styleableF = 2;
   public static int styleableG = 3;
   public static int styleableH = 4;
   public static int styleableI = 5;
   public static int[] styleableArrayJ = new int[]{2130968615, 2130969008, 2130969248, 2130969560};
   public static int styleableK = 0;
   public static int styleableL = 1;
   public static int styleableM = 2;
   public static int styleableN = 3;
}
