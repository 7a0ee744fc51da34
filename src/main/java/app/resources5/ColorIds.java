package app.resources5;

/**
 * Colour identifiers. Being non-final, these are read at runtime and any code can reassign them,
 * so compare against the field rather than a copied literal.
 */
public final class ColorIds {
  public static int color1                                                   = 2131099700;
  public static int color2                                                   = 2131099701;
  public static int color3                                                    = 2131101172;
  public static int color4                                                   = 2131101177;
  public static  int color5                                                    = 2131101197;
  public static int color6                                                   = 2131101198;
  public static int color7                                                 = 2131101199;
  public static int color8                                                   = 2131101202;
}
