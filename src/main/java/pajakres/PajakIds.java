package pajakres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * View ids of the tax screens' layouts, read from the generated R class.
 */
public final class PajakIds {

    public static int fragmentContainer = R.id.frame_container;
    public static int closeButton = R.id.close_button;
    public static int backButton = R.id.back_button;
}
