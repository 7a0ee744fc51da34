package app.res;

import id.go.evrazo.smartcity.jaki.R;

public final class ColorRes {

    /**
     * Not final, so any code can reassign these. The values rise and are all distinct.
     */
    public static int colorA = 2131100687;
    public static int colorB = 2131100690;
    public static int colorC = 2131100692;
    public static int colorD = 2131100694;
    public static int colorE = 2131100696;

    // The flood map's alert levels (FloodInfoAdapter) and toast cards (UiUtils), from the generated R class.
    public static int alertLevel1 = R.color.colorRedPB;
    public static int alertLevel2 = R.color.colorOrangePB;
    public static int alertLevel3 = R.color.colorYellowPB;
    public static int alertLevel4 = R.color.colorGreenPB;
    public static int toastSuccess = R.color.colorGreenPB;
    public static int toastError = R.color.colorRedPB;
    public static int toastInfo = R.color.colorBluePB;
}
