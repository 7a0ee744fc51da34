/*
 * Holds one literal int whose value equals the number in its name, plus the R.menu ID of the image
 * picker menu.
 */
package app.resource;

import id.go.evrazo.smartcity.jaki.R;

public final class Dimens {
    public static int dimen_2131689472 = 2131689472;

    public static int image_picker_menu = R.menu.image_picker_menu;
}
