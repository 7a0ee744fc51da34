/*
 * Collects string resource ids as public static int fields: a numbered group of literal values and
 * a named group that copies R.string constants at class initialization. Each field holds an id,
 * not text. A Context or Resources lookup such as getString turns it into text for the current
 * configuration.
 */
package app.resources4;

import id.go.evrazo.smartcity.jaki.R;

public final class StringIds {

  /**
   * The field is not final, so each literal is read at run time, and a reassignment anywhere
   * changes the id for every later reader.
   */
  public static int string_7f130033 = 2131951667;

  public static int string_7f130034 = 2131951668;

  public static int string_7f130035 = 2131951669;

  public static int string_7f130036 = 2131951670;

  public static int string_7f130037 = 2131951671;

  public static int string_7f130318 = 2131952408;

  public static int string_7f130319 = 2131952409;

  public static int string_7f13031a = 2131952410;

  public static int string_7f13031b = 2131952411;

  public static int string_7f13031c = 2131952412;

  public static int string_7f13031d = 2131952413;

  public static int string_7f13063c = 2131953212;

  public static int string_7f130642 = 2131953218;

  public static int string_7f130643 = 2131953219;

  public static int string_7f13088b = 2131953803;

  public static int string_7f13088d = 2131953805;

  public static int string_7f13088f = 2131953807;

  public static int string_7f130893 = 2131953811;

  public static int string_7f130897 = 2131953815;

  public static int string_7f130898 = 2131953816;

  public static int string_7f1308a1 = 2131953825;

  public static int string_7f1308a2 = 2131953826;

  public static int string_7f1308a4 = 2131953828;

  public static int string_7f1308a5 = 2131953829;

  public static int string_7f1308a6 = 2131953830;

    /**
     * Each named field reads the R.string constant that starts with account_ followed by the field
     * name in underscores. For example, resendCountdownFormat reads
     * account_resend_countdown_format, which tells you which resource to edit.
     */
    public static int emailSentMessage = R.string.account_email_sent_message;

    public static int emailUnavailable = R.string.account_email_unavailable;

    public static int emailUnavailableMessage = R.string.account_email_unavailable_message;

    public static int emailUnavailableTitle = R.string.account_email_unavailable_title;

    public static int errorTitle = R.string.account_error_title;

    public static int googleIdTokenMissing = R.string.account_google_id_token_missing;

    public static int googleSignInFailed = R.string.account_google_sign_in_failed;

    public static int imageReadError = R.string.account_image_read_error;

    public static int infoMessage = R.string.account_info_message;

    public static int legalNotice = R.string.account_legal_notice;

    public static int registerText = R.string.account_register_text;

    public static int resendCountdown = R.string.account_resend_countdown;

    /**
     * resendCountdown and resendCountdownFormat are separate ids, so changing one resource leaves
     * the text behind the other field as it was.
     */
    public static int resendCountdownFormat = R.string.account_resend_countdown_format;

    public static int resendEmail = R.string.account_resend_email;

    public static int resendLabel = R.string.account_resend_label;

    public static int resetSuccessBody = R.string.account_reset_success_body;

    public static int resetSuccessTitle = R.string.account_reset_success_title;

    public static int tooManyAttemptMessage = R.string.account_too_many_attempt_message;

    public static int tooManyAttemptsAction = R.string.account_too_many_attempts_action;

    public static int tooManyAttemptsFormat = R.string.account_too_many_attempts_format;

    /**
     * These assignments run top to bottom once, when StringIds is first used. No field reads
     * another, so reordering them changes no value.
     */
    public static int usernameUnavailable = R.string.account_username_unavailable;
}
