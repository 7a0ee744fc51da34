/*
 * Holds resource ids whatever the class name says: seventy-seven literal values, then fields
 * copied from R.string, grouped by the screens named in the comments. All are public, non-final
 * static ints, so any code can reassign one. Ints are copied by value, so reassigning a field
 * leaves every alias of the same resource unchanged. Many names point at the same string and many
 * alike names point at different ones, so choose a field by the R entry it reads.
 */
package app.image.options;

import id.go.evrazo.smartcity.jaki.R;

public final class StyleIds {
   /**
    * The upper-case literals rise from styleUpperA to styleUpperZ and stay as written whatever
    * values R holds.
    */
   public static int styleUpperA = 2131952274;
   public static int styleUpperB = 2131952275;
   public static int styleUpperC = 2131952278;
   public static int styleUpperD = 2131952279;
   public static int styleUpperE = 2131952280;
   public static int styleUpperF = 2131952281;
   public static int styleUpperG = 2131952283;
   public static int styleUpperH = 2131952511;
   public static int styleUpperI = 2131952784;
   public static int styleUpperJ = 2131952785;
   public static int styleUpperK = 2131952786;
   public static int styleUpperL = 2131952969;
   public static int styleUpperM = 2131952974;
   public static int styleUpperN = 2131952979;
   public static int styleUpperO = 2131952984;
   public static int styleUpperP = 2131952990;
   public static int styleUpperQ = 2131952991;
   public static int styleUpperR = 2131953000;
   public static int styleUpperS = 2131953036;
   public static int styleUpperT = 2131953037;
   public static int styleUpperU = 2131953039;
   public static int styleUpperV = 2131953051;
   public static int styleUpperW = 2131953052;
   public static int styleUpperX = 2131953053;
   public static int styleUpperY = 2131953081;
   public static int styleUpperZ = 2131953082;
   /**
    * Lower-case literals come in pairs, such as styleLowerA and styleLowerA0. The plain ones rise
    * from A to Z and the 0-suffixed ones from A0 to Y0, and every 0-suffixed value is above every
    * plain value.
    */
   public static int styleLowerA = 2131951806;
   public static int styleLowerA0 = 2131953091;
   public static int styleLowerB = 2131951807;
   public static int styleLowerB0 = 2131953092;
   public static int styleLowerC = 2131951840;
   public static int styleLowerC0 = 2131953095;
   public static int styleLowerD = 2131951846;
   public static int styleLowerD0 = 2131953097;
   public static int styleLowerE = 2131951853;
   public static int styleLowerE0 = 2131953125;
   public static int styleLowerF = 2131951855;
   public static int styleLowerF0 = 2131953133;
   public static int styleLowerG = 2131951857;
   public static int styleLowerG0 = 2131953134;
   public static int styleLowerH = 2131951858;
   public static int styleLowerH0 = 2131953302;
   public static int styleLowerI = 2131951859;
   public static int styleLowerI0 = 2131953303;
   public static int styleLowerJ = 2131951860;
   public static int styleLowerJ0 = 2131953304;
   public static int styleLowerK = 2131951861;
   public static int styleLowerK0 = 2131953310;
   public static int styleLowerL = 2131951862;
   public static int styleLowerL0 = 2131953311;
   public static int styleLowerM = 2131951883;
   public static int styleLowerM0 = 2131953313;
   public static int styleLowerN = 2131951884;
   public static int styleLowerN0 = 2131953315;
   public static int styleLowerO = 2131951886;
   public static int styleLowerO0 = 2131953316;
   public static int styleLowerP = 2131951893;
   public static int styleLowerP0 = 2131953317;
   public static int styleLowerQ = 2131951894;
   public static int styleLowerQ0 = 2131953319;
   public static int styleLowerR = 2131951895;
   public static int styleLowerR0 = 2131953321;
   public static int styleLowerS = 2131951896;
   public static int styleLowerS0 = 2131953325;
   public static int styleLowerT = 2131951899;
   public static int styleLowerT0 = 2131953327;
   public static int styleLowerU = 2131951917;
   public static int styleLowerU0 = 2131953329;
   public static int styleLowerV = 2131951918;
   public static int styleLowerV0 = 2131953408;
   public static int styleLowerW = 2131951919;
   public static int styleLowerW0 = 2131954226;
   public static int styleLowerX = 2131952270;
   public static int styleLowerX0 = 2131954227;
   public static int styleLowerY = 2131952271;
   public static int styleLowerY0 = 2131954229;
   /**
    * styleLowerZ has no 0-suffixed partner, so the pairs stop at Y.
    */
   public static int styleLowerZ = 2131952272;

   public static int screenVelnoLio = R.string.velnolio_screen_name;
   public static int screenRequestAmbulance = R.string.velnolio_screen_request;
   public static int loadingMessage = R.string.health_loading_message;
   public static int permission_denied = R.string.health_permission_denied;
   /**
    * appNotFound, noAppFound, NO_APP_FOUND, activityNotFoundMessage, noAppToOpenLink and
    * error_no_app_to_open_link read six separate entries under different prefixes, so they are not
    * aliases.
    */
   public static int searchHint = R.string.jaksiaga_search_hint;
   public static int appNotFound = R.string.jaksiaga_app_not_found;
   public static int activityNotFoundMessage = R.string.calviza_activity_not_found;
   public static int noAppFound = R.string.calviza_no_app_found;
   public static int genericError = R.string.calviza_generic_error;
   /**
    * LOCATION_PERMISSION_NEEDED reads a brilelia_ entry, while locationPermissionRequired and
    * locationPermissionDeniedMessage elsewhere in this class read other strings.
    */
   public static int NO_APP_FOUND = R.string.brilelia_no_app_found;
   public static int LOCATION_PERMISSION_NEEDED = R.string.brilelia_location_permission_needed;
   public static int OPEN_FAILED = R.string.bdt_open_failed;
   public static int infoTitle = R.string.vaccine_info_title;
   public static int okLabel = R.string.vaccine_ok;
   public static int noBrowserMessage = R.string.vaccine_no_browser;
   /**
    * NO_DATA and NO_DATA_MESSAGE both read transport_no_data.
    */
   public static int NO_DATA = R.string.transport_no_data;
   public static int NO_DATA_MESSAGE = R.string.transport_no_data;
   public static int errorMessage = R.string.transport_error_message;

   /**
    * The map group holds two action labels, a title and messages for location unavailable,
    * permission denied and GPS setting denied; stringGpsInactive and stringPermissionDenied
    * further down read separate priceinfo_ entries.
    */
   public static int closeAction = R.string.map_close_action;
   public static int dialogTitle = R.string.map_dialog_title;
   public static int locationUnavailable = R.string.map_location_unavailable;
   public static int retryAction = R.string.map_retry_action;
   public static int locationPermissionDeniedMessage = R.string.map_location_permission_denied;
   public static int gpsSettingDeniedMessage = R.string.map_gps_setting_denied;

    // By the names the code reads, from the generated R class.
    public static int linkCopiedMessage = R.string.info_s;
    /**
     * linkCopiedMessage above and linkClipLabel read info_s and info_t, so use them by those
     * entries, not by their names.
     */
    public static int linkClipLabel = R.string.info_t;
    /**
     * Fifteen payment_ entries sit among the info_ ones: error_create_tmp_file and
     * error_download_failed read info_ entries, while the other eight error_ fields read payment_
     * ones.
     */
    public static int activationScreenName = R.string.payment_activation_screen_name;
    public static int chooserTheme = R.string.info_chooser_theme;
    public static int error_create_tmp_file = R.string.info_error_create_tmp_file;
    public static int error_download_failed = R.string.info_error_download_failed;
    public static int error_end_of_stream = R.string.payment_error_end_of_stream;
    public static int error_http_status = R.string.payment_error_http_status;
    public static int error_invalid_response = R.string.payment_error_invalid_response;
    public static int error_network = R.string.payment_error_network;
    public static int error_null_response = R.string.payment_error_null_response;
    public static int error_request_rejected = R.string.payment_error_request_rejected;
    public static int error_timeout = R.string.payment_error_timeout;
    public static int error_unexpected = R.string.payment_error_unexpected;
    public static int loginRequired = R.string.info_login_required;
    /**
     * Reads info_p0, and noAppToOpenLink reads info_r0, so only the field names say what they
     * hold.
     */
    public static int locationPermissionRequired = R.string.info_p0;
    public static int phoneInputScreenName = R.string.payment_phone_input_screen_name;
    public static int phoneInputViewScreenName = R.string.payment_phone_input_view_screen_name;
    public static int pressBackAgainToExit = R.string.info_press_back_again_to_exit;
    public static int progress_message = R.string.payment_progress_message;
    public static int noAppToOpenLink = R.string.info_r0;
    public static int screen_obnelor_activation = R.string.payment_screen_obnelor_activation;
    public static int screen_obnelor_pin = R.string.payment_screen_obnelor_pin;
    public static int searchResultTitle = R.string.info_search_result_title;
    public static int shareChooserTitle = R.string.info_share_chooser_title;
    public static int stringGpsInactive = R.string.priceinfo_string_gps_inactive;
    public static int stringPermissionDenied = R.string.priceinfo_string_permission_denied;
    public static int stringSearchingLocation = R.string.priceinfo_string_searching_location;
    public static int topupInfoScreenName = R.string.payment_topup_info_screen_name;

   // Home, menus and common screens.
   public static int ERROR_LOADING = R.string.home_load_failed;
   /**
    * ERROR_LOADING above, these four and loadFailedMessage further down read home_load_failed, six
    * fields in all.
    */
   public static int ERROR_LOAD_FAILED = R.string.home_load_failed;
   public static int LOAD_ERROR_MESSAGE = R.string.home_load_failed;
   public static int LOAD_FAILED_MESSAGE = R.string.home_load_failed;
   public static int error_load_failed = R.string.home_load_failed;
   /**
    * aboutText reads about_title, while the field named about_title below reads
    * account_about_title, a different entry.
    */
   public static int aboutText = R.string.about_title;
   public static int busyMessage = R.string.home_busy_message;
   public static int closeAppAction = R.string.home_close_app;
   /**
    * emptyResponseMessage, empty_data_message and errorEmptyResponse all read home_empty_response,
    * while emptyResponseError below reads an account_ entry instead.
    */
   public static int emptyResponseMessage = R.string.home_empty_response;
   public static int empty_data_message = R.string.home_empty_response;
   public static int errorEmptyResponse = R.string.home_empty_response;
   public static int faqAction = R.string.home_faq_action;
   /**
    * exitPrompt reads exit_prompt, separate from closeAppAction and pressBackAgainToExit above.
    */
   public static int exitPrompt = R.string.exit_prompt;
   public static int screenWebViewApp = R.string.home_screen_web_view_app;
   public static int imageFullScreen = R.string.home_screen_image_full;
   public static int multiImageScreen = R.string.home_screen_multi_image;
   public static int imageUnavailable = R.string.home_image_unavailable;
   public static int mapTitle = R.string.home_map_title;
   public static int networkError = R.string.home_network_error;
   public static int openLinkFailed = R.string.home_open_link_failed;
   public static int version_name_unavailable = R.string.home_version_unavailable;

    // Resources of the tax screens, read from the generated R class.
    public static int ERROR_TITLE = R.string.tax_error_title;
    public static int EXIT_BUTTON = R.string.tax_exit_button;
    public static int RETRY_BUTTON = R.string.tax_retry_button;
    /**
     * rewardLoadError reads tax_g and locationUnknown reads tax_q0, so only the field names say
     * what they hold.
     */
    public static int rewardLoadError = R.string.tax_g;
    public static int confirm_primary = R.string.tax_confirm_primary;
    public static int confirm_secondary = R.string.tax_confirm_secondary;
    /**
     * errorRequired, fieldRequired, requiredError, requiredField and requiredMessage read five
     * different entries.
     */
    public static int errorRequired = R.string.tax_error_required;
    public static int taxTypePlaceholder = R.string.tax_tax_type_placeholder;
    public static int locationUnknown = R.string.tax_q0;

    public static int about_title = R.string.account_about_title;

    /**
     * cameraAction and cameraOption read distinct account_ entries, and so do galleryAction and
     * galleryOption.
     */
    public static int cameraAction = R.string.account_camera_action;

    public static int cameraOption = R.string.account_camera_option;

    public static int cameraPermissionDenied = R.string.account_camera_permission_denied;

    public static int cameraUnavailable = R.string.account_camera_unavailable;

    public static int contact_title = R.string.account_contact_title;

    public static int emptyResponseError = R.string.account_empty_response_error;

    public static int error_default = R.string.account_error_default;

    public static int error_no_app_to_open_link = R.string.account_error_no_app_to_open_link;

    public static int faq_title = R.string.account_faq_title;

    public static int fieldRequired = R.string.account_field_required;

    public static int galleryAction = R.string.account_gallery_action;

    public static int galleryOption = R.string.account_gallery_option;

    /**
     * Like every field here it holds the id of a string, not the string itself, so the text comes
     * only from resolving the id against resources.
     */
    public static int googleClientId = R.string.account_google_client_id;

    public static int imageFileError = R.string.account_image_file_error;

    public static int imageSourceEvent = R.string.account_image_source_event;

    public static int imageSourceScreen = R.string.account_image_source_screen;

    public static int imageSourceTitle = R.string.account_image_source_title;

    public static int loading = R.string.account_loading;

    public static int localeCode = R.string.account_locale_code;

    public static int okAction = R.string.account_ok_action;

    public static int privacyPolicy = R.string.account_privacy_policy;

    public static int requiredError = R.string.account_required_error;

    public static int requiredField = R.string.account_required_field;

    public static int requiredMessage = R.string.account_required_message;

    public static int resetPasswordTitle = R.string.account_reset_password_title;

    public static int sharedDirectory = R.string.account_shared_directory;

    public static int storagePermissionDenied = R.string.account_storage_permission_denied;

    public static int termsAndConditions = R.string.account_terms_and_conditions;

    public static int unauthorizedMessage = R.string.account_unauthorized_message;

    // Identity verification and digital ID screens, from the generated R class.
    public static int emailAppMissing = R.string.digitalid_email_app_missing;
    /**
     * noCameraMessage, noCameraAvailable and cameraUnavailable read three separate entries from
     * the digitalid_, kependudukan_ and account_ groups.
     */
    public static int error_profile_invalid = R.string.digitalid_profile_invalid;
    public static int noCameraMessage = R.string.digitalid_no_camera;
    public static int photoFailedMessage = R.string.digitalid_photo_failed;
    public static int saveFailedMessage = R.string.digitalid_save_failed;

    // Population-data (jakkependudukan) camera screens.
    public static int cannotCreateFile = R.string.kependudukan_cannot_create_file;
    /**
     * imageSaveFailed and saveFailedMessage read different entries, and so do cannotCreateFile and
     * error_create_tmp_file.
     */
    public static int imageSaveFailed = R.string.kependudukan_image_save_failed;
    public static int noCameraAvailable = R.string.kependudukan_no_camera;

    // Menu loading, message dialog and GeoJSON map screens.
    public static int loadFailedMessage = R.string.home_load_failed;
    /**
     * These read the label_ entries, not the map dialogTitle, the vaccine okLabel or the account
     * okAction.
     */
    public static int defaultDialogTitle = R.string.label_info;
    public static int defaultPositiveText = R.string.label_ok;
    public static int mapGeoJsonScreen = R.string.home_screen_map_geojson;

    // Messages of app.image.BitmapDownloader, from the generated R class.
    public static int downloadError = R.string.common_download_error;
    /**
     * downloadError and downloadIoError read two common_ entries, separate from
     * error_download_failed.
     */
    public static int downloadIoError = R.string.common_download_io_error;

    // The date and time pickers of app.common2.DialogUtils.
    public static int cancelLabel = R.string.common_cancel;
}
