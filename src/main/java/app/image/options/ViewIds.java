package app.image.options;

import id.go.evrazo.smartcity.jaki.R;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Non-final ints. description, viewQ, dividerViewId, ispuClose and viewZ hold the same values as
 * entries in SecondaryViewIds.
 */
public final class ViewIds {
   public static int viewA = 2131361922;
   public static int viewB = 2131361977;
   public static int viewC = 2131362070;
   public static int description = 2131362274;
   public static int viewE = 2131362363;
   public static int idName = 2131362623;
   public static int viewG = 2131362652;
   public static int viewH = 2131363054;
   public static int idNav = 2131363086;
   public static int idPager = 2131363125;
   public static int viewK = 2131363126;
   public static int viewL = 2131363207;
   public static int viewM = 2131363230;
   public static int viewN = 2131363334;
   public static int viewO = 2131363443;
   public static int viewP = 2131363447;
   public static int viewQ = 2131363479;
   public static int actionViewId = 2131363528;
   public static int viewS = 2131363722;
   public static int viewT = 2131363875;
   public static int viewU = 2131363958;
   public static int dividerViewId = 2131363968;
   public static int viewW = 2131363969;
   public static int idGroup = 2131363972;
   public static int ispuClose = 2131364283;
   public static int viewZ = 2131364389;

    // By the names the code reads, from the generated R class.
    public static int loadingView = R.id.loadingView;
    public static int webViewLoadingView = R.id.q;
    public static int webView = R.id.z;

   // Common screens (web view app, disclosure, full image, multi image, map location).
   public static int webAppContainer = R.id.webAppContainer;
   public static int titleView = R.id.titleView;
   public static int toolbar = R.id.toolbar;
   public static int closeButton = R.id.closeButton;
   public static int fragmentContainer = R.id.fragmentContainer;
   public static int actionButton = R.id.actionButton;
   public static int messageText = R.id.messageText;
   public static int zoomImage = R.id.zoomImage;
   public static int mapFragment = R.id.mapFragment;
   public static int galleryImage = R.id.galleryImage;
   public static int galleryList = R.id.galleryList;
   public static int imageView = R.id.imageView;

    // Resources of the tax screens, read from the generated R class.
    public static int toolbarId = R.id.toolbarId;

    // The title bar that app.binding3.LinearTextImageBinding binds (layout taxpay_linear_text_image).
    public static int textViewId = R.id.textViewId;
    public static int imageViewId = R.id.imageViewId;

    public static int toast_text = R.id.toast_text;

    // Dialog container and message dialog screens.
    public static int closeArea = R.id.closeArea;
    public static int negativeButton = R.id.negativeButton;
    public static int positiveButton = R.id.positiveButton;

    // The custom toast of app.common2.UiUtils (layout toast_custom).
    public static int tv_message = R.id.message;
    public static int ic_icon = R.id.icon;
    public static int background_card = R.id.parent_view;

    // The title bar of app.binding3.LinearImageTextImageBinding.
    public static int avatarImageId = R.id.avatarImageId;
    public static int titleTextId = R.id.titleTextId;

    // The trailing button row of app.picker.ButtonViewHolder.
    public static int button = R.id.button;
}
