package app.resources;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Plain strings of the notification list.
 */
public final class TextIds {
  public static int allCleared = R.string.notif_all_cleared;
}
