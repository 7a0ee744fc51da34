package app.res.misc;

public final class DrawableRes {

    /**
     * The values run one apart, in declaration order. The fields are non-final, so each read takes
     * the current field value.
     */
    public static int appBrandIcon = 2131231551;
    public static int appColorBrandIcon = 2131231552;
    public static int appColorIcon = 2131231553;
    public static int appCameraIcon = 2131231554;
    public static int appChevronRightIcon = 2131231555;
    public static int appAmbientIcon = 2131231556;
    public static int appVideoIcon = 2131231557;
    public static int appLatestIcon = 2131231558;
    public static int appLocationIcon = 2131231559;
    public static int appSpeakIcon = 2131231560;

}
