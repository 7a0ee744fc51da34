/*
 * Maps short names to int view IDs, held in public static fields that are not final, so any code
 * can reassign them. The first eleven are fixed numeric literals. The rest are read from the
 * generated R.id class when this class initializes, so they follow whatever IDs the resource build
 * produces.
 */
package app.resources;

import id.go.evrazo.smartcity.jaki.R;

public final class ViewIds {
  public static int actionButton = 2131361877;
  public static int imageView = 2131361887;
  public static int loader = 2131362274;
  public static int contentLayout = 2131362335;
  public static int recyclerView = 2131362652;
  public static int titleView = 2131362713;
  public static int firstText = 2131363256;
  public static int secondText = 2131363526;
  public static int phoneInput = 2131363697;
  public static int nameInput = 2131363790;
  public static int emailInput = 2131363831;

  public static int badge = R.id.badge;

  public static int container = R.id.container;

  public static int content = R.id.content;

  public static int date = R.id.date;

  public static int eighthId = R.id.notifList;

  public static int eleventhId = R.id.notifSwipeRefresh;

  public static int firstId = R.id.notifClearAll;

  public static int fourthId = R.id.notifDeleteSelected;

  public static int icon = R.id.icon;

  public static int selected_overlay = R.id.selected_overlay;

  public static int title = R.id.title;
}
