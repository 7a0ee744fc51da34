/*
 * Holds layout ids whatever the class name says: nineteen literal values, then fields copied from
 * R.layout for the common, info, home and toast screens. The fields are public and non-final, so
 * any code can reassign them.
 */
package app.image.options;

import id.go.evrazo.smartcity.jaki.R;

public final class MenuIds {
   /**
    * Literal values rise from menuA to menuS and stay as written whatever values R holds.
    */
   public static int menuA = 2131558464;
   public static int menuB = 2131558466;
   public static int menuC = 2131558480;
   public static int menuD = 2131558537;
   public static int menuE = 2131558538;
   public static int menuF = 2131558544;
   public static int menuG = 2131558548;
   public static int menuH = 2131558612;
   public static int menuI = 2131558613;
   public static int menuJ = 2131558720;
   public static int menuK = 2131558851;
   public static int menuL = 2131558951;
   public static int menuM = 2131559021;
   public static int menuN = 2131559045;
   public static int menuO = 2131559067;
   public static int menuP = 2131559128;
   public static int menuQ = 2131559220;
   public static int menuR = 2131559408;
   public static int menuS = 2131559423;

	/**
	 * Each R.layout field in this class reads a different entry, so the class holds no aliases.
	 */
	public static int activityDisclosure = R.layout.activity_disclosure;

	public static int activityImageFull = R.layout.activity_image_full;

	public static int activityMapLocation = R.layout.activity_map_location;

	public static int activityMultiImage = R.layout.activity_multi_image;

	public static int fragmentInfo = R.layout.fragment_info;

	public static int activityWebViewApp = R.layout.activity_web_view_app;

	public static int activityWebViewAppPlain = R.layout.activity_web_view_app_plain;

	public static int imageGallery = R.layout.image_gallery;

	public static int imageLayout = R.layout.image_layout;

    // By the names the code reads, from the generated R class.
    public static int fragmentWebView = R.layout.info_l;
    /**
     * fragmentWebView just above reads R.layout.info_l, so use it by that entry, not by its name.
     */
    public static int loadingLayout = R.layout.info_loading_layout;
    public static int surveyLayout = R.layout.info_survey_layout;

    /**
     * Reads R.layout.custom_toast, a different resource from the toast_custom layout that
     * LayoutIds.custom_toast_coordinate_layout holds.
     */
    public static int custom_toast = R.layout.custom_toast;

    // Common dialog and map screens.
    public static int activityDialogContainer = R.layout.home_activity_dialog_container;
    public static int activityMessageDialog = R.layout.home_activity_message_dialog;
    public static int activityMapGeoJson = R.layout.home_activity_map_geojson;

   // The trailing button row of app.picker.ButtonViewHolder.
   public static int buttonLayout = id.go.evrazo.smartcity.jaki.R.layout.common_button_row;
}
