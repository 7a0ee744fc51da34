/*
 * Drawable ids: five fixed literals, then two status icons read from R.drawable whose new and
 * processed states match the newStatus and processedStatus strings in StringIds.
 */
package app.resources5;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableIds {
  public static int drawable1                                                    = 2131232185;
  public static int drawable2                                                    = 2131232186;
  public static int drawable3                                                     = 2131232201;
  public static int drawable4                                                   = 2131232228;
  public static int drawable5                                                     = 2131232229;

    public static int newStatusIcon = R.drawable.account_new_status_icon;

    public static int processedStatusIcon = R.drawable.account_processed_status_icon;
}
