package image;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Images shown while a picture loads.
 */
public final class ImageDrawables {
    public static int res_home_menu = R.drawable.account_placeholder_image;
}
