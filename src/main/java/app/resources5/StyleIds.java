package app.resources5;

/**
 * Style identifiers, read at runtime. The fields are non-final and so are not compile-time
 * constants.
 */
public final class StyleIds {
  public static int style1                                                         = 2132018190;
  public static int style2                                                           = 2132018191;
}
