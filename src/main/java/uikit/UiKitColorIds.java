package uikit;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Colours of the shared profile widgets.
 */
public final class UiKitColorIds {
    public static int EDIT_COLOR = R.color.uikit_edit;
}
