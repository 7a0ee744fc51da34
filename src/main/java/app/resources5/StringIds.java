/*
 * String ids in three groups: seventy-nine fixed literals, fifteen zr_ strings and twelve account_
 * strings read from R.string. The R-backed fields are set once at class initialization. They fall
 * into status texts that line up with the colours in ColorIds, the icons in DrawableIds and the
 * states in AttrIds, plus titles, labels and save or verify actions.
 */
package app.resources5;

import id.go.evrazo.smartcity.jaki.R;

public final class StringIds {
  /**
   * Field numbers do not follow the values here: string2 holds the largest value in the block,
   * above every field from string3 to string79.
   */
  public static int string1                                                                   = 2131954345;
  public static int string2                                                                      = 2131954467;
  public static int string3                                                                    = 2131954346;
  public static int string4                                                        = 2131954347;
  public static int string5                                                                        = 2131954348;
  public static int string6                                                                    = 2131954349;
  public static int string7                                                                       = 2131954350;
  public static int string8                                                                    = 2131954351;
  public static int string9                                                                      = 2131954352;
  public static int string10                                                                    = 2131954353;
  public static int string11                                                                    = 2131954354;
  public static int string12                                                                   = 2131954357;
  public static int string13                                                                   = 2131954359;
  public static int string14                                                                       = 2131954360;
  public static int string15                                                                    = 2131954366;
  public static int string16                                                                     = 2131954367;
  public static int string17                                                                     = 2131954369;
  public static int string18                                                                      = 2131954370;
  public static int string19                                                                    = 2131954373;
  public static int string20                                                                 = 2131954374;
  public static int string21                                                                = 2131954375;
  public static int string22                                                                  = 2131954376;
  public static int string23                                                                       = 2131954377;
  public static int string24                                                                 = 2131954378;
  public static int string25                                                                   = 2131954379;
  public static int string26                                                                     = 2131954381;
  public static int string27                                                                   = 2131954409;
  /**
   * From string28 to string64 the fields alternate between two value ranges, each even-numbered
   * one far below its odd-numbered neighbours, so field order says nothing about which value comes
   * next.
   */
  public static int string28                                                                  = 2131951691;
  public static int string29                                                                   = 2131954410;
  public static int string30                                                                  = 2131951694;
  public static int string31                                                                   = 2131954411;
  public static int string32                                                                  = 2131951695;
  public static int string33                                                                   = 2131954429;
  public static int string34                                                                  = 2131951697;
  public static int string35                                                               = 2131954432;
  public static int string36                                                                  = 2131951698;
  public static int string37                                                                   = 2131954433;
  public static int string38                                                                  = 2131951702;
  public static int string39                                                               = 2131954434;
  public static int string40                                                                  = 2131951703;
  public static int string41                                                                   = 2131954435;
  public static int string42                                                                  = 2131951705;
  public static int string43                                                                   = 2131954436;
  public static int string44                                                                  = 2131951710;
  public static int string45                                                                   = 2131954437;
  public static int string46                                                                  = 2131951712;
  public static int string47                                                                     = 2131954441;
  public static int string48                                                                  = 2131951725;
  public static int string49                                                                   = 2131954442;
  public static int string50                                                                  = 2131951726;
  public static int string51                                                                   = 2131954443;
  public static int string52                                                                  = 2131951728;
  public static int string53                                                                   = 2131954444;
  public static int string54                                                                  = 2131951729;
  public static int string55                                                                   = 2131954446;
  public static int string56                                                                  = 2131951738;
  public static int string57                                                                   = 2131954449;
  public static int string58                                                                  = 2131951740;
  public static int string59                                                                   = 2131954450;
  public static int string60                                                                  = 2131951741;
  public static int string61                                                                   = 2131954451;
  public static int string62                                                                  = 2131951742;
  public static int string63                                                                   = 2131954452;
  public static int string64                                                                  = 2131952257;
  public static int string65                                                                   = 2131954456;
  /**
   * From string66 to string78 the even fields take values just below string1's, each followed by
   * an odd field just below string2's.
   */
  public static int string66                                                               = 2131954338;
  public static int string67                                                                    = 2131954459;
  public static int string68                                                                  = 2131954339;
  public static int string69                                                             = 2131954460;
  public static int string70                                                                = 2131954340;
  public static int string71                                                                 = 2131954461;
  public static int string72                                                                 = 2131954341;
  public static int string73                                                               = 2131954462;
  public static int string74                                                            = 2131954342;
  public static int string75                                                                 = 2131954464;
  public static int string76                                                             = 2131954343;
  public static int string77                                                                 = 2131954465;
  public static int string78                                                                 = 2131954344;
  public static int string79                                                                    = 2131954466;

  /**
   * actionDetailTitle, zenraRenDetailTitle and zenraRenTitle are the titles in this group; the
   * rest are status texts, labels and actions.
   */
  public static int actionDetailTitle = R.string.zr_action_detail_title;
  /**
   * Each status has a highlight and a message string: migrationRejected, processed, rejected and
   * suspended. Processed, rejected and suspended match the stateProcessed, stateRejected and
   * stateSuspended attributes and the processedText, rejectedText and suspendedText colours, while
   * migrationRejected has no matching attribute or colour in those classes.
   */
  public static int migrationRejectedHighlight = R.string.zr_migration_rejected_highlight;
  public static int migrationRejectedMessage = R.string.zr_migration_rejected_message;
  public static int processedHighlight = R.string.zr_processed_highlight;
  public static int processedMessage = R.string.zr_processed_message;
  public static int rejectedHighlight = R.string.zr_rejected_highlight;
  public static int rejectedMessage = R.string.zr_rejected_message;
  /**
   * saveAction and verifyAction are the two action labels of the zr_ group; the account_ group
   * below has its own save string.
   */
  public static int saveAction = R.string.zr_save_action;
  public static int suspendedHighlight = R.string.zr_suspended_highlight;
  public static int suspendedMessage = R.string.zr_suspended_message;
  /**
   * unverifiedLabel and verifiedLabel form a pair, matched by name with badgeStateUnverified in
   * AttrIds and VERIFIED in ColorIds.
   */
  public static int unverifiedLabel = R.string.zr_unverified_label;
  public static int verifiedLabel = R.string.zr_verified_label;
  public static int verifyAction = R.string.zr_verify_action;
  public static int zenraRenDetailTitle = R.string.zr_zenra_ren_detail_title;
  public static int zenraRenTitle = R.string.zr_zenra_ren_title;

    /**
     * The account_ group holds menu and screen titles, an empty-phone error, the save string and
     * two status blocks.
     */
    public static int closeMenuTitle = R.string.account_close_menu_title;

    public static int contactCenterTitle = R.string.account_contact_center_title;

    public static int editProfileTitle = R.string.account_edit_profile_title;

    /**
     * emptyPhoneError is the only error text among all the named fields.
     */
    public static int emptyPhoneError = R.string.account_empty_phone_error;

    /**
     * newStatus and processedStatus each have an action, a detail and a subtitle string, listed in
     * that order, and match the newStatusIcon and processedStatusIcon drawables.
     */
    public static int newStatusAction = R.string.account_new_status_action;

    public static int newStatusDetail = R.string.account_new_status_detail;

    public static int newStatusSubtitle = R.string.account_new_status_subtitle;

    public static int processedStatusAction = R.string.account_processed_status_action;

    public static int processedStatusDetail = R.string.account_processed_status_detail;

    public static int processedStatusSubtitle = R.string.account_processed_status_subtitle;

    /**
     * save reads account_save, a separate resource from saveAction's zr_save_action, and pairs by
     * name with saveMenuColor in ColorIds.
     */
    public static int save = R.string.account_save;

    public static int verificationStatusTitle = R.string.account_verification_status_title;
}
