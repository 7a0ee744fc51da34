/*
 * Collects drawable ids as public, non-final static ints: a block of literal values, then fields
 * copied from R.drawable, grouped by the screens named in the comments. Several fields hold the
 * same resource under different names, and several alike names point at different resources, so
 * pick a field by the R entry it reads, not by its name. The fields are plain ints, so reassigning
 * one leaves its aliases unchanged.
 */
package app.image.options;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableIds {
   /**
    * Literal values rise from drawableA to drawableS and stay as written whatever values R holds.
    */
   public static int drawableA = 2131231140;
   public static int drawableB = 2131231153;
   public static int drawableC = 2131231192;
   public static int drawableD = 2131231193;
   public static int drawableE = 2131231220;
   public static int drawableF = 2131231249;
   public static int drawableG = 2131231271;
   public static int drawableH = 2131231272;
   public static int drawableI = 2131231328;
   public static int drawableJ = 2131231329;
   public static int drawableK = 2131231499;
   public static int drawableL = 2131231561;
   public static int drawableM = 2131231590;
   public static int drawableN = 2131231591;
   public static int drawableO = 2131231622;
   public static int drawableP = 2131231623;
   public static int drawableQ = 2131231643;
   public static int drawableR = 2131231644;
   public static int drawableS = 2131231645;
   /**
    * RegistrationFragment shows passwordVisible while a password field is readable and
    * passwordHidden while it is masked.
    */
   public static int passwordVisible = 2131231648;
   public static int passwordHidden = 2131231649;

   public static int AVATAR = R.drawable.health_avatar;
   /**
    * PLACEHOLDER and placeholder both read health_placeholder, while PLACEHOLDER_IMAGE reads a
    * different entry.
    */
   public static int PLACEHOLDER = R.drawable.health_placeholder;
   public static int PLACEHOLDER_IMAGE = R.drawable.health_placeholder_image;
   public static int placeholder = R.drawable.health_placeholder;

   public static int iconPlaceholder = R.drawable.map_icon_placeholder;
   public static int serviceIconPlaceholder = R.drawable.map_service_icon_placeholder;
   public static int ko_default = R.drawable.map_ko_default;

   // Avatar placeholder of the profile tab.
   public static int avatarPlaceholder = R.drawable.health_avatar_placeholder;

    // By the names the code reads, from the generated R class.
    public static int bookmarkOff = R.drawable.info_bookmark_off;
    public static int bookmarkOn = R.drawable.info_bookmark_on;
    public static int ic_saved = R.drawable.info_ic_saved;
    public static int ic_unsaved = R.drawable.info_ic_unsaved;
    public static int placeholder_image = R.drawable.info_placeholder_image;
    public static int thumbnailPlaceholder = R.drawable.info_thumbnail_placeholder;

   // Home, menus, bookmarks and common screens.
   public static int BANNER_PLACEHOLDER = R.drawable.banner_placeholder;
   /**
    * ICON_PLACEHOLDER, PLACEHOLDER_ICON and menu_icon_placeholder all read home_icon_placeholder,
    * and imagePlaceholder and image_placeholder both read image_placeholder.
    */
   public static int ICON_PLACEHOLDER = R.drawable.home_icon_placeholder;
   public static int PLACEHOLDER_ICON = R.drawable.home_icon_placeholder;
   public static int menu_icon_placeholder = R.drawable.home_icon_placeholder;
   public static int imagePlaceholder = R.drawable.image_placeholder;
   public static int image_placeholder = R.drawable.image_placeholder;
   public static int bookmarkedIcon = R.drawable.bookmarked_icon;
   public static int unbookmarkedIcon = R.drawable.unbookmarked_icon;

    // Resources of the tax screens, read from the generated R class.
    public static int backIcon = R.drawable.tax_back_icon;

    /**
     * Reads account_ic_close, not the ic_close entry that custom_toast_error reads further down.
     */
    public static int ic_close = R.drawable.account_ic_close;

    /**
     * These account icons are separate from the literal passwordVisible and passwordHidden ids
     * that RegistrationFragment uses.
     */
    public static int iconPasswordHidden = R.drawable.account_icon_password_hidden;

    public static int iconPasswordShown = R.drawable.account_icon_password_shown;

    public static int placeholderAvatar = R.drawable.account_placeholder_avatar;

    // Identity verification and digital ID screens, from the generated R class.
    public static int PLACEHOLDER_PROFILE = R.drawable.digitalid_placeholder_profile;
    /**
     * flashOffIcon and flashOnIcon read the digitalid_ drawables, while flashOff and flashOn below
     * read different kependudukan_ ones.
     */
    public static int flashOffIcon = R.drawable.digitalid_flash_off;
    public static int flashOnIcon = R.drawable.digitalid_flash_on;

    // Population-data (jakkependudukan) camera screens.
    public static int flashOff = R.drawable.kependudukan_flash_off;
    public static int flashOn = R.drawable.kependudukan_flash_on;

    // The custom toast of app.common2.UiUtils.
    public static int custom_toast_success = R.drawable.ic_done;
    public static int custom_toast_error = R.drawable.ic_close;
}
