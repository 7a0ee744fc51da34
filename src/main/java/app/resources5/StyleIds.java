/*
 * Text style ids: two fixed literals, then an enabled and disabled text pair read from R.style.
 */
package app.resources5;

import id.go.evrazo.smartcity.jaki.R;

public final class StyleIds {
  public static int style1                                                         = 2132018190;
  public static int style2                                                           = 2132018191;

    public static int disabledText = R.style.P3_DisabledText;

    public static int enabledText = R.style.P3_EnabledText;
}
