package app.resources5;

/**
 * Identifiers looked up at runtime. The fields are non-final and so are not compile-time
 * constants.
 */
public final class MiscIds {
  public static  int misc1                                              = 2131689475;
  public static int misc2                                                    = 2131689476;
  public static  int misc3                                                    = 2131689477;
  public static int misc4                                              = 2131689478;
  public static  int misc5                                              = 2131689479;
}
