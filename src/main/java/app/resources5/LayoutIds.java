package app.resources5;

/**
 * Layout identifiers, read at runtime. Values mostly rise with the field number but skip ranges,
 * so no field can be derived from another by adding an offset.
 */
public final class LayoutIds {
  public static int layout1                                                            = 2131558432;
  public static int layout2                                                                = 2131558601;
  public static int layout3                                                              = 2131558603;
  public static int layout4                                                           = 2131558605;
  public static int layout5                                                                  = 2131558606;
  public static int layout6                                                                = 2131558607;
  public static int layout7                                                               = 2131558670;
  public static int layout8                                                               = 2131558671;
  public static int layout9                                                               = 2131558672;
  public static int layout10                                                              = 2131558674;
  public static int layout11                                                               = 2131558675;
  /**
   * A large jump from the previous value, so the numbers are not contiguous.
   */
  public static int layout12                                                                 = 2131558942;
  public static int layout13                                                              = 2131558943;
  public static int layout14                                                           = 2131558944;
  public static int layout15                                                            = 2131558945;
  public static int layout16                                                          = 2131558946;
  public static int layout17                                                             = 2131558992;
  public static int layout18                                                            = 2131558993;
  public static int layout19                                                     = 2131559127;
}
