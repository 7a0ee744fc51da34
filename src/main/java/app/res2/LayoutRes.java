/*
 * Holds layout resource ids as static ints passed to inflate calls. Numbered fields are literals;
 * named fields copy R.layout values at class initialization.
 */
package app.res2;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutRes {

    /**
     * Literal layout ids: inflating one fails if no layout with that id exists in the built
     * resources.
     */
    public static int layout2131558609 = 2131558609;
    public static int layout2131558610 = 2131558610;
    public static int layout2131559212 = 2131559212;
    public static int layout2131559232 = 2131559232;
    public static int layout2131559233 = 2131559233;
    public static int layout2131559234 = 2131559234;
    public static int layout2131559235 = 2131559235;
    public static int layout2131559236 = 2131559236;
    public static int layout2131559237 = 2131559237;
    public static int layout2131559238 = 2131559238;
    public static int layout2131559239 = 2131559239;
    public static int layout2131559240 = 2131559240;
    public static int layout2131559241 = 2131559241;
    public static int layout2131559242 = 2131559242;

    // Identity-verification (verifyid) screens, bound by the binding package.
    public static int camera_screen = R.layout.verifyid_camera_screen;
    /**
     * Field names differ from the layouts they point to, for example form refers to
     * verifyid_verify_form, so search by the R name when tracing usage.
     */
    public static int form = R.layout.verifyid_verify_form;
    public static int item = R.layout.item;
    public static int progress_content = R.layout.progress_content;
    public static int scroll_sections = R.layout.scroll_sections;
    public static int toolbar_frame = R.layout.toolbar_frame;

    // Identity-verification status screens (declined, on hold).
    public static int detail_scroll = R.layout.verifyid_detail_scroll;

    // Identity verification and digital ID screens, from the generated R class.
    public static int confirm_sheet = R.layout.confirm_sheet;

    // Population-data (jakkependudukan) camera permission screen.
    public static int activityCapturePermission = R.layout.activity_capture_permission;
}
