package app.update;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Strings of the app update dialog.
 */
public final class UpdateStrings {
    public static int updateTitle = R.string.update_title;

    public static int updateAction = R.string.update_action;

    public static int laterAction = R.string.update_later;
}
