package app.image.options;

/**
 * Non-final ints are read at run time, not inlined where they are used.
 */
public final class StringIds {
   public static int stringA = 2131099709;
   public static int stringB = 2131099758;
   public static int stringC = 2131099962;
   public static int stringD = 2131101139;
   public static int stringE = 2131101148;
   public static int stringF = 2131101165;
}
