/*
 * Gathers string resource ids as public static int fields: forty-six raw literals named after
 * their own hex value, followed by seventeen fields copied from R.string. The fields are
 * non-final, so they are read at run time rather than inlined, and they cannot be used as switch
 * case labels.
 */
package app.res.ids;

import id.go.evrazo.smartcity.jaki.R;

public final class StringIds {

    /**
     * The literals form two ascending runs: 0x7f130699 up to 0x7f130ae7, then 0x7f1300d6 up to
     * 0x7f1305ea. Find a value by its field name rather than by position.
     */
    public static int string_7f130699 = 0x7f130699;
    public static int string_7f13069a = 0x7f13069a;
    public static int string_7f13069b = 0x7f13069b;
    public static int string_7f13069c = 0x7f13069c;
    public static int string_7f130867 = 0x7f130867;
    public static int string_7f13086e = 0x7f13086e;
    public static int string_7f130a92 = 0x7f130a92;
    public static int string_7f130a93 = 0x7f130a93;
    public static int string_7f130a94 = 0x7f130a94;
    public static int string_7f130a96 = 0x7f130a96;
    public static int string_7f130a97 = 0x7f130a97;
    public static int string_7f130a98 = 0x7f130a98;
    public static int string_7f130a99 = 0x7f130a99;
    public static int string_7f130a9a = 0x7f130a9a;
    public static int string_7f130a9b = 0x7f130a9b;
    public static int string_7f130a9c = 0x7f130a9c;
    public static int string_7f130aa0 = 0x7f130aa0;
    public static int string_7f130aa1 = 0x7f130aa1;
    public static int string_7f130ae3 = 0x7f130ae3;
    public static int string_7f130ae7 = 0x7f130ae7;
    /**
     * Start of the second ascending run, which is lower than every value above it.
     */
    public static int string_7f1300d6 = 0x7f1300d6;
    public static int string_7f1300d7 = 0x7f1300d7;
    public static int string_7f1300d9 = 0x7f1300d9;
    public static int string_7f1300da = 0x7f1300da;
    public static int string_7f1300e1 = 0x7f1300e1;
    public static int string_7f1300e4 = 0x7f1300e4;
    public static int string_7f1300e7 = 0x7f1300e7;
    public static int string_7f1300e8 = 0x7f1300e8;
    public static int string_7f1300e9 = 0x7f1300e9;
    public static int string_7f130291 = 0x7f130291;
    public static int string_7f13037d = 0x7f13037d;
    public static int string_7f13055b = 0x7f13055b;
    public static int string_7f130570 = 0x7f130570;
    public static int string_7f130571 = 0x7f130571;
    public static int string_7f130576 = 0x7f130576;
    public static int string_7f130577 = 0x7f130577;
    public static int string_7f13057c = 0x7f13057c;
    public static int string_7f130597 = 0x7f130597;
    public static int string_7f1305a3 = 0x7f1305a3;
    public static int string_7f1305af = 0x7f1305af;
    public static int string_7f1305b0 = 0x7f1305b0;
    public static int string_7f1305b1 = 0x7f1305b1;
    public static int string_7f1305b2 = 0x7f1305b2;
    public static int string_7f1305b3 = 0x7f1305b3;
    public static int string_7f1305b5 = 0x7f1305b5;
    public static int string_7f1305ea = 0x7f1305ea;

    /**
     * Every name here is the camelCase form of its resource name with the account_ prefix dropped,
     * e.g. account_pin_max_attempt_message becomes pinMaxAttemptMessage. Keep that pattern when
     * adding entries.
     */
    public static int changePasswordScreen = R.string.account_change_password_screen;

    public static int createPinSubtitle = R.string.account_create_pin_subtitle;

    public static int createPinTitle = R.string.account_create_pin_title;

    public static int formIncompleteMessage = R.string.account_form_incomplete_message;

    public static int passwordMismatchMessage = R.string.account_password_mismatch_message;

    public static int pinMaxAttemptMessage = R.string.account_pin_max_attempt_message;

    public static int pinMismatch = R.string.account_pin_mismatch;

    /**
     * pinSettingSuccessTitle and pinSettingTitle point at two different resources; the longer name
     * is not an alias of the shorter one.
     */
    public static int pinSettingSuccessTitle = R.string.account_pin_setting_success_title;

    public static int pinSettingTitle = R.string.account_pin_setting_title;

    public static int profileNameScreen = R.string.account_profile_name_screen;

    public static int progressMessage = R.string.account_progress_message;

    public static int screenName = R.string.account_screen_name;

    public static int submitAction = R.string.account_submit_action;

    /**
     * submitEventAction and submitEventCategory are separate resources from submitAction, so
     * replacing one of them leaves the others unchanged.
     */
    public static int submitEventAction = R.string.account_submit_event_action;

    public static int submitEventCategory = R.string.account_submit_event_category;

    public static int submitNameLabel = R.string.account_submit_name_label;

    public static int submitPasswordLabel = R.string.account_submit_password_label;
}
