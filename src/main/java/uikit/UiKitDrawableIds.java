package uikit;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Drawables of the shared profile widgets.
 */
public final class UiKitDrawableIds {
    public static int avatar_placeholder = R.drawable.uikit_avatar_placeholder;
}
