/*
 * Mutable static layout IDs: two numeric literals plus one layout ID read from R.layout.
 */
package app.resources;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutIds {
  public static int activity_two_menu = 2131558859;
  public static int item_syrefen_checklist = 2131559070;

  public static int firstId = R.layout.fragment_notif_list;
}
