/*
 * Mutable static int resource IDs: two hard-coded literals and two menu resource IDs taken from
 * R.menu.
 */
package app.resources;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableIds {
  public static int item_dr_poin_earned_info = 2131689485;
  public static int item_dr_poin_faq = 2131689486;

  public static int firstId = R.menu.menu_notif_list;

  public static int secondId = R.menu.menu_notif_selection;
}
