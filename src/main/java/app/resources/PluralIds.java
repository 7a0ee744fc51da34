package app.resources;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Plural strings of the notification list.
 */
public final class PluralIds {
  public static int notifCount = R.plurals.notif_count;

  public static int notifSelected = R.plurals.notif_selected;
}
