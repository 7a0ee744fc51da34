package shared;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Placeholder images shown while a picture loads.
 */
public final class PlaceholderIds {
    public static int placeholderImage = R.drawable.account_placeholder_image;
}
